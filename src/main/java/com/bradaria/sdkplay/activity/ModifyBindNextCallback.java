package com.bradaria.sdkplay.activity;

import android.content.Intent;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.ToastUtils;

/**
 * The bound number's code was checked: moves on to the screen for the new number.
 */
final class ModifyBindNextCallback implements PhoneCodeCallback {

        private ModifyBindActivity activity;

        ModifyBindNextCallback(ModifyBindActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showErrorCodeToast(activity, errorCode);
        }

        @Override
        public final void onSuccess(JSONObject jObject) {
                // The new number needs a code of its own, requested on the next screen.
                SdkConfig.verifyCodeRequested = false;
                Intent intent = new Intent(activity, ModifyBindEnsureActivity.class);
                activity.startActivity(intent);
        }

        @Override
        public final void onNetworkError() {
                ToastUtils.showToast(Messages.networkError);
        }

}
