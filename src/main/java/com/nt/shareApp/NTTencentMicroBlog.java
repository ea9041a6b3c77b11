/*
 * Posts a game message with a picture to Tencent Weibo, using an access token kept in the SDK's
 * shared persistence. publishInfo posts when a token is stored; otherwise it starts authorization,
 * and the success listener saves the token and calls publishInfo again. init must run first with
 * an Activity, because it builds the loading popup and the result callback that publishInfo uses.
 * publishInfo also casts the context to Activity to show the popup.
 */
package com.nt.shareApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nt.tower.jyfx.R;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class NTTencentMicroBlog{
	private static NTTencentMicroBlog mInstance = null;
	private Context mContext = null;

	private String requestFormat = "json";//返回json格式
	private HttpCallback mCallBack;
	/**
	 * 经度
	 */
	private double longitude = 0;
	/**
	 * 纬度
	 */
	private double latitude = 0;
	
	private PopupWindow loadingWindow = null;
	private ProgressBar progressBar = null;
	
	public static NTTencentMicroBlog getIntance(){
		if(mInstance == null) {
			mInstance = new NTTencentMicroBlog();
		}
		return mInstance;
	}
	
	public void init(Context context){
		mContext = context;
		initWeiBo();
	}

	/**
	 * Creates the spinner popup and one HttpCallback; every post reports through this callback.
	 */
	public void initWeiBo(){
		progressBar = new ProgressBar(mContext);
		loadingWindow = new PopupWindow(progressBar, 100, 100);
		
		mCallBack = new HttpCallback() { 
       	    @Override
                public void onResult(Object object) {
       	    	ModelResult result= (ModelResult)object;
       	    	
       	    	// The popup is dismissed whether or not the post produced a result; a null result
       	    	// shows the failure toast.
       	    	if (loadingWindow != null && loadingWindow.isShowing()) {
       	    		loadingWindow.dismiss(); 
       	    	}
       	    	
       	    	if(result!=null){
                        Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                }else {
                        Toast.makeText(mContext, "发生异常", Toast.LENGTH_SHORT).show();
                }
       	   }
		};
	}
	
	 /**
     * 发表微博
     */
    public void publishInfo() {
		String accessToken = Util.getSharePersistent(mContext.getApplicationContext(), "ACCESS_TOKEN");
        // 获取accesstoken
		if(accessToken != null && !"".equals(accessToken)) { 
			// Shown centered, 80 pixels down, and dismissed by mCallBack when the post returns.
			loadingWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 80);
			AccountModel account = new AccountModel(accessToken);
	        WeiboAPI weiboAPI = new WeiboAPI(account);
	        
	        //带图片的微博使用addPicUrl("路径")
	        String picUrl = "http://www.share.example/items/pic/game1/gg3.jpg";
	        // The text is the fixed message plus the share_url string resource; longitude and
	        // latitude stay 0 because nothing assigns them.
	        weiboAPI.addPicUrl(mContext, "#进击的果果#/鼓掌：我在玩进击的果果，大家一起来玩啊~" + mContext.getString(R.string.share_url), requestFormat, longitude, latitude, picUrl, 0, 0, mCallBack, null, 4);
		} 
		else 
		{
        	Toast.makeText(mContext, "请先授权", Toast.LENGTH_SHORT).show();
			// Authorization ends with onAuthPassed calling publishInfo, so the post is retried
			// without another call from the user.
			doAuth(); // 授权
        }
	}
	
    /**
     * 授权
     */
    private void doAuth() {
    	// Long.valueOf throws NumberFormatException if APP_KEY is missing or not a number.
    	long appid = Long.valueOf(Util.getConfig().getProperty("APP_KEY"));
		String app_secket = Util.getConfig().getProperty("APP_KEY_SEC");
		
		auth( appid, app_secket); 
    }
    
    /**
     * 腾讯微博授权
     * @param mAppid
     * @param mApp_secket
     */
	private void auth(long mAppid, String mApp_secket){
		// The success handler writes the token values through this application context.
		final Context context = mContext.getApplicationContext();
		// The listener is registered before AuthHelper.auth starts, so the SDK can report back to
		// it.
		AuthHelper.register(mContext, mAppid, mApp_secket, new OnAuthListener() {
			@Override
			public void onWeiBoNotInstalled() {
				Toast.makeText(mContext, "onWeiBoNotInstalled", 1000).show();
				// When no usable Weibo client is found, the SDK's Authorize activity is started
				// instead.
				Intent i = new Intent(mContext, Authorize.class);
				mContext.startActivity(i);
			}
			
			@Override
			public void onWeiboVersionMisMatch() {
				Toast.makeText(mContext, "onWeiboVersionMisMatch", 1000).show();
				Intent i = new Intent(mContext, Authorize.class);
				mContext.startActivity(i);
				
			}
			
			@Override
			public void onAuthFail(int result, String err) {
				// A failed authorization only shows its result code; nothing is saved and no retry
				// happens.
				Toast.makeText(mContext, "result : " + result, 1000).show();
			}
			
			@Override
			public void onAuthPassed(String name, WeiboToken token) {
				Toast.makeText(mContext, "passed", 1000).show();
				Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
				Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
				Util.saveSharePersistent(context, "OPEN_ID", token.openID);
				// The refresh token is stored empty, and AUTHORIZETIME is in whole seconds: for
				// example, 12345 ms becomes 12.
				Util.saveSharePersistent(context, "REFRESH_TOKEN","");
				Util.saveSharePersistent(context, "CLIENT_ID",Util.getConfig().getProperty("APP_KEY"));
				Util.saveSharePersistent(context, "AUTHORIZETIME",String.valueOf(System.currentTimeMillis()/1000l));
				// With the token now stored, the retry takes the posting branch unless the saved
				// token was empty.
				publishInfo();
			}
		});
		AuthHelper.auth(mContext, "");
	}
}
