/*
 * Delivers payment results and server pay parameters on the main looper for PayActivity, branching
 * on msg.what. Code 1000 carries a result map that PayResult parses. Codes 1001 and 1002 carry
 * JSON objects, used to build a PayReq sent through SdkGlobal.wxApi or a PayApi run through
 * SdkGlobal.qqApi. Every branch reports progress only through SdkConfig.payCallback.
 */
package com.bradaria.sdkplay.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.c.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PayHandler extends Handler {

	private PayActivity payActivity;

	PayHandler(PayActivity payActivity , Looper mainLooper) {
		super(mainLooper);
		this.payActivity = payActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Without a registered pay callback every message, including a finished payment, is
		// dropped and the activity stays open.
		if (SdkConfig.payCallback == null) {
			return;
		}

		switch (msg.what) {
		case 1000: {
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);

			String resultStatus = payResult.getResultStatus();

			// The order number is reported before the status check, so it reaches the callback
			// whatever the outcome.
			SdkConfig.payCallback.orderCreated(payResult.getOutTradeNo());

			// Only 9000 finishes PayActivity. 6001 maps to canceled and any other status to
			// failed, and both of these leave the activity open.
			if (TextUtils.equals(resultStatus, "9000")) {
				SdkConfig.payCallback.succeed("succeed",
						payResult.getOutTradeNo());
				payActivity.finish();
			} else {
				if (resultStatus.equals("6001")) {
					SdkConfig.payCallback.canceled("canceled",
							"ali pay canceled");
				} else {
					SdkConfig.payCallback.failed("failed",
							"ali pay failed");
				}
			}
		}
			break;
		case 1001:
			try {
				JSONObject object = (JSONObject) msg.obj;
				final String appID = object.getString("appid");
				final String noncestr = object.getString("noncestr");
				final String partnerID = object.getString("partnerid");
				final String prepayID = object.getString("prepayid");
				final String signString = object.getString("sign");
				final String ts = object.getString("timestamp");

				payActivity.tradeId = object.getString("outtradeno");

				// orderCreated runs before the empty check below, so the callback can receive a
				// null or empty order number followed by failed.
				SdkConfig.payCallback.orderCreated(payActivity.tradeId);

				final PayReq request = new PayReq();

				request.appId = appID;
				request.partnerId = partnerID;
				request.prepayId = prepayID;
				request.nonceStr = noncestr;
				request.timeStamp = ts;
				// The package value is fixed rather than read from the reply.
				request.packageValue = "Sign=WXPay";
				request.sign = signString;

				if (null == payActivity.tradeId || payActivity.tradeId.equals("")) {
					SdkConfig.payCallback
							.failed("failed", "order number is null.");
				} else {
					SdkGlobal.wxApi.sendReq(request);
				}

			} catch (JSONException e) {
				Log.e("JSONException", e.toString() + "...outtradeno..."
						+ payActivity.tradeId);
				SdkConfig.payCallback.failed("-1000", e.toString());
			}
			break;
		case 1002:
			try {
				JSONObject object = (JSONObject) msg.obj;

				PayApi payApi = new PayApi();
				payApi.appId = object.getString("appid");
				payApi.nonce = object.getString("nonce_str");
				// getLong requires a numeric timestamp; a value that cannot be read as a number
				// lands in the -1000 branch.
				payApi.timeStamp = object.getLong("timestamp");
				payApi.tokenId = object.getString("prepay_id");
				payApi.pubAcc = "";
				payApi.pubAccHint = "";
				payApi.bargainorId = object.getString("partner_id");
				payApi.sig = object.getString("sign");
				payApi.sigType = object.getString("sign_type");

				payActivity.tradeId = object.getString("out_trade_no");
				// The callback scheme is the appId with a qwallet prefix, e.g. appid 123 gives
				// qwallet123.
				payApi.callbackScheme = "qwallet" + payApi.appId;
				payApi.serialNumber = payActivity.tradeId;

				SdkConfig.payCallback.orderCreated(payActivity.tradeId);

				if (null == payActivity.tradeId || payActivity.tradeId.equals("")) {
					SdkConfig.payCallback
							.failed("failed", "order number is null.");
				} else if (payApi.checkParams()) {
					SdkGlobal.qqApi.execApi(payApi);
				} else {
					SdkConfig.payCallback.failed("failed",
							"check qpay parameters error.");
				}
			} catch (JSONException e) {
				Log.e("JSONException", e.toString() + "...outtradeno..."
						+ payActivity.tradeId);
				SdkConfig.payCallback.failed("-1000", e.toString());
			}
			break;
		}
	}

}
