/*
 * Stand-in for the China Telecom billing SDK, which is not part of this program: only the members
 * that the billing backend calls. It charges nobody: pay answers payFailed unless a test sets
 * success or cancel.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;

	/** What pay answers: FAILED, not paid, with sErrorCode. */
	public static int sAnswer = FAILED;
	public static int sErrorCode = -1;

	public static void init(Activity activity) {
		Log.d("EgamePay", "init " + activity.getPackageName());
	}

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.d("EgamePay", "pay " + params);
		if (sAnswer == SUCCESS) {
			listener.paySuccess(params);
		} else if (sAnswer == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, sErrorCode);
		}
	}
}
