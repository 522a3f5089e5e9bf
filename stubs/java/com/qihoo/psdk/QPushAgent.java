/*
 * Stand-in for the push service SDK, which is not part of this program: only the member that the
 * shell calls. It logs that it started.
 */
package com.qihoo.psdk;

import android.content.Context;
import android.util.Log;

public class QPushAgent {

	public static void init(Context context) {
		Log.d("QPushAgent", "started for " + context.getPackageName());
	}
}
