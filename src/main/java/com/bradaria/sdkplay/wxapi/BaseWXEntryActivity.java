/*
 * Receives WeChat SDK callbacks. The intent that starts the activity, or is later re-delivered to
 * it, goes to the shared wxApi, which calls onReq or onResp. On a successful auth response, onResp
 * shows a loading dialog and exchanges the returned code for an access token over HTTP. The reply
 * to that request is handled by WechatLoginCallback. Denial or cancel only shows a toast, and the
 * activity finishes after each response.
 */
package com.bradaria.sdkplay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Compared with resp.getType(). A match selects the branch that casts the response to
	 * SendAuth.Resp.
	 */
	private static final int TYPE_AUTH = 1;
	private static final int TYPE_SHARE = 2;

	/**
	 * 通过code获取access_token
	 * 
	 */
	private void getToken(String code) {
		// Builds an OAuth code exchange: app id, secret and the one-time code from the auth
		// response, with grant_type=authorization_code.
		String url = SdkGlobal.wxApiBase + "sns/oauth2/access_token?appid="
				+ SdkGlobal.wechatAppId
				+ "&secret="
				+ SdkGlobal.wechatSecret
				+ "&code="
				+ code + "&grant_type=authorization_code";
		HttpClient2.get(url, new WechatLoginCallback(this));
	}

	/**
	 * 通过access_token和openid获取用户信息
	 * 
	 */
	private void getUserInfo(String access_token, String openID) {
		String urlStr = SdkGlobal.wxApiBase + "sns/userinfo?access_token="
				+ access_token + "&openid=" + openID;
		HttpClient2.get(urlStr, new UserInfoCallback(this));
	}

	private void handleIntent(Intent intent) {
		SdkGlobal.wxApi.handleIntent(intent, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one, not the
		// one that created the activity.
		setIntent(intent);
		handleIntent(intent);
	}

	// 微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	// 发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp) {
		LoadingDialog.dismiss();
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:// 用户拒绝授权
			ToastUtils.showToast("wechat user denied");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
			// A cancelled share finishes silently; any other cancelled type shows the
			// auth-cancelled toast.
			if (TYPE_SHARE != resp.getType()) {
				ToastUtils.showToast(Messages.AUTH_CANCELED);
			}
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			switch (resp.getType()) {
			case TYPE_AUTH:
				LoadingDialog.showLoading(this, Messages.loginLoadingMessage);
				SendAuth.Resp tmpResp = (SendAuth.Resp) resp;
				getToken(tmpResp.code);
				break;
			}
			break;
		default:
			break;
		}
		// Runs for every errCode, unlisted ones included; a token request started above keeps
		// going and reports through WechatLoginCallback.
		finish();
	}

}
