/*
 * The payment, share and microblog singletons get this activity in init after super.onCreate, and
 * payment and share are torn down before super.onDestroy. onActivityResult hands every request
 * code to the share singleton, which is the path a sign-in result takes to reach it. The microblog
 * singleton is told of neither resume nor destroy.
 */
package com.nt.tower.jyfx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nt.pay.XYPay;
import com.nt.shareApp.NTTencentMicroBlog;
import com.nt.shareApp.NTUMengSocialShare;

/** The game's activity: starts payment and sharing, and forwards its lifecycle to them. */
public class Tower extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XYPay.getIntance().init(this);
		NTUMengSocialShare.getIntance().init(this);
		NTTencentMicroBlog.getIntance().init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		XYPay.getIntance().onResume();
	}

	@Override
	protected void onDestroy() {
		XYPay.getIntance().onDestroy();
		NTUMengSocialShare.getIntance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NTUMengSocialShare.getIntance().onActivityResult(requestCode, resultCode, data);
	}
}
