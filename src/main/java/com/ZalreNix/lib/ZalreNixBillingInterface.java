package com.ZalreNix.lib;

import android.content.Intent;

/**
 * A carrier billing backend; MainActivity picks one by SIM operator and hands it to
 * ZalreNixComponents, through which the activity and the game use it.
 */
public interface ZalreNixBillingInterface {

	public void initPayment(String arg0, String arg1, String arg2, String arg3,
			String arg4, boolean pSandBox);

	public void destroyPayment();

	public void queryProducts(String pProducts);

	public void addProduct(String pProductId, String pTitle, String pDesc,
			String pPriceStr, float pPrice);

	public void tryPurchase(String pSku, String pPayload);

	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data);
}
