package com.bradaria.sdkplay.activity;

import android.os.Message;

import com.bradaria.sdkplay.dialog.LoadingDialog;

import org.json.JSONObject;

/**
 * Handles the order-creation response for WeChat pay: the order JSON goes to PayHandler as message
 * 1001 (PayQpayCallback: 1002). Failures are reported as for Alipay (PayCallback2).
 */
class PayWechatCallback extends PayCallback2 {

	private final int what;

	PayWechatCallback(PayActivity payActivity) {
		this(payActivity, 1001);
	}

	PayWechatCallback(PayActivity payActivity, int what) {
		super(payActivity);
		this.what = what;
	}

	@Override
	public final void onSuccess(JSONObject object) {
		LoadingDialog.dismiss();

		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		payActivity.handler.sendMessage(msg);
	}
}
