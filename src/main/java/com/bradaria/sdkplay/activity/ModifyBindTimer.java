/*
 * Runs the 60-second resend countdown for ModifyBindActivity, started by
 * ModifyBindCallback.onSuccess. Ticks are forwarded to the activity's handler rather than touching
 * views here, and onFinish restores the get-code text and sets codeRequestAllowed so a new code
 * can be requested.
 */
package com.bradaria.sdkplay.activity;

import android.os.CountDownTimer;
import android.os.Message;

import com.bradaria.sdkplay.utils.ResourceUtil;

final class ModifyBindTimer extends CountDownTimer {
        
        private ModifyBindActivity activity;
        
        ModifyBindTimer(ModifyBindActivity activity , long millisInFuture, long countDownInterval) {
                super(60000, 1000);
                this.activity = activity;
        }

        @Override
        public final void onFinish() {
        	activity.verifyCodeTimer.setText(ResourceUtil.getString(activity, "bradaria_get_verify_code"));
        	activity.codeRequestAllowed = true;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
                Message msg = new Message();
                msg.what = ModifyBindActivity.countdownMessage;
                msg.arg1 = (int) millisUntilFinished;
                // arg1 carries the remaining milliseconds, for example about 30000 halfway
                // through.
                activity.timerHandler.sendMessage(msg);
        }
        
}
