/*
 * Handles the server's order-creation reply for a payment started from PayActivity. Every outcome
 * first dismisses the loading dialog. On success the order number is reported through
 * SdkConfig.payCallback and the payment itself runs on a new thread via AlipayPayRunnable.
 * Failures report an error code to the callback when one is registered and show a toast.
 */
package com.bradaria.sdkplay.activity;

import android.util.Log;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PayCallback2 implements PhoneCodeCallback {

	final PayActivity payActivity;

	PayCallback2(PayActivity payActivity) {
		this.payActivity = payActivity;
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
	public void onSuccess(JSONObject object) {
		LoadingDialog.dismiss();
		try {
			// Both orderInfo and outtradeno must be present. A missing one fails the payment.
			final String orderInfo = object.getString("orderInfo");

			final String outTradeno = object.getString("outtradeno");

			if (SdkConfig.payCallback != null) {
				SdkConfig.payCallback.orderCreated(outTradeno);
			}

			// Runs off the main thread; the runnable gets this callback and both order values.
			Thread payThread = new Thread(new AlipayPayRunnable(this, orderInfo, outTradeno));
			payThread.start();

		} catch (JSONException e) {
			Log.e("TAG_PAY_ALIPAY", e.toString());
			if (SdkConfig.payCallback != null) {
				SdkConfig.payCallback.failed("-1000", e.toString());
			}
		}
	}

	@Override
	public final void onNetworkError() {
		LoadingDialog.dismiss();

		if (SdkConfig.payCallback != null) {
			// -1001 marks a network error, as -1000 marks a reply that could not be parsed.
			SdkConfig.payCallback.failed("-1001", Messages.networkError);
		}

		ToastUtils.showSafeToast(SdkGlobal.getApplication(), Messages.networkError);
	}
};
