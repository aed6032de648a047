/*
 * Runs the reset screen's submit. After skipping rapid repeat taps and running validateInput, it
 * needs a requested code, a phone matching isPhoneValid, and the same phone stored when the code
 * was requested, then calls LoginManager.resetPassword with phone, password and code. Unlike the
 * bind screen there is no agreement check, and each failed check shows one toast and stops.
 */
package com.bradaria.sdkplay.d;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

final class PhoneResetSubmitListener implements View.OnClickListener {
	private PhoneResetFragment owner;

	PhoneResetSubmitListener(PhoneResetFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (ResourceUtil.isFastClick()) {
			return;
		}
		if (!owner.validateInput())
			return;
		if (SdkConfig.verifyCodeRequested) {
			if (!PhoneResetFragment.isPhoneValid(owner.phoneField.getText()
					.toString())) {
				ToastUtils.showToast(
						ResourceUtil.getString(owner.context,
								"bradaria_prompt_phone_illegal"));
				return;

			}

			String phone = PhoneStorage.getPhone(owner.context);
			if (!owner.phoneField.getText().toString().equals(phone)) {
				ToastUtils.showToast("当前注册的手机号与获取验证码的手机号不一致");
				return;
			}
			LoginManager.resetPassword(owner.phoneField.getText().toString(),
					owner.passwordField.getText().toString(),
					owner.codeField.getText().toString());

		} else {
			ToastUtils.showSafeToast(owner.context, "请先获取验证码");
			return;
		}
	}
}
