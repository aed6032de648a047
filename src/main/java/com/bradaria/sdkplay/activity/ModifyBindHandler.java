package com.bradaria.sdkplay.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Updates the modify-bind countdown label on the looper it is given.
 */
final class ModifyBindHandler extends Handler {

        private ModifyBindActivity activity;

        ModifyBindHandler(ModifyBindActivity activity, Looper looper) {
                super(looper);
                this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ModifyBindActivity.countdownMessage) {
                        // arg1 holds the remaining milliseconds.
                        activity.verifyCodeTimer.setText(msg.arg1 / 1000 + "");
                }
        }

}
