package com.ZalreNix.lib;

/** A product the game registered with a billing backend through addProduct. */
public class Product {

	public String mProductId;
	public String mTitle;
	public String mDesc;
	public String mPriceStr;
	public float mPrice;

	public Product(String pProductId, String pTitle, String pDesc,
			String pPriceStr, float pPrice) {
		mProductId = pProductId;
		mTitle = pTitle;
		mDesc = pDesc;
		mPriceStr = pPriceStr;
		mPrice = pPrice;
	}
}
