package com.tencent.weibo.sdk.android.network;

/** Stand-in for the Tencent Weibo SDK's callback. */
public interface HttpCallback {
	void onResult(Object object);
}
