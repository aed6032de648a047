package com.bradaria.sdkplay.activity;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONObject;

/**
 * The real-name state fetched after a successful authentication: reports it to the auth callback
 * and closes the authentication screen.
 */
final class RealnameResultCallback implements Callback {

    final RealnameAuthCallback callback;

    RealnameResultCallback(RealnameAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void failed(String code, String msg) {
        ToastUtils.showToast(msg);
        if (SdkConfig.authCallback != null) {
            SdkConfig.authCallback.onFail(code, msg);
        }
    }

    @Override
    public void succeed(JSONObject json) {
        SdkConfig.realNameForced = json.optBoolean("forced", false);
        // Without the server's age, it comes from the id number just authenticated, which the
        // callback holds as realName.
        int age = json.has("age") ? json.optInt("age") : callback.activity.getAge(callback.idNumber);
        if (SdkConfig.authCallback != null) {
            SdkConfig.authCallback.onSucc(SdkConfig.realNameForced, age);
        }
        callback.activity.finish();
    }

}
