/*
 * Connects the game's billing interface to the Utils pay SDK. initPayment initializes the SDK on
 * the shared activity, and addProduct keeps product details by id for later lookups. tryPurchase
 * passes the sku as the pay code and maps the listener's result code. 9 reports 0 to
 * ZalreNixBillingCore and sends statistics, 2 reports 1 and 3 reports 2, each of the last two with
 * a toast. Any other code only shows a toast of the pay code, result and message, and the core
 * gets no result for it.
 */
package com.ZalreNix.lib;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.stat.QHStatDo;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

public class ZalreNixBillingUniPay implements ZalreNixBillingInterface {

    private HashMap<String, Product> mProductsInfo = new HashMap<String, Product>();

    @Override
    public void initPayment(String arg0, String arg1,String arg2,String arg3,String arg4, boolean pSandBox){
        // Only the activity is used; the five string arguments and the sandbox flag are ignored.
        Utils.getInstances().initSDK(ZalreNixActivity.getInstance() , 1);
    }

    @Override
    public void destroyPayment(){

    }

    @Override
    public void queryProducts(String pProducts){

    }

    @Override
    public void addProduct(final String pProductId, String pTitle, String pDesc, String pPriceStr, float pPrice) {
        final Product pProduct = new Product(pProductId, pTitle, pDesc, pPriceStr, pPrice);
        mProductsInfo.put(pProductId, pProduct);
    }

    @Override
    public void tryPurchase(final String pSku, final String pPayload) {
        Log.d("ccLOG","Launching purchase flow for " + pSku);

        // Looked up before paying so the success branch can report the price and title; the sku
        // must already be added.
        final Product pProduct = mProductsInfo.get(pSku);
        Utils.getInstances().pay(ZalreNixActivity.getInstance(), pSku, new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String payCode, int resultCode, String message) {
                if (resultCode == 9) { //购买物品成功！
                    ZalreNixBillingCore.billingSetPurchaseResult(0, "", "");
                    // The float price is truncated, so 12.5 is sent as 12.
                    QHStatDo.pay((int) pProduct.mPrice, 1, 1, pSku, pProduct.mTitle);
                } else if (resultCode == 2) {
                    ZalreNixBillingCore.billingSetPurchaseResult(1, "", "");
                    Toast.makeText(ZalreNixActivity.getInstance(), "支付失败", Toast.LENGTH_LONG).show();
                    // Failure details are logged as payCode:resultCode:message.
                    Log.d("ccLOG", payCode+":"+resultCode+":"+message);
                } else if (resultCode == 3) {
                    ZalreNixBillingCore.billingSetPurchaseResult(2, "", "");
                    Toast.makeText(ZalreNixActivity.getInstance(), "支付操作被取消", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ZalreNixActivity.getInstance(),
                            payCode+":"+resultCode+":"+message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onPurchaseOkay(String itemCode) {

    };

    public void onPurchaseFailed(String itemCode) {

    };

}
