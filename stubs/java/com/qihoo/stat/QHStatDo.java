/*
 * Stand-in for the stats service SDK, which is not part of this program: only the members that
 * the shell calls. Each event goes to the log.
 */
package com.qihoo.stat;

import android.content.Context;
import android.util.Log;

public class QHStatDo {

	public static void init(Context context) {
		Log.d("QHStatDo", "init " + context.getPackageName());
	}

	public static void pay(int amount, int count, int channel, String itemId, String itemName) {
		Log.d("QHStatDo", "pay " + amount + " " + count + " " + channel + " " + itemId + " "
				+ itemName);
	}
}
