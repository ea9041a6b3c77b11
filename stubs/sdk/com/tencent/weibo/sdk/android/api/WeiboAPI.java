package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent Weibo SDK's API: posts stay in memory, answered on the main thread. */
public class WeiboAPI {
	public static final List<ModelResult> posts = new ArrayList<>();
	private final AccountModel mAccount;

	public WeiboAPI(AccountModel account) {
		mAccount = account;
	}

	/**
	 * Location, format and flags are ignored in this stub; the real call sends them to the server.
	 */
	public void addPicUrl(Context context, String content, String format, double longitude, double latitude,
			String picUrl, int syncflag, int compatibleflag, final HttpCallback callback, Class mClass, int resultType) {
		final ModelResult result = new ModelResult(content, picUrl, mAccount.accessToken);
		posts.add(result);
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
	}
}
