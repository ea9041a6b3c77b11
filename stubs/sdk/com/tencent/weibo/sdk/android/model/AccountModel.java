package com.tencent.weibo.sdk.android.model;

/** Stand-in for the Tencent Weibo SDK's account. */
public class AccountModel {
	public final String accessToken;

	public AccountModel(String accessToken) {
		this.accessToken = accessToken;
	}
}
