/*
 * Counts down the resend wait on the confirm screen: each one-second tick posts the remaining
 * milliseconds to the activity's handler, and finishing restores the button text and allows a new
 * code request.
 */
package com.bradaria.sdkplay.activity;

import android.os.CountDownTimer;
import android.os.Message;

import com.bradaria.sdkplay.utils.ResourceUtil;

final class ModifyBindEnsureTimer extends CountDownTimer {
	
	private ModifyBindEnsureActivity activity;
	
	ModifyBindEnsureTimer(ModifyBindEnsureActivity activity,
			long millisInFuture, long countDownInterval) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.timerText.setText(ResourceUtil.getString(activity, "bradaria_get_verify_code"));
		activity.codeRequestAllowed = true;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		Message msg = new Message();
		msg.what = ModifyBindEnsureActivity.countdownMessage;
		// The remaining time fits an int, since it is at most 60000.
		msg.arg1 = (int) millisUntilFinished;
		activity.timerHandler.sendMessage(msg);
	}

}
