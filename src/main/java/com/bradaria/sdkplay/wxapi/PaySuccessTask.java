package com.bradaria.sdkplay.wxapi;

import com.bradaria.sdkplay.activity.PayActivity;

/**
 * WeChat pay succeeded: reports it with the trade id and closes PayActivity.
 */
final class PaySuccessTask implements Runnable {

	@SuppressWarnings("unused")
	private BaseWXPayEntryActivity activity;

	PaySuccessTask(BaseWXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PayActivity pay = PayActivity.getInstance();
		if (pay == null) {
			return;
		}
		if (pay.getPayCallback() != null) {
			pay.getPayCallback().succeed("succeed", pay.getTradeId());
		}
		pay.finish();
	}

}
