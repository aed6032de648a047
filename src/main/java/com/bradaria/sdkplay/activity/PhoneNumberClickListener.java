package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ToastUtils;

/**
 * Checks the typed number and requests a verify code. codeRequestAllowed true means a request may
 * be sent; it stays false until PhoneRegisterCallback fails or the countdown finishes.
 */
final class PhoneNumberClickListener implements View.OnClickListener {

    private PhoneRegisterActivity activity;

    PhoneNumberClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 拿出号码
        String number = activity.accountInput.getText().toString();
        if (!activity.isChinaPhoneLegal(number)) {
            ToastUtils.showToastRes(ResourceUtil.getStringId(activity, "bradaria_prompt_phone_illegal"));
            return;
        }

        // A second check after isChinaPhoneLegal: exactly 11 characters starting with 1, with its
        // own message.
        if (number.length() != 11 || !number.startsWith("1")) {
            ToastUtils.showToastRes(ResourceUtil.getStringId(activity, "bradaria_prompt_phone_error"));
            return;
        }

        // 按键是否可用
        if (activity.codeRequestAllowed) {
            // 锁定按键
            activity.codeRequestAllowed = false;

            // 手机记录
            PhoneStorage.savePhone(activity.context, number);

            // 请求接口
            activity.requestVerifyCode(number);
        }
    }
}
