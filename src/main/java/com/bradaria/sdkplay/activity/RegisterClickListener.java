/*
 * Handles the register button for PhoneRegisterActivity, skipping rapid repeat clicks before any
 * check runs.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

final class RegisterClickListener implements View.OnClickListener {

    private PhoneRegisterActivity activity;

    RegisterClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 防止连续点击
        if (ResourceUtil.isFastClick())
            return;

        // Nothing is shown here when validateInput returns false.
        if (activity.validateInput()) {
            // Registration needs valid input and the accepted agreement; otherwise the agreement
            // prompt is shown.
            if (SdkConfig.agreementAccepted) {
                // BindActivity sets this flag in onCreate, so once that screen has opened in this
                // process, the agreement prompt is skipped.
                activity.phoneRegister();
            } else {
                ToastUtils.showToast("注册前先同意《用户注册许可使用协议》");
            }
        }
    }
}
