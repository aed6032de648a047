/*
 * A Runnable that reports a canceled payment to the current PayActivity's PayCallback with code
 * "canceled". It does nothing when there is no PayActivity instance or no callback.
 */
package com.bradaria.sdkplay.wxapi;

import com.bradaria.sdkplay.activity.PayActivity;

/**
 * WeChat pay was canceled: reports it with the trade id.
 */
final class PayCancelTask implements Runnable {

	@SuppressWarnings("unused")
	private BaseWXPayEntryActivity activity;

	PayCancelTask(BaseWXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PayActivity pay = PayActivity.getInstance();
		if (pay == null) {
			return;
		}
		if (pay.getPayCallback() != null) {
			// The trade id is passed in the msg slot of canceled(code, msg).
			pay.getPayCallback().canceled("canceled", pay.getTradeId());
		}
	}

}
