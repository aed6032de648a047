package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Starts WeChat pay. No loading dialog here: payByWechat may stop at once with a prompt.
 */
final class WechatClickListener implements View.OnClickListener {

	private PayActivity payActivity;

	WechatClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void onClick(View v) {
		if (ResourceUtil.isFastClick()) {
			return;
		}
		payActivity.payByWechat();
	}

}
