package com.tencent.weibo.sdk.android.model;

/** Stand-in for the Tencent Weibo SDK's result: the post that the server took. */
public class ModelResult {
	public final String content;
	public final String picUrl;
	public final String accessToken;

	public ModelResult(String content, String picUrl, String accessToken) {
		this.content = content;
		this.picUrl = picUrl;
		this.accessToken = accessToken;
	}
}
