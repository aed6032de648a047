/*
 * A Runnable that reports a failed payment to the current PayActivity's PayCallback with code
 * "failed". It does nothing when there is no PayActivity instance or no callback.
 */
package com.bradaria.sdkplay.wxapi;

import com.bradaria.sdkplay.activity.PayActivity;

/**
 * WeChat pay failed: reports it with the trade id.
 */
final class PayFailTask implements Runnable {

	@SuppressWarnings("unused")
	private BaseWXPayEntryActivity activity;

	PayFailTask(BaseWXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PayActivity pay = PayActivity.getInstance();
		if (pay == null) {
			return;
		}
		if (pay.getPayCallback() != null) {
			// The trade id is passed in the msg slot of failed(code, msg).
			pay.getPayCallback().failed("failed", pay.getTradeId());
		}
	}

}
