/*
 * Handles the reply to the WeChat code-for-token request. On success it reads openid and starts a
 * WeChat third-party login through LoginManager. On failure, network error, cancel or an
 * unparseable reply, it dismisses the loading dialog shown by BaseWXEntryActivity and shows a
 * matching toast.
 */
package com.bradaria.sdkplay.wxapi;

import android.util.Log;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.open.info.ThirdPart;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class WechatLoginCallback implements PhoneCodeCallback {

	@SuppressWarnings("unused")
	private BaseWXEntryActivity activity;

	WechatLoginCallback(BaseWXEntryActivity activity) {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(String code, String msg) {
		LoadingDialog.dismiss();
		ToastUtils.showToast(Messages.LOGIN_FAILED);
	}

	@Override
	public final void onSuccess(JSONObject responseObj) {
		// 响应中含有access_token，不写入日志
		Log.e("ICE_WECHAT_LOGIN", "access token response received");
		try {
			// Throws JSONException when openid is absent, which sends control to the catch branch
			// below.
			String openID = responseObj.getString("openid");
			// The access token in the same reply is not read; only openid is passed on.
			LoginManager.loginThirdPart(ThirdPart.Type.WECHAT, openID);
		} catch (JSONException e) {
			e.printStackTrace();
			LoadingDialog.dismiss();
			ToastUtils.showToast(Messages.LOGIN_FAILED);
		}
	}

	@Override
	public final void onNetworkError() {
		LoadingDialog.dismiss();
		ToastUtils.showToast(Messages.networkError);
	}

	public final void onCancel() {
		LoadingDialog.dismiss();
		ToastUtils.showToast(Messages.REQUEST_CANCELED);
	}

}
