package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for the SMS purchase SDK, a billing service: it sends no SMS and answers unpaid. */
public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;
	private static final SMSPurchase mInstance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return mInstance;
	}

	/**
	 * This body is empty in the stub; the real SDK keeps the app id and key for its orders.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(UNPAID, result);
	}
}
