/*
 * Drives the Umeng social share panel. init configures WeChat, WeChat moments and QQ targets, plus
 * a fixed text and image, on the shared mController. share registers m_SnsListener, orders the
 * platforms, installs a Sina SSO handler and opens the panel. The listener shows a spinner while
 * posting and reports the outcome to native code through NTJniHelper.jniResult. The host Activity
 * must call init before share and forward onActivityResult here for SSO to finish. It must also
 * call onDestroy to unregister the listener, and the context must be an Activity because the QQ
 * setup and openShare cast it.
 */
package com.nt.shareApp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nt.tower.NTJniHelper;
import com.nt.tower.jyfx.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;

public class NTUMengSocialShare{
	private static NTUMengSocialShare mInstance = null;
	private Context mContext = null;

	private ProgressDialog progressBar = null;
	//选择展示分享按钮
	final UMSocialService mController = UMServiceFactory.getUMSocialService(
            "com.umeng.share", RequestType.SOCIAL);
	
	public static NTUMengSocialShare getIntance(){
		if(mInstance == null) {
			mInstance = new NTUMengSocialShare();
		}
		return mInstance;
	}
	
	public void init(Context context){
		mContext = context;
		initShare();
	}
	
	public void initShare(){
		// The dialog built here is shown by the listener's onStart, so init must come before any
		// share.
		progressBar = new ProgressDialog(mContext);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading...");
		progressBar.setIndeterminate(false);
		
		String appID = "YOUR_WX_APP_ID";
		String contentUrl = "http://www.umeng.com/social";
		
		//微信图文分享
        mController.getConfig().supportWXPlatform(mContext,appID, contentUrl);
        //微信朋友圈分享
        mController.getConfig().supportWXCirclePlatform(mContext, appID, contentUrl);
        
        //支持QQ
        mController.getConfig().supportQQPlatform((Activity)mContext, "http://www.umeng.com/social");
        
		//分享的内容
		mController.setShareContent("#进击的果果#/鼓掌：我在玩进击的果果，大家一起来玩啊~" + mContext.getString(R.string.share_url));
		mController.setShareMedia(new UMImage(mContext, "http://www.share-image.example/share.jpg"));
	}
	
	private SocializeListeners.SnsPostListener m_SnsListener = new SocializeListeners.SnsPostListener() {
		@Override
		public void onStart() {
			progressBar.show();
		}
		@Override
		public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}
			// Code 200 is success; native code gets 1 on success and 0 otherwise, always with the
			// first argument 8194.
			if (stCode == 200) {
				if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
					Toast.makeText(mContext, "欢迎使用朋友圈分享, 钻石提前发放!", Toast.LENGTH_LONG).show();
				} else if (platform == SHARE_MEDIA.WEIXIN) {
					Toast.makeText(mContext, "欢迎使用微信分享, 钻石提前发放!", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mContext, "感谢您的分享, 钻石已发放!", Toast.LENGTH_LONG).show();
				}
				NTJniHelper.jniResult(8194, 1);
			} else {
				NTJniHelper.jniResult(8194, 0);
				String eMsg = "";
				// Only -101 adds an extra note to the failure toast.
				if (stCode == -101){
					eMsg = "对不起，您还没有授权~";
				}
				Toast.makeText(mContext, "分享失败了，亲，再试试吧~" + eMsg, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	public void share(){
		mController.registerListener(m_SnsListener);
		mController.getConfig().setPlatformOrder(
				SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, 
				SHARE_MEDIA.QQ, SHARE_MEDIA.SMS);
		mController.getConfig().closeToast();

		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.openShare((Activity)mContext, false);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns null for request codes that no SSO handler owns, so unrelated activity results
		// are ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	public void onDestroy(){
		mController.unregisterListener(m_SnsListener);
	}
}
