/*
 * Runs on the given looper and writes each countdown message's arg1 milliseconds as whole seconds
 * to timerText, so 45300 becomes 45; other message codes are ignored.
 */
package com.bradaria.sdkplay.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PhoneRegisterHandler extends Handler {

    private PhoneRegisterActivity activity;

    PhoneRegisterHandler(PhoneRegisterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == PhoneRegisterActivity.countdownMessage) {
            activity.timerText.setText(msg.arg1 / 1000 + "");
        }
    }
}
