package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Starts QQ wallet pay. No loading dialog here: payByQpay may stop at once with a prompt.
 */
final class QpayClickListener implements View.OnClickListener {

	private PayActivity payActivity;

	QpayClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void onClick(View v) {
		if (ResourceUtil.isFastClick()) {
			return;
		}
		payActivity.payByQpay();
	}

}
