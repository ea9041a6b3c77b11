/*
 * Launches Tower and calls XYPay's static entry points, checking what reaches native code through
 * ShadowXYPay.calls. Each order test idles the main looper before reading calls.
 */
package com.nt.tower.jyfx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.nt.pay.ShadowXYPay;
import com.nt.pay.XYPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TowerTest {
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void clearNativeCalls() {
		// calls is static; clearing it before each test keeps earlier tests' orders out.
		ShadowXYPay.calls.clear();
	}

	@Test
	public void launchInitsPayment() {
		Robolectric.setupActivity(Tower.class);
		XYPay.toPay(3, 5);
		idle();
		assertEquals(Arrays.asList("xyCall 3 5 false"), ShadowXYPay.calls);
	}

	@Test
	public void payIgnoresOrdersBeforeInitAndWhilePending() {
		// Clearing mInstance undoes any earlier launch, so the order placed before setupActivity
		// finds payment not set up and must be dropped.
		ReflectionHelpers.setStaticField(XYPay.class, "mInstance", null);
		XYPay.toPay(1, 4);
		idle();
		Robolectric.setupActivity(Tower.class);
		XYPay.toPay(1, 5);
		// This order comes before the first one is handled, so it must be dropped; repeated after
		// idling, it goes through.
		XYPay.toPay(2, 6);
		idle();
		XYPay.toPay(2, 6);
		idle();
		assertEquals(Arrays.asList("xyCall 1 5 false", "xyCall 2 6 false"), ShadowXYPay.calls);
	}

	@Test
	@Config(shadows = PaidSMSPurchase.class)
	public void paidOrderReachesNativeCodeAsBilled() {
		Robolectric.setupActivity(Tower.class);
		XYPay.toPay(4, 12);
		idle();
		// The order for pay id 12 must carry this paycode, and the paid answer must reach native
		// code with billed true.
		assertEquals("YOUR_APP_ID012", PaidSMSPurchase.paycode);
		assertEquals(Arrays.asList("xyCall 4 12 true"), ShadowXYPay.calls);
	}

	@Test
	public void mobileFollowsTheSubscriberId() {
		Activity activity = Robolectric.setupActivity(Tower.class);
		// Reading the subscriber id needs READ_PHONE_STATE, so the permission is granted before
		// the cases run.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Even the one-character id "4" and a null id must map to Unknown.
		String[] cases = { "460001", "CMCC", "460021", "CMCC", "460071", "CMCC", "460011", "CUCC", "460031", "CTCC",
				"310261", "Unknown", "4", "Unknown", null, "Unknown" };
		for (int i = 0; i < cases.length; i += 2) {
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(cases[i]);
			assertEquals(cases[i], cases[i + 1], XYPay.getMobile());
		}
	}

	@Test
	public void exitFinishesTheActivity() {
		Activity activity = Robolectric.setupActivity(Tower.class);
		XYPay.exitAppConfirm();
		assertTrue(activity.isFinishing());
	}
}
