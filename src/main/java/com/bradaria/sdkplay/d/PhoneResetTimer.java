package com.bradaria.sdkplay.d;

import android.os.CountDownTimer;
import android.os.Message;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Drives the code countdown; each tick goes to the fragment's handler.
 */
final class PhoneResetTimer extends CountDownTimer {
	private PhoneResetFragment owner;

	PhoneResetTimer(PhoneResetFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		owner = fragment;
	}

	@Override
	public final void onFinish() {
		owner.codeTimerView.setText(ResourceUtil.getString(owner.context, "bradaria_get_verify_code"));
		// Another code may be requested now.
		owner.codeRequestAllowed = true;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// The handler is dropped in onDestroy.
		if (owner.uiHandler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = PhoneResetFragment.countdownMessage;
		// The cast fits, since the remaining time never exceeds 60000.
		msg.arg1 = (int) millisUntilFinished;
		owner.uiHandler.sendMessage(msg);
	}
}
