/*
 * Launches MainActivity as a normal start would, on the SIM operator from the sim system property,
 * prints the chosen app params, backend class and bundle id, then renders the window to a PNG.
 */
package com.welvedex.DayDayHero.qihoo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;

import com.ZalreNix.lib.ZalreNixActivity;
import com.ZalreNix.lib.ZalreNixComponents;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, on the SIM operator given by -Dsim (none: no SIM), prints what
 * it chose and writes a screenshot to target/startup.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		// An unset property becomes an empty operator, which MainActivityTest expects to select
		// China Mobile.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(System.getProperty("sim", ""));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		for (String key : new String[] {"SIM_TYPE", "STORE_DBC", "PAY_TYPE"}) {
			System.out.println(key + ": " + ZalreNixActivity.getAppParam(key));
		}
		System.out.println("billing: "
				+ ZalreNixComponents.getInstance().getBillingObject().getClass().getName());
		System.out.println("bundle id: " + ZalreNixActivity.getBundleString());

		// The decor view holds the whole window, startup image included; setup() has laid it out,
		// so the bitmap takes the window's size.
		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		// The quality 100 has no effect on lossless PNG; the target directory must already exist
		// or the stream fails to open.
		try (FileOutputStream out = new FileOutputStream("target/startup.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/startup.png");
	}
}
