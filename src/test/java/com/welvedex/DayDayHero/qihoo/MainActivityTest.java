/*
 * Launches MainActivity under Robolectric on a chosen SIM operator and checks what the launch
 * leaves behind: app params, the backend in ZalreNixComponents, SDK calls in the log, the startup
 * image and the share components. Purchases go through that backend while each test sets the SDK
 * classes' static result codes. Helpers clear the log before each launch or purchase, so each log
 * assertion sees only that step.
 */
package com.welvedex.DayDayHero.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.ZalreNix.lib.ZalreNixActivity;
import com.ZalreNix.lib.ZalreNixBillingCMGame;
import com.ZalreNix.lib.ZalreNixBillingCore;
import com.ZalreNix.lib.ZalreNixBillingEGame;
import com.ZalreNix.lib.ZalreNixBillingUniPay;
import com.ZalreNix.lib.ZalreNixComponents;
import com.ZalreNix.lib.ZalreNixSocialWeChat;
import com.ZalreNix.lib.ZalreNixSocialWeibo;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The operator must be set before the activity is built, since the launch picks the backend
	 * from it; clearing the log makes the SDK call counts cover this launch only.
	 */
	private static MainActivity start(String operator) {
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		ShadowLog.clear();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Buys "gem" at 5.9 and checks the result the game reads, the stats event and the toast. */
	private static void buy(int result, boolean stats, String toast) {
		ShadowToast.reset();
		ShadowLog.clear();
		// Resetting to -1 first lets a purchase that reports nothing show as -1 instead of an
		// earlier result.
		ZalreNixBillingCore.billingSetPurchaseResult(-1, "", "");
		ZalreNixComponents.getInstance().getBillingObject().tryPurchase("gem", "");
		assertEquals(result, ZalreNixBillingCore.billingGetPurchaseResult());
		// In QHStatDo.pay's order the event reads amount 5, count 1, channel 1, id gem, name Gems;
		// the amount is 5 although addGem's price is 5.9.
		assertEquals(stats ? List.of("pay 5 1 1 gem Gems") : List.of(), logs("QHStatDo"));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static void addGem() {
		ZalreNixComponents.getInstance().getBillingObject()
				.addProduct("gem", "Gems", "100 gems", "5.9", 5.9f);
	}

	/**
	 * Sends down then up, since Android acts on the back key's release.
	 */
	private static void pressBack(MainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startPicksUnicomShowsStartupImageAndRegistersShareComponents() {
		MainActivity activity = start("46001");

		assertEquals("CN_UNICOM", ZalreNixActivity.getAppParam("SIM_TYPE"));
		assertEquals("data/store-lt.dbc", ZalreNixActivity.getAppParam("STORE_DBC"));
		assertEquals("SIMPLE_3IN1", ZalreNixActivity.getAppParam("PAY_TYPE"));
		assertTrue(ZalreNixComponents.getInstance().getBillingObject() instanceof ZalreNixBillingUniPay);
		assertEquals(List.of("initSDK com.welvedex.DayDayHero.qihoo 1"), logs("Utils"));
		assertEquals(1, logs("QPushAgent").size());
		assertEquals(1, logs("QHStatDo").size());
		assertSame(activity, ZalreNixActivity.getInstance());
		assertEquals("com.welvedex.DayDayHero.qihoo", ZalreNixActivity.getBundleString());

		// CENTER scale on black means MainActivity passed pStretch false and Color.BLACK to
		// setStartupImgId.
		ImageView startup = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.startup, shadowOf(startup.getDrawable()).getCreatedFromResId());
		assertEquals(ImageView.ScaleType.CENTER, startup.getScaleType());
		assertEquals(Color.BLACK, ((ColorDrawable) startup.getBackground()).getColor());

		// The components singleton only appends and nothing clears it between launches, so only
		// the last two entries belong to this launch.
		List<Object> social = ZalreNixComponents.getInstance().getSocialObjects();
		assertTrue(social.get(social.size() - 2) instanceof ZalreNixSocialWeChat);
		assertTrue(social.get(social.size() - 1) instanceof ZalreNixSocialWeibo);
	}

	@Test
	public void eachOperatorGroupAndNoSimPickItsBackend() {
		// Columns: operator, SIM_TYPE, STORE_DBC, backend class, SDK log tag whose single line
		// shows one init; an operator outside the groups (31026) and no SIM ("") both fall back to
		// China Mobile.
		Object[][] cases = {
				{"46000", "CN_MOBILE", "data/store-base.dbc", ZalreNixBillingCMGame.class, "GameInterface"},
				{"46003", "CN_TELECOM", "data/store-dx2.dbc", ZalreNixBillingEGame.class, "EgamePay"},
				{"31026", "CN_MOBILE", "data/store-base.dbc", ZalreNixBillingCMGame.class, "GameInterface"},
				{"", "CN_MOBILE", "data/store-base.dbc", ZalreNixBillingCMGame.class, "GameInterface"}};
		for (Object[] c : cases) {
			start((String) c[0]);
			assertEquals(c[1], ZalreNixActivity.getAppParam("SIM_TYPE"));
			assertEquals(c[2], ZalreNixActivity.getAppParam("STORE_DBC"));
			assertEquals(c[3], ZalreNixComponents.getInstance().getBillingObject().getClass());
			assertEquals(1, logs((String) c[4]).size());
		}
	}

	@Test
	public void chinaMobilePurchaseGivesTheSdkResultToTheGame() {
		start("46000");
		addGem();
		// China Mobile: code 1 gives 0, 5 gives 2, and 2, the SDK default, gives 1, with no toast
		// for any.
		GameInterface.sResultCode = 1;
		buy(0, true, null);
		GameInterface.sResultCode = 5;
		buy(2, false, null);
		GameInterface.sResultCode = 2;
		buy(1, false, null);
	}

	@Test
	public void chinaTelecomPurchaseGivesTheSdkResultToTheGame() {
		start("46003");
		addGem();
		EgamePay.sAnswer = EgamePay.SUCCESS;
		buy(0, true, null);
		// buy cleared the log before this purchase, so the first EgamePay line is its pay call.
		String pay = logs("EgamePay").get(0);
		assertTrue(pay, pay.contains("toolsAlias=gem") && pay.contains("toolsDesc=Gems"));
		EgamePay.sAnswer = EgamePay.CANCEL;
		buy(2, false, "支付操作被取消。");
		EgamePay.sAnswer = EgamePay.FAILED;
		// The toast ends with EgamePay.sErrorCode, still at its default -1.
		buy(1, false, "支付失败：-1");
	}

	@Test
	public void chinaUnicomPurchaseGivesTheSdkResultToTheGame() {
		start("46001");
		addGem();
		Utils.sResultCode = 9;
		buy(0, true, null);
		Utils.sResultCode = 3;
		buy(2, false, "支付操作被取消");
		// Code 7 matches no group: the result stays at buy's -1 and the toast shows id and code.
		Utils.sResultCode = 7;
		buy(-1, false, "gem:7:");
		Utils.sResultCode = 2;
		buy(1, false, "支付失败");
		// Checked after the last buy because each buy clears the log.
		assertTrue(logs("ccLOG").contains("gem:2:"));
	}

	@Test
	public void backKeyShowsChinaMobileExitDialogThatEndsTheProcessOnConfirm() {
		MainActivity activity = start("46000");
		pressBack(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Idling the main looper runs any work the click posted before the checks.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		pressBack(activity);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		// Reset so getLatestAlertDialog returns null unless this Unicom launch shows a dialog;
		// without one, back falls to the default and finishes the activity.
		ShadowAlertDialog.reset();
		activity = start("46001");
		pressBack(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}
}
