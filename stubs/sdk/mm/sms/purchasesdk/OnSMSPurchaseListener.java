package mm.sms.purchasesdk;

import java.util.HashMap;

/** Stand-in for the SMS purchase SDK's listener. */
public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);
}
