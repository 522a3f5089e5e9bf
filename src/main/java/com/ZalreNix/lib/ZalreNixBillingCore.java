package com.ZalreNix.lib;

import android.util.Log;

/**
 * Keeps the latest purchase result for the game: 0 success, 1 failure, 2 cancel or any other
 * result; -1 while no purchase has reported one.
 */
public class ZalreNixBillingCore {

	private static int sPurchaseResult = -1;

	public static void billingSetPurchaseResult(int pResult, String pArg1, String pArg2) {
		sPurchaseResult = pResult;
		Log.d("ccLOG", "billingSetPurchaseResult " + pResult + " " + pArg1 + " " + pArg2);
	}

	public static int billingGetPurchaseResult() {
		return sPurchaseResult;
	}
}
