package com.ZalreNix.lib;

import java.util.ArrayList;

/** Holds the billing backend and the share components that MainActivity registers. */
public class ZalreNixComponents {

	private static ZalreNixComponents sInstance;

	private ZalreNixBillingInterface mBillingObject;
	private ArrayList<Object> mSocialObjects = new ArrayList<Object>();

	public static ZalreNixComponents getInstance() {
		if (sInstance == null) {
			sInstance = new ZalreNixComponents();
		}
		return sInstance;
	}

	public void setBillingObject(ZalreNixBillingInterface pBillingObject) {
		mBillingObject = pBillingObject;
	}

	public ZalreNixBillingInterface getBillingObject() {
		return mBillingObject;
	}

	public void addSocialObject(Object pSocialObject) {
		mSocialObjects.add(pSocialObject);
	}

	/** The share components in the order they were added, for the game. */
	public ArrayList<Object> getSocialObjects() {
		return mSocialObjects;
	}
}
