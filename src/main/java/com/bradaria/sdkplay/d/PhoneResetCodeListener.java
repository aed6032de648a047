/*
 * Handles taps on the reset screen's code-timer view. It checks the typed phone and, while the
 * fragment allows a request, blocks further requests, marks a code as requested, stores the phone
 * and asks the fragment to send the code.
 */
package com.bradaria.sdkplay.d;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

final class PhoneResetCodeListener implements View.OnClickListener {
	private PhoneResetFragment owner;

	PhoneResetCodeListener(PhoneResetFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		String phone = owner.phoneField.getText().toString();
		// An empty field fails the pattern too, so it gets the illegal-phone prompt.
		if (!PhoneResetFragment.isPhoneValid(phone)) {
			ToastUtils.showToast(ResourceUtil.getString(owner.context,
					"bradaria_prompt_phone_illegal"));
			return;
		}
		if (phone.length() != 11 || !phone.startsWith("1")) {
			ToastUtils.showToast(ResourceUtil.getString(owner.context,
					"bradaria_prompt_phone_error"));
			return;
		}
		if (owner.codeRequestAllowed) {
			owner.codeRequestAllowed = false;
			SdkConfig.verifyCodeRequested = true;
			PhoneStorage.savePhone(owner.context, phone);
			owner.requestVerifyCode(phone);
		}
	}
}
