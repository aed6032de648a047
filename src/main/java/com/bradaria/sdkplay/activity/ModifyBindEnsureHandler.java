package com.bradaria.sdkplay.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Updates the confirm-new-binding countdown label on the looper it is given.
 */
final class ModifyBindEnsureHandler extends Handler {

	private ModifyBindEnsureActivity activity;

	ModifyBindEnsureHandler(ModifyBindEnsureActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == ModifyBindEnsureActivity.countdownMessage) {
			// arg1 holds the remaining milliseconds.
			activity.timerText.setText(msg.arg1 / 1000 + "");
		}
	}

}
