package com.bradaria.sdkplay.d;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.utils.ToastUtils;

/**
 * Answer of the bind screen's code request: a sent code starts the countdown.
 */
final class PhoneCodeCallback implements com.bradaria.sdkplay.net.PhoneCodeCallback {
	private PhoneBindFragment owner;

	PhoneCodeCallback(PhoneBindFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(String code, String msg) {
		// Another request is allowed after a failure.
		owner.codeRequestAllowed = true;
		ToastUtils.showErrorCodeToast(owner.context, code);
	}

	@Override
	public final void onSuccess(JSONObject json) {
		// Shows the full 60 seconds until the first tick arrives.
		owner.codeTimerView.setText("60");
		owner.codeCountDownTimer.start();
	}

	@Override
	public final void onNetworkError() {
		owner.codeRequestAllowed = true;
		ToastUtils.showToast(Messages.networkError);
	}
}
