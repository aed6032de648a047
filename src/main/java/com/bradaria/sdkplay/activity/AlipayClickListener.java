package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Creates an Alipay order. The loading dialog shows until PayCallback2 has the server's answer.
 */
final class AlipayClickListener implements View.OnClickListener {

	private PayActivity payActivity;

	AlipayClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void onClick(View v) {
		if (ResourceUtil.isFastClick()) {
			return;
		}
		LoadingDialog.showLoading(payActivity, ResourceUtil.getStringId(payActivity, "bradaria_loading"));
		payActivity.payByAlipay();
	}

}
