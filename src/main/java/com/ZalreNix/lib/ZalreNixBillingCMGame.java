/*
 * Connects the game's billing interface to the GameInterface payment SDK. initPayment starts the
 * SDK on the shared activity and installs an exit handler that shows the SDK's exit dialog.
 * addProduct fills a map of product details keyed by id. tryPurchase hands the sku to doBilling
 * with one shared callback, which reports the outcome to ZalreNixBillingCore as 0 for success, 1
 * for failure and 2 otherwise. On success the callback reads the product's price and title from
 * the map for QHStatDo, so each sku must be added before it is bought.
 */
package com.ZalreNix.lib;

import android.content.Intent;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.qihoo.stat.QHStatDo;

import java.util.HashMap;

public class ZalreNixBillingCMGame implements ZalreNixBillingInterface {

	/**
	 * Products keyed by id; adding the same id again replaces the earlier entry.
	 */
	private HashMap<String, Product> mProductsInfo = new HashMap<String, Product>();

	/**
	 * Shared by every purchase, so it works only from the billingIndex that the SDK hands back.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			switch (resultCode) {
			case 1:// 购买成功
				onPurchaseOkay(billingIndex);
				ZalreNixBillingCore.billingSetPurchaseResult(0, "", "");
				break;
			case 2:// 购买失败
				ZalreNixBillingCore.billingSetPurchaseResult(1, "", "");
				break;
			// Any other code, for example 3, is reported to the core as 2.
			default:
				ZalreNixBillingCore.billingSetPurchaseResult(2, "", "");
				break;
			}
		}
	};

	@Override
	public void initPayment(String arg0, String arg1, String arg2, String arg3,
			String arg4, boolean pSandBox) {
		// The five string arguments and the sandbox flag are ignored; only the shared activity is
		// used.
		GameInterface.initializeApp(ZalreNixActivity.getInstance());
		ZalreNixActivity.getInstance().setExitInterface(new ExitGameImpl());
	}

	@Override
	public void destroyPayment() {

	}

	@Override
	public void queryProducts(String pProducts) {

	}

	@Override
	public void addProduct(String pProductId, String pTitle, String pDesc,
			String pPriceStr, float pPrice) {
		Product pProduct = new Product(pProductId, pTitle, pDesc, pPriceStr,
				pPrice);
		mProductsInfo.put(pProductId, pProduct);
	}

	@Override
	public void tryPurchase(final String pSku, final String pPayload) {
		Log.d("ccLOG", "Launching purchase flow for " + pSku);
		// pPayload is not passed on; the sku is the billing index that returns in onResult.
		GameInterface.doBilling(ZalreNixActivity.getInstance(), true, true,
				pSku, null, payCallback);
	}

	@Override
	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		return false;
	}

	public void onPurchaseOkay(String itemCode) {
		Product pProduct = mProductsInfo.get(itemCode);
		// The float price is truncated to int, so 6.9 is sent as 6.
		QHStatDo.pay((int) pProduct.mPrice, 1, 1, itemCode, pProduct.mTitle);
		Log.d("ccLOG", "onBuyOkay " + itemCode + " " + pProduct.mPriceStr);
	};

	public void onPurchaseFailed(String itemCode) {
		Product pProduct = mProductsInfo.get(itemCode);
		Log.d("ccLOG", "onBuyFailed " + itemCode + " " + pProduct.mPriceStr);
	};

	public class ExitGameImpl implements ZalreNixActivity.ExitInterface {
		@Override
		public void onShow() {
			GameInterface.exit(ZalreNixActivity.getInstance(),
					new GameInterface.GameExitCallback() {

						@Override
						public void onConfirmExit() {

							// Only a confirmed exit ends the process; cancelling leaves the game
							// running.
							ZalreNixActivity.terminateProcess();
						}

						@Override
						public void onCancelExit() {

						}
					});
		}
	};
}
