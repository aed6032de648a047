/*
 * Sends a verification code to the phone typed on the confirm screen, but only while
 * codeRequestAllowed is true. The flag is cleared before the request, so further taps do nothing
 * until a callback or the timer sets it back.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.ToastUtils;

final class ModifyBindEnsureResendListener implements View.OnClickListener {

	private ModifyBindEnsureActivity activity;

	ModifyBindEnsureResendListener(ModifyBindEnsureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// With an empty phone field it returns before clearing codeRequestAllowed, so resend
		// stays enabled.
		if (activity.codeRequestAllowed) {
			if (activity.accountInput.getText().toString().equals("")) {
				ToastUtils.showSafeToast(activity.context, "请先填入手机号再获取验证码");
				return;
			}
			activity.codeRequestAllowed = false;
			SdkConfig.verifyCodeRequested = true;
			activity.requestVerifyCode(activity.accountInput.getText().toString());
		}
	}

}
