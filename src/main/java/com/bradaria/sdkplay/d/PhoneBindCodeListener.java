/*
 * Handles taps on the bind screen's code-timer view. It checks the typed phone, then, if the
 * fragment still allows a request, blocks further requests, marks a code as requested, stores the
 * phone and asks the fragment to send the code.
 */
package com.bradaria.sdkplay.d;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

final class PhoneBindCodeListener implements View.OnClickListener {
	private PhoneBindFragment owner;

	PhoneBindCodeListener(PhoneBindFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		String phone = owner.phoneField.getText().toString();
		if (phone.equals("")) {
			ToastUtils.showToast("请输入手机号");
			return;
		}
		if (!PhoneBindFragment.isPhoneValid(phone)) {
			ToastUtils.showToast(ResourceUtil.getString(owner.context, "bradaria_prompt_phone_illegal"));
			return;
		}
		if (phone.length() != 11 || !phone.startsWith("1")) {
			ToastUtils.showToast(ResourceUtil.getString(owner.context, "bradaria_prompt_phone_error"));
			return;
		}
		// Clearing codeRequestAllowed first means repeated taps send nothing while it stays false;
		// the stored phone is what PhoneBindSubmitListener later compares against.
		if (owner.codeRequestAllowed) {
			owner.codeRequestAllowed = false;
			SdkConfig.verifyCodeRequested = true;
			PhoneStorage.savePhone(owner.context, phone);
			owner.requestVerifyCode(phone);
		}
	}
}
