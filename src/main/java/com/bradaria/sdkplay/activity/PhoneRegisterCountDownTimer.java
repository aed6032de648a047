/*
 * Runs a sixty-second countdown with one-second ticks for the verify-code button. Each tick posts
 * the remaining milliseconds to the activity's timerHandler. On finish, the label returns to the
 * get-code text and code requests are allowed again.
 */
package com.bradaria.sdkplay.activity;

import android.os.CountDownTimer;
import android.os.Message;

import com.bradaria.sdkplay.utils.ResourceUtil;

final class PhoneRegisterCountDownTimer extends CountDownTimer {

    private PhoneRegisterActivity activity;


    PhoneRegisterCountDownTimer(PhoneRegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(60 * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerText.setText(ResourceUtil.getStringId(activity, "bradaria_get_verify_code"));
        activity.codeRequestAllowed = true;
    }

    @Override
    public void onTick(long millis) {
        // The handler is dropped in onDestroy.
        if (activity.timerHandler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = PhoneRegisterActivity.countdownMessage;
        // The remaining time never exceeds 60000 ms, so the int cast is exact; for example, 45300
        // is later shown as 45.
        msg.arg1 = (int) millis;
        activity.timerHandler.sendMessage(msg);
    }
}
