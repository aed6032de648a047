package com.bradaria.sdkplay.activity;

import android.os.Message;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Handles the order-creation response for WeChat pay: the order JSON goes to PayHandler as message
 * 1001 (PayQpayCallback: 1002). Every path dismisses the loading dialog first.
 */
class PayWechatCallback implements PhoneCodeCallback {

	final PayActivity payActivity;
	private final int what;

	PayWechatCallback(PayActivity payActivity) {
		this(payActivity, 1001);
	}

	PayWechatCallback(PayActivity payActivity, int what) {
		this.payActivity = payActivity;
		this.what = what;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		LoadingDialog.dismiss();

		if (SdkConfig.payCallback != null) {
			SdkConfig.payCallback.failed(errorCode, errorMessage);
		}

		ToastUtils.showSafeToast(SdkGlobal.getApplication(), "创建订单失败");
	}

	@Override
	public final void onSuccess(JSONObject object) {
		LoadingDialog.dismiss();

		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		payActivity.handler.sendMessage(msg);
	}

	@Override
	public final void onNetworkError() {
		LoadingDialog.dismiss();

		if (SdkConfig.payCallback != null) {
			SdkConfig.payCallback.failed("-1001", Messages.networkError);
		}

		ToastUtils.showSafeToast(SdkGlobal.getApplication(), Messages.networkError);
	}
}
