/*
 * TowerTest turns this shadow on through @Config. It answers every order at once and keeps the
 * order's code in the static paycode for the test to read.
 */
package com.nt.tower.jyfx;

import android.content.Context;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: the SMS purchase SDK answering paid, on a fresh instance. */
@Implements(SMSPurchase.class)
public class PaidSMSPurchase {
	static String paycode;

	@Implementation
	protected static SMSPurchase getInstance() {
		return new SMSPurchase();
	}

	@Implementation
	protected void smsOrder(Context context, String code, OnSMSPurchaseListener listener) {
		paycode = code;
		// 1214 with an empty map is the answer that TowerTest expects XYPay to report as billed.
		listener.onBillingFinish(1214, new HashMap());
	}
}
