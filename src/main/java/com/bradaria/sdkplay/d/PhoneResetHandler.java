package com.bradaria.sdkplay.d;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Updates the code countdown label on the looper it is given.
 */
final class PhoneResetHandler extends Handler {
	private PhoneResetFragment owner;

	PhoneResetHandler(PhoneResetFragment fragment, Looper looper) {
		super(looper);
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == PhoneResetFragment.countdownMessage) {
			// arg1 holds the remaining milliseconds; 59000 shows "59".
			owner.codeTimerView.setText(msg.arg1 / 1000 + "");
		}
	}
}
