/*
 * Stand-in for the China Unicom billing SDK, which is not part of this program: only the members
 * that the billing backend calls. It charges nobody: pay answers code 2, failed, unless a test
 * sets another code.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.util.Log;

public class Utils {

	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int resultCode, String message);
	}

	private static Utils sInstance = new Utils();

	/** The code pay answers: 2, failed. */
	public static int sResultCode = 2;

	public static Utils getInstances() {
		return sInstance;
	}

	public void initSDK(Activity activity, int mode) {
		Log.d("Utils", "initSDK " + activity.getPackageName() + " " + mode);
	}

	public void pay(Activity activity, String code, UnipayPayResultListener listener) {
		Log.d("Utils", "pay " + code);
		listener.PayResult(code, sResultCode, "");
	}
}
