/*
 * Marks its platform signed in, in a shared set, on RESULT_OK.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for the UMeng social SDK's sign-in handler: RESULT_OK signs its platform in. */
public class UMSsoHandler {
	static final Set<SHARE_MEDIA> signedIn = EnumSet.noneOf(SHARE_MEDIA.class);
	final SHARE_MEDIA platform;
	public final int requestCode;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			signedIn.add(platform);
		}
	}
}
