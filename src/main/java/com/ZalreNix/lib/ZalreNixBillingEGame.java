/*
 * Routes purchases through the EgamePay SDK. initPayment initializes the SDK with the shared
 * activity, and addProduct stores product details by id. tryPurchase looks up the sku and sends
 * it, with the product title, as pay parameters. A listener created for each call reports to
 * ZalreNixBillingCore 0 on success, 1 on failure and 2 on cancel, and shows a toast for the last
 * two. Success also sends the product's price and title to QHStatDo. Products must be added before
 * purchase, because the title is needed to build the request.
 */
package com.ZalreNix.lib;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.qihoo.stat.QHStatDo;

import java.util.HashMap;
import java.util.Map;

public class ZalreNixBillingEGame implements ZalreNixBillingInterface {

    private HashMap<String, Product> mProductsInfo = new HashMap<String, Product>();

    @Override
    public void initPayment(String arg0, String arg1, String arg2, String arg3, String arg4, boolean pSandBox){
        EgamePay.init(ZalreNixActivity.getInstance());
    }

    @Override
    public void destroyPayment(){

    }

    @Override
    public void queryProducts(String pProducts){

    }

    @Override
    public void addProduct(String pProductId, String pTitle, String pDesc, String pPriceStr, float pPrice) {
        Product pProduct = new Product(pProductId, pTitle, pDesc, pPriceStr, pPrice);
        mProductsInfo.put(pProductId, pProduct);
    }

    @Override
    public void tryPurchase(final String pSku, final String pPayload) {
        Log.d("ccLOG","Launching purchase flow for " + pSku);
        // Declared final so the listener can still read price and title after pay returns.
        final Product pProduct = mProductsInfo.get(pSku);
        HashMap<String,String> payParams = new HashMap<String,String>();
        // The sku is the alias, and the title rather than the description is sent as toolsDesc.
        payParams.put("toolsAlias", pSku);
        payParams.put("toolsDesc", pProduct.mTitle);
        EgamePay.pay(ZalreNixActivity.getInstance(), payParams, new EgamePayListener() {
            @Override
            public void paySuccess(Map<String, String> params) {
                ZalreNixBillingCore.billingSetPurchaseResult(0, "", "");

                // The price is cast to int, dropping any fraction: 0.5 is sent as 0.
                QHStatDo.pay((int) pProduct.mPrice, 1, 1, pSku, pProduct.mTitle);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                ZalreNixBillingCore.billingSetPurchaseResult(1, "", "");
                // The SDK error code is appended so the user sees which failure occurred.
                Toast.makeText(ZalreNixActivity.getInstance(),
                        "支付失败：" + errorInt, Toast.LENGTH_LONG).show();
            }

            @Override
            public void payCancel(Map<String, String> params) {
                ZalreNixBillingCore.billingSetPurchaseResult(2, "", "");
                Toast.makeText(ZalreNixActivity.getInstance(),
                        "支付操作被取消。", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false because this backend consumes no activity results.
        return false;
    }

    public void onPurchaseOkay(String itemCode) {

    };

    public void onPurchaseFailed(String itemCode) {

    };

}
