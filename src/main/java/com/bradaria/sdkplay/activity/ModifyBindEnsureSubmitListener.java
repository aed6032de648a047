package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

final class ModifyBindEnsureSubmitListener implements View.OnClickListener {

	private ModifyBindEnsureActivity activity;

	ModifyBindEnsureSubmitListener(ModifyBindEnsureActivity activity) {
		this.activity = activity;
	}

	/**
	 * Submits the entered account and password text once the tap passes the fast-click and
	 * validateInput() checks.
	 */
	@Override
	public final void onClick(View v) {
		if (ResourceUtil.isFastClick() || !activity.validateInput()) {
			return;
		}

		activity.modifyBind(activity.accountInput.getText().toString() , activity.verifyCodeInput.getText().toString());
		
	}

}
