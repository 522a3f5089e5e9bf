/*
 * Sets up the game's startup activity before handing off to the base activity. onCreate loads the
 * native game library, starts the push and statistics agents, sets the bundle id and the startup
 * image, and writes app parameters. It then reads the SIM operator code and picks a matching SIM
 * type, store data file and billing backend. When the code is empty or unmatched, the mobile
 * settings are used. Social objects are registered last, and super.onCreate runs only after all of
 * these settings are in place.
 */
package com.welvedex.DayDayHero.qihoo;

import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ZalreNix.lib.ZalreNixActivity;
import com.ZalreNix.lib.ZalreNixBillingCMGame;
import com.ZalreNix.lib.ZalreNixBillingEGame;
import com.ZalreNix.lib.ZalreNixBillingUniPay;
import com.ZalreNix.lib.ZalreNixComponents;
import com.ZalreNix.lib.ZalreNixSocialWeChat;
import com.ZalreNix.lib.ZalreNixSocialWeibo;
import com.qihoo.psdk.QPushAgent;
import com.qihoo.stat.QHStatDo;

public class MainActivity extends ZalreNixActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

		System.loadLibrary("ALittleWar2");

		QPushAgent.init(this);
		
		QHStatDo.init(this);

		super.setBundleStringId(R.string.bundle_id);
		super.setStartupImgId(R.drawable.startup, Color.BLACK, false);

		super.setAppParam("PAY_TYPE", "SIMPLE_3IN1");
		super.setAppParam("SHOW_SHARE", "true");
		super.setAppParam("WECHAT_APP_ID", "WECHAT_APP_ID_PLACEHOLDER");
		super.setAppParam("WEIBO_APP_ID", "WEIBO_APP_ID_PLACEHOLDER");

		//检测是否有SIM卡
		TelephonyManager iPhoneManager = 
				(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		// getSimOperator returns the MCC and MNC digits, and an empty string when no operator is
		// available, which takes the outer else branch.
		String iNumeric = iPhoneManager.getSimOperator();
		 //支持的运营商
		if (iNumeric.length() > 0) {
		     if (iNumeric.equals("46000")
		               || iNumeric.equals("46002")
		               || iNumeric.equals("46007")) {//China Mobile
		    	super.setAppParam("SIM_TYPE", "CN_MOBILE");         		
		        super.setAppParam("STORE_DBC", "data/store-base.dbc");

		        ZalreNixComponents.getInstance().setBillingObject(new ZalreNixBillingCMGame());
		     } else if(iNumeric.equals("46001")){//China Unicom
		    	 
		    	super.setAppParam("SIM_TYPE", "CN_UNICOM"); 		    	 
		    	super.setAppParam("STORE_DBC", "data/store-lt.dbc");
		   	 
		    	ZalreNixComponents.getInstance().setBillingObject(new ZalreNixBillingUniPay());
		     } else if(iNumeric.equals("46003")){//China Telecom
		    	super.setAppParam("SIM_TYPE", "CN_TELECOM"); 
		    	super.setAppParam("STORE_DBC", "data/store-dx2.dbc");
		
		    	ZalreNixComponents.getInstance().setBillingObject(new ZalreNixBillingEGame());
		   	 
		     } else {			 
		    	super.setAppParam("SIM_TYPE", "CN_MOBILE"); 		    	 
		    	super.setAppParam("STORE_DBC", "data/store-base.dbc");
		   	 
		    	ZalreNixComponents.getInstance().setBillingObject(new ZalreNixBillingCMGame());
		     }
		} else {
			super.setAppParam("SIM_TYPE", "CN_MOBILE"); 		    	 
	    	super.setAppParam("STORE_DBC", "data/store-base.dbc");
	   	 
	    	ZalreNixComponents.getInstance().setBillingObject(new ZalreNixBillingCMGame());

		}

		ZalreNixComponents.getInstance().addSocialObject(new ZalreNixSocialWeChat());
		ZalreNixComponents.getInstance().addSocialObject(new ZalreNixSocialWeibo());

		// Called last, so every param, the billing object and the social objects are set before
		// base setup runs.
		super.onCreate( savedInstanceState);
	}
	
}
