/*
 * Turns the answer to a WeChat user-info request into a login. On success it reads "openid" from
 * the JSON and starts a third-party login of type WECHAT through LoginManager. On failure, on a
 * network error, or when that field can't be read, it closes the loading dialog and shows the
 * login-failed toast. onStart does nothing.
 */
package com.bradaria.sdkplay.wxapi;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.open.info.ThirdPart;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's userinfo answer: the account is logged in by its WeChat open id.
 */
final class UserInfoCallback implements PhoneCodeCallback {

	@SuppressWarnings("unused")
	private BaseWXEntryActivity activity;

	UserInfoCallback(BaseWXEntryActivity activity) {
		this.activity = activity;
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
	public final void onSuccess(JSONObject json) {
		try {
			// getString throws JSONException when "openid" is absent, so a reply without it ends
			// in the same dismiss-and-toast path as a failed request.
			LoginManager.loginThirdPart(ThirdPart.Type.WECHAT, json.getString("openid"));
		} catch (JSONException e) {
			e.printStackTrace();
			LoadingDialog.dismiss();
			ToastUtils.showToast(Messages.LOGIN_FAILED);
		}
	}

	@Override
	public final void onNetworkError() {
		LoadingDialog.dismiss();
		ToastUtils.showToast(Messages.LOGIN_FAILED);
	}

}
