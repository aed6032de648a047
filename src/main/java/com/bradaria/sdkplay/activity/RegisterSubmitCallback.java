/*
 * Callback for the phone-registration request. An error code becomes a toast through the
 * activity's context, and a network failure shows the shared message.
 */
package com.bradaria.sdkplay.activity;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

/**
 * Answer of the phone registration: a registered account logs in at once.
 */
final class RegisterSubmitCallback implements PhoneCodeCallback {

    private PhoneRegisterActivity activity;

    RegisterSubmitCallback(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String code, String message) {
        ToastUtils.showErrorCodeToast(activity.context, code);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The response JSON is not read; success hands straight over to the activity's own
        // login().
        activity.login();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showToast(Messages.networkError);
    }
}
