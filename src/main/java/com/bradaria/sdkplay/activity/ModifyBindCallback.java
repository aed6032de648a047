/*
 * Receives the result of the verification-code request for ModifyBindActivity and drives its
 * resend state. Success starts the 60-second countdown, while a failure or network error sets back
 * the request flag that the resend listener cleared, so the user can retry at once.
 */
package com.bradaria.sdkplay.activity;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

final class ModifyBindCallback implements PhoneCodeCallback {
        
        private ModifyBindActivity activity;
        
        ModifyBindCallback(ModifyBindActivity activity) {
               this.activity = activity;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onFailure(String errorCode, String errorMessage) {
        		// Set back here because no countdown runs after a failed request.
        		activity.codeRequestAllowed = true;
                ToastUtils.showErrorCodeToast(activity, errorCode);
        }

        @Override
        public final void onSuccess(JSONObject jObject) {
                // Shows 60 right away to match the fixed 60-second timer. codeRequestAllowed stays
                // false until the timer's onFinish.
                activity.verifyCodeTimer.setText("60");
                activity.countDownTimer.start();
                
        }

        @Override
        public final void onNetworkError() {
        		activity.codeRequestAllowed = true;
                ToastUtils.showToast(Messages.networkError);
        }

}
