/*
 * Launches Tower and drives the share and microblog singletons it sets up, checking the toasts and
 * what reaches native code through ShadowNTJniHelper.calls. Share tests pick a platform by its
 * index on the board. The microblog test walks sign-in from no client, through too old a client
 * and a failed sign-in, to a passed one whose stored token is used for the post.
 */
package com.nt.shareApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.PopupWindow;

import com.nt.tower.ShadowNTJniHelper;
import com.nt.tower.jyfx.R;
import com.nt.tower.jyfx.Tower;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.umeng.socialize.sso.SinaSsoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The share jobs, through the parts that the launcher activity set up. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
	/**
	 * JUnit makes a new instance per test, so each test runs Tower's onCreate and onResume afresh,
	 * and a destroy in one test leaves the other tests' activity alone.
	 */
	private final ActivityController<Tower> controller = Robolectric.buildActivity(Tower.class).setup();
	private final Activity activity = controller.get();

	/** Picks the platform at that place on the share board; gives the toast. */
	private static String shareTo(int which) {
		NTUMengSocialShare.getIntance().share();
		// clickOnItem runs the board's item listener at once, so the toast read next is this
		// pick's.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void shareListsThePlatformsAndRewardsEachShare() {
		ShadowNTJniHelper.calls.clear();
		NTUMengSocialShare.getIntance().share();
		// An index into this order picks the platform: shareTo(6) shares to WEIXIN_CIRCLE,
		// shareTo(5) to WEIXIN, shareTo(3) to QQ and shareTo(1) to SINA.
		assertArrayEquals(new String[] { "TENCENT", "SINA", "QZONE", "QQ", "SMS", "WEIXIN", "WEIXIN_CIRCLE" },
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		assertEquals("欢迎使用朋友圈分享, 钻石提前发放!", shareTo(6));
		assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
		// The chooser's EXTRA_INTENT carries the shared text, which must end with the share_url
		// string.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getString(R.string.share_url)));
		assertEquals("欢迎使用微信分享, 钻石提前发放!", shareTo(5));
		assertEquals("感谢您的分享, 钻石已发放!", shareTo(3));
		assertEquals(Arrays.asList("jniResult 8194 1", "jniResult 8194 1", "jniResult 8194 1"), ShadowNTJniHelper.calls);
	}

	@Test
	public void sinaSharesOnlyAfterTheSinaSignInResult() {
		ShadowNTJniHelper.calls.clear();
		// SINA needs a sign-in, so the first pick fails and reports result 0.
		assertEquals("分享失败了，亲，再试试吧~对不起，您还没有授权~", shareTo(1));
		// No handler is set for this request code, so nothing signs in and the next pick fails
		// again.
		shadowOf(activity).callOnActivityResult(SinaSsoHandler.REQUEST_CODE + 1, Activity.RESULT_OK, null);
		shareTo(1);
		// RESULT_OK under the Sina handler's own code reaches it through Tower.onActivityResult
		// and signs SINA in, so this pick succeeds with result 1.
		shadowOf(activity).callOnActivityResult(SinaSsoHandler.REQUEST_CODE, Activity.RESULT_OK, null);
		assertEquals("感谢您的分享, 钻石已发放!", shareTo(1));
		assertEquals(Arrays.asList("jniResult 8194 0", "jniResult 8194 0", "jniResult 8194 1"), ShadowNTJniHelper.calls);
	}

	@Test
	public void destroyStopsResultsReachingNativeCode() {
		ShadowNTJniHelper.calls.clear();
		NTUMengSocialShare.getIntance().share();
		// The board stays open past destroy; a pick made after Tower.onDestroy must report nothing
		// to native code.
		controller.destroy();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertTrue(ShadowNTJniHelper.calls.isEmpty());
	}

	private void publishWithClient(int versionCode) {
		PackageInfo client = new PackageInfo();
		client.packageName = AuthHelper.CLIENT_PACKAGE;
		client.versionCode = versionCode;
		shadowOf(activity.getPackageManager()).installPackage(client);
		NTTencentMicroBlog.getIntance().publishInfo();
	}

	private String startedActivity() {
		// getNextStartedActivity takes the intent off the queue, so each call sees only the next
		// start.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Gives the token of the post that publishInfo sent. */
	private String assertPosted() {
		PopupWindow loading = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(loading.isShowing());
		// The post's reply waits on the main looper; idle() delivers it, and that must close the
		// loading window and show the success toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(loading.isShowing());
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		ModelResult post = WeiboAPI.posts.get(WeiboAPI.posts.size() - 1);
		assertTrue(post.content.endsWith(activity.getString(R.string.share_url)));
		assertEquals("http://www.share.example/items/pic/game1/gg3.jpg", post.picUrl);
		return post.accessToken;
	}

	@Test
	public void publishAuthorizesWithoutATokenThenPosts() {
		NTTencentMicroBlog.getIntance().publishInfo();
		assertTrue(ShadowToast.showedToast("请先授权"));
		assertEquals(Authorize.class.getName(), startedActivity());
		publishWithClient(AuthHelper.MIN_CLIENT_VERSION - 1);
		assertEquals("onWeiboVersionMisMatch", ShadowToast.getTextOfLatestToast());
		assertEquals(Authorize.class.getName(), startedActivity());
		// The secret is blanked only for this call; finally puts it back because getConfig hands
		// out one shared Properties object that later calls and tests read.
		String secret = Util.getConfig().getProperty("APP_KEY_SEC");
		Util.getConfig().setProperty("APP_KEY_SEC", "");
		try {
			publishWithClient(AuthHelper.MIN_CLIENT_VERSION);
		} finally {
			Util.getConfig().setProperty("APP_KEY_SEC", secret);
		}
		assertEquals("result : -1", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
		assertEquals(null, Util.getSharePersistent(activity, "ACCESS_TOKEN"));
		// Fixing the clock makes AUTHORIZETIME predictable: 1700000123456 ms gives 1700000123
		// whole seconds.
		SystemClock.setCurrentTimeMillis(1700000123456L);
		NTTencentMicroBlog.getIntance().publishInfo();
		// With a new enough client and the secret back, sign-in passes; the stored token must be
		// the one the post carried.
		assertEquals(Util.getSharePersistent(activity, "ACCESS_TOKEN"), assertPosted());
		assertEquals(String.valueOf(AuthHelper.EXPIRES_IN), Util.getSharePersistent(activity, "EXPIRES_IN"));
		assertFalse(Util.getSharePersistent(activity, "OPEN_ID").isEmpty());
		assertEquals("", Util.getSharePersistent(activity, "REFRESH_TOKEN"));
		assertEquals("801000000", Util.getSharePersistent(activity, "CLIENT_ID"));
		assertEquals("1700000123", Util.getSharePersistent(activity, "AUTHORIZETIME"));
	}
}
