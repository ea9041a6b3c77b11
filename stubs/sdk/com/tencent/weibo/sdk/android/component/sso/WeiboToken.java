/*
 * Holds an access token, expiry, openID.
 */
package com.tencent.weibo.sdk.android.component.sso;

/** Stand-in for the Tencent Weibo SDK's token. */
public class WeiboToken {
	public final String accessToken;
	public final long expiresIn;
	public final String openID;

	public WeiboToken(String accessToken, long expiresIn, String openID) {
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
		this.openID = openID;
	}
}
