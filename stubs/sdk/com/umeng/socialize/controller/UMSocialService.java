package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the UMeng social SDK's service, and its own config. A pick on the share board hands
 * the text on and answers 200, or -101 where an account is needed and not signed in.
 */
public class UMSocialService {
	private static final Set<SHARE_MEDIA> ACCOUNT_PLATFORMS = EnumSet.of(SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE);

	private final SocializeEntity mEntity = new SocializeEntity();
	private final Set<SnsPostListener> mListeners = new LinkedHashSet<>();
	private final Set<SHARE_MEDIA> mPlatforms = new LinkedHashSet<>();
	private final Map<Integer, UMSsoHandler> mSsoHandlers = new HashMap<>();

	public void setShareContent(String content) {
		mEntity.content = content;
	}

	public void setShareMedia(UMImage image) {
		mEntity.image = image;
	}

	public void registerListener(SnsPostListener listener) {
		mListeners.add(listener);
	}

	public void unregisterListener(SnsPostListener listener) {
		mListeners.remove(listener);
	}

	public UMSocialService getConfig() {
		return this;
	}

	/**
	 * The app id and content URL are ignored in this stub; the real call uses them to set up that
	 * platform's share.
	 */
	public void supportWXPlatform(Context context, String appId, String contentUrl) {
		mPlatforms.add(SHARE_MEDIA.WEIXIN);
	}

	public void supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		mPlatforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	public void supportQQPlatform(Activity activity, String contentUrl) {
		mPlatforms.add(SHARE_MEDIA.QQ);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		List<SHARE_MEDIA> rest = new ArrayList<>(mPlatforms);
		mPlatforms.clear();
		Collections.addAll(mPlatforms, order);
		mPlatforms.addAll(rest);
	}

	public void closeToast() {
	}

	public void setSsoHandler(UMSsoHandler handler) {
		mSsoHandlers.put(handler.requestCode, handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return mSsoHandlers.get(requestCode);
	}

	public void openShare(final Activity activity, boolean forceLogin) {
		final List<SHARE_MEDIA> platforms = new ArrayList<>(mPlatforms);
		String[] names = platforms.stream().map(SHARE_MEDIA::name).toArray(String[]::new);
		new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
			SHARE_MEDIA platform = platforms.get(which);
			for (SnsPostListener listener : mListeners) {
				listener.onStart();
			}
			int code = -101;
			if (!ACCOUNT_PLATFORMS.contains(platform) || UMSsoHandler.signedIn.contains(platform)) {
				Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mEntity.content);
				activity.startActivity(Intent.createChooser(send, platform.name()));
				code = 200;
			}
			for (SnsPostListener listener : mListeners) {
				listener.onComplete(platform, code, mEntity);
			}
		}).show();
	}
}
