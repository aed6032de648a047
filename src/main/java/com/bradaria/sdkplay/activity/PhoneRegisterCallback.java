/*
 * Handles the verify-code request result for PhoneRegisterActivity. Failure and network error
 * re-enable code requests and show a toast. Success starts the activity's countdown timer and
 * records in SdkConfig that a code was requested.
 */
package com.bradaria.sdkplay.activity;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

final class PhoneRegisterCallback implements PhoneCodeCallback {

    private PhoneRegisterActivity activity;

    PhoneRegisterCallback(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String code, String message) {
        // Lets the user tap the code button again, since PhoneNumberClickListener sets this to
        // false before sending.
        activity.codeRequestAllowed = true;
        ToastUtils.showErrorCodeToast(activity.context, code);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Shows 60 at once; later ticks overwrite it through the activity's timerHandler.
        activity.timerText.setText("60");
        activity.countDownTimer.start();
        SdkConfig.verifyCodeRequested = true;
    }

    @Override
    public void onNetworkError() {
        activity.codeRequestAllowed = true;
        ToastUtils.showToast(Messages.requestFailedMessage);
    }
}
