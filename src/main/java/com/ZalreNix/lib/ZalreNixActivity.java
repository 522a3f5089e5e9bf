package com.ZalreNix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Base activity of the game: keeps the params, bundle id and startup image that the subclass sets
 * before onCreate, shows the startup image and starts the chosen billing backend.
 */
public class ZalreNixActivity extends Activity {

	public interface ExitInterface {
		public void onShow();
	}

	private static ZalreNixActivity sInstance;
	private static HashMap<String, String> sAppParams = new HashMap<String, String>();

	private int mBundleStringId;
	private int mStartupImgId;
	private int mStartupBgColor;
	private boolean mStartupImgStretch;
	private ExitInterface mExitInterface;

	public static ZalreNixActivity getInstance() {
		return sInstance;
	}

	public static void terminateProcess() {
		sInstance.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void setExitInterface(ExitInterface pExitInterface) {
		mExitInterface = pExitInterface;
	}

	public void setBundleStringId(int pStringId) {
		mBundleStringId = pStringId;
	}

	/** The bundle id string, for the game. */
	public static String getBundleString() {
		return sInstance.getString(sInstance.mBundleStringId);
	}

	/** Stretches the image over the screen when pStretch is true, else centres it on pBgColor. */
	public void setStartupImgId(int pImgId, int pBgColor, boolean pStretch) {
		mStartupImgId = pImgId;
		mStartupBgColor = pBgColor;
		mStartupImgStretch = pStretch;
	}

	public void setAppParam(String pKey, String pValue) {
		sAppParams.put(pKey, pValue);
	}

	public static String getAppParam(String pKey) {
		return sAppParams.get(pKey);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sInstance = this;

		ImageView pStartup = new ImageView(this);
		pStartup.setImageResource(mStartupImgId);
		pStartup.setBackgroundColor(mStartupBgColor);
		pStartup.setScaleType(mStartupImgStretch ? ImageView.ScaleType.FIT_XY
				: ImageView.ScaleType.CENTER);
		setContentView(pStartup);

		ZalreNixComponents.getInstance().getBillingObject()
				.initPayment("", "", "", "", "", false);
	}

	@Override
	public void onBackPressed() {
		if (mExitInterface != null) {
			mExitInterface.onShow();
		} else {
			super.onBackPressed();
		}
	}
}
