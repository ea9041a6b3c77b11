package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Stand-in for the Tencent Weibo SDK's sign-in, which is not rebuilt: no client app or too old a
 * one goes to the in-app sign-in, no app secret fails, else it passes with a fresh token.
 */
public class AuthHelper {
	public static final String CLIENT_PACKAGE = "com.tencent.WBlog";
	public static final int MIN_CLIENT_VERSION = 44;
	public static final long EXPIRES_IN = 604800;
	private static String mAppSecret;
	private static OnAuthListener mListener;

	/**
	 * appId is dropped in this stub; the real sign-in uses it to identify the app.
	 */
	public static void register(Context context, long appId, String appSecret, OnAuthListener listener) {
		mAppSecret = appSecret;
		mListener = listener;
	}

	public static void auth(Context context, String name) {
		PackageInfo client;
		try {
			client = context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			mListener.onWeiBoNotInstalled();
			return;
		}
		if (client.versionCode < MIN_CLIENT_VERSION) {
			mListener.onWeiboVersionMisMatch();
		} else if (mAppSecret == null || mAppSecret.isEmpty()) {
			mListener.onAuthFail(-1, "no app secret");
		} else {
			mListener.onAuthPassed(name, new WeiboToken(UUID.randomUUID().toString(), EXPIRES_IN, UUID.randomUUID().toString()));
		}
	}
}
