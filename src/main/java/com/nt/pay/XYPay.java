/*
 * Bridges native game code to an SMS purchase SDK. Native code calls toPay, which records the flag
 * and pay id, blocks further requests and posts to payHandler, which places the order. The SDK
 * answers through onBillingFinish, which passes the stored flag, id and outcome back through
 * xyCall and clears the state. init must run first with the host Activity: onPay ignores requests
 * until bMMInit is set, and getMobile and exitAppConfirm use the static Activity.
 */
package com.nt.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class XYPay implements OnSMSPurchaseListener {
	private static XYPay mInstance = null;
	private static Activity mContext = null;
	/**
	 * Implemented in native code; it receives the flag and pay id of the finished request and
	 * whether it was billed.
	 */
	public static native void xyCall(int flag, int payId, boolean billed);
	
	private ProgressDialog mLoading = null;
	private int mFlag;
	private int mPayID;
	private boolean bMMInit = false;
	
	private String strApp = "YOUR_APP_ID";
	
	private XYPay() { }
	
	public static XYPay getIntance(){
		if(mInstance == null) {
			mInstance = new XYPay();
		}
		return mInstance;
	}
	
	public void init(Activity context){
		mContext = context;
		bMMInit = true;
		
		SMSPurchase.getInstance().setAppInfo(strApp, "YOUR_APP_KEY");
		SMSPurchase.getInstance().smsInit(mContext, this);
		reset();
	}
	
	public void doPayed(boolean bval){
		xyCall(mFlag, mPayID, bval);
		reset();
	}
	
	private boolean bIsBilling = false;
	/**
	 * Drops the request while one is pending, so only one order is in flight until reset clears
	 * bIsBilling.
	 */
	private void onPay(int nFlag, int nPayID){
		if (bMMInit == false)
			return;
		if(bIsBilling)
			return;
		
		mFlag = nFlag;
		mPayID = nPayID;
		bIsBilling = true;
		// The order runs on the thread whose looper payHandler was created on, not on the caller's
		// thread.
		payHandler.sendEmptyMessage(0);
	}
	
	public static void toPay(int nFlag, int nPayID){
		XYPay.getIntance().onPay(nFlag, nPayID);
	}
	
	private void reset(){
		// -1 marks that no request is pending.
		mFlag = -1;
		mPayID = -1;
		bIsBilling = false;
	}
	
	/*----------------CM------------------*/
	private int[] penny = {	//计价点
			200,
			800,
			500,
			200,
			200,
			200,
			10	
	};
	private String[] desc = {
		"英雄升级",
		"激活游戏",
		"召唤英雄",
		"购买钻石",
		"复活",
		"水滴",
		"礼物",
	};
	private Handler payHandler = new Handler() {
		public void handleMessage(Message msg) {
			// pay code is the app id followed by "0" and the pay id
			String orderID = strApp;
			// With mPayID 5 the order id is strApp followed by "05".
			orderID += "0" + mPayID;
			SMSPurchase.getInstance().smsOrder(mContext, orderID, mInstance);
		}
	};
	
	public static Object getMobile(){
		TelephonyManager telMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	    String imsi = telMgr.getSubscriberId();
	    // A missing or one-character IMSI gives "Unknown".
	    if(imsi != null && imsi.length() > 1){//exists sim card inside the mobile
		    if(imsi.startsWith("46000") ||
		       imsi.startsWith("46002") ||
		       imsi.startsWith("46007"))
		    	return "CMCC";
		    else if(imsi.startsWith("46001"))
		     	return "CUCC";
		    else if(imsi.startsWith("46003"))
		     	return "CTCC";
		    else return "Unknown";
	    }
	    else return "Unknown";
	}

	public static void exitAppConfirm(){
		mContext.finish();
	}
	
	private static boolean isMusicEnabled(){
		return true;
	}
	
	public void onResume(){
		
	}
	
	public void onDestroy(){
		
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		switch(code){
		// 1001 and 1214 count as billed; any other code is reported as not billed.
		case 1001:
		case 1214:{
			getIntance().doPayed(true);
		}
		break;
		default:{
			getIntance().doPayed(false);
		}
		break;
		}	
		reset();
	}
	
	@Override
	public void onInitFinish(int arg0){bMMInit = true;}

	
}
