package com.bradaria.sdkplay.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs Alipay's payV2 (it blocks, so not on the main thread) and hands the result map, with
 * "outtradeno" added, to PayHandler as message 1000.
 */
final class AlipayPayRunnable implements Runnable {

	private final PayCallback2 callback;
	private final String orderInfo;
	private final String outTradeno;

	AlipayPayRunnable(PayCallback2 callback, String orderInfo, String outTradeno) {
		this.callback = callback;
		this.orderInfo = orderInfo;
		this.outTradeno = outTradeno;
	}

	@Override
	public final void run() {
		Map<String, String> result = new PayTask(callback.payActivity).payV2(orderInfo, true);

		Map<String, String> map = new HashMap<String, String>();
		if (result != null) {
			map.putAll(result);
		}
		map.put("outtradeno", outTradeno);

		Message msg = new Message();
		msg.what = 1000;
		msg.obj = map;
		callback.payActivity.handler.sendMessage(msg);
	}

}
