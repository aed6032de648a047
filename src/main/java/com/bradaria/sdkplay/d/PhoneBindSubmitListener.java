/*
 * Runs the bind screen's submit. After skipping rapid repeat taps and running validateInput, it
 * requires the accepted agreement, a phone matching isPhoneValid, a requested code, and the same
 * phone that was stored when the code was requested, then calls LoginManager.bindPhone with phone,
 * password and code. Each failed check shows one toast and stops.
 */
package com.bradaria.sdkplay.d;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

final class PhoneBindSubmitListener implements View.OnClickListener {
	private PhoneBindFragment owner;

	PhoneBindSubmitListener(PhoneBindFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (ResourceUtil.isFastClick()) {
			return;
		}
		if (!owner.validateInput())
			return;
		if (SdkConfig.agreementAccepted) {
			if (PhoneBindFragment.isPhoneValid(owner.phoneField.getText().toString())) {
				// PhoneStorage holds the phone saved by PhoneBindCodeListener, so a number edited
				// after requesting a code is caught here.
				String phone = PhoneStorage.getPhone(owner.context);
				if (SdkConfig.verifyCodeRequested) {
					if (!owner.phoneField.getText().toString().equals(phone)) {
						ToastUtils.showSafeToast(owner.context, "手机号与获取验证码的手机号不一致");
						return;
					}
					LoginManager.bindPhone(owner.phoneField.getText().toString(), owner.passwordField.getText()
							.toString(), owner.codeField.getText().toString());
				} else {
					ToastUtils.showSafeToast(owner.context, "请先获取验证码");
					return;
				}
			} else {
				ToastUtils.showErrorCodeToast(owner.context,
						ResourceUtil.getString(owner.context, "bradaria_prompt_phone_illegal"));
				return;
			}
		} else {
			ToastUtils.showSafeToast(owner.context, "注册前先同意《用户注册许可使用协议》");
			return;
		}
	}
}
