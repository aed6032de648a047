/*
 * Static entry point for host apps. init stores the activity, forwards the platform, QQ and WeChat
 * credentials to IceLoginPayHelper and sets the initiated flag. loginWithUI then opens the
 * helper's login UI on that stored activity. It adapts the helper's callback to this package's
 * LoginCallback, passing only the user id instead of the User object. init must run before
 * loginWithUI, which depends on mActivity.
 */
package com.pelsaro.icesimbasdk;

import android.app.Activity;
import android.util.Log;

import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.info.User;

public class SdkApi {
	
	/**
	 * Set only after IceLoginPayHelper.init returns, so an exception thrown there leaves it false.
	 */
	private static boolean isInitiated = false;
	private static Activity mActivity;
	
	public static boolean getIsInitiated() {
		return SdkApi.isInitiated;
	}
	
	/**
	 * 初始化SDK
	 * @param activity Activity
	 * @param appid 平台申请的appid
	 * @param appkey 平台提供的appkey
	 * @param qqAppId qq开放平台提供的appId
	 * @param qPayAppId qq支付appkey
	 * @param wechatAppId 微信开放平台提供的appid
	 * @param wechatSecretKey 微信开放平台提供的密钥
	 */
	public static void init(Activity activity, String appid, 
			 String appkey, String qqAppId, String qPayAppId,
			 String wechatAppId, String wechatSecretKey){
		mActivity = activity;
		// The helper takes the WeChat id and secret before the QQ ids, unlike the order of init's
		// own parameters.
		IceLoginPayHelper.init(activity.getApplication(), appid, appkey, wechatAppId, 
				wechatSecretKey, qqAppId, qPayAppId, true);
		isInitiated = true;
	}
	
	/**
	 * 调用登陆
	 */
	public static void loginWithUI(final LoginCallback callback) {
		IceLoginPayHelper.loginWithUI(mActivity, new com.bradaria.sdkplay.open.callback.LoginCallback() {

	            @Override
	            public void succeed(String tag, User user) {
	            	Log.e("LoginWithUI -->", user.toString());
	            	// Only the user id reaches the caller; the rest of the User object is dropped.
	            	callback.succeed(tag, user.getUserId());
	            }

	            @Override
	            public void failed(String tag, String msg) {
	            	callback.failed(tag, msg);
	            }

	            @Override
	            public void canceled(String tag, String msg) {
	            	callback.canceled(tag, msg);
	            }
	    });
	}
}
