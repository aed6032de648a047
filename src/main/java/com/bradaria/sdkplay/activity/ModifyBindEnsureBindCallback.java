/*
 * Callback for the request that binds the new phone number. Failures only show a toast, which
 * leaves this screen open for another try. Success records the number in SdkConfig and closes
 * every SDK screen through ActivityStack.
 */
package com.bradaria.sdkplay.activity;

import org.json.JSONObject;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;

/**
 * The new number was bound: it becomes the bound number and the SDK's screens close.
 */
final class ModifyBindEnsureBindCallback implements PhoneCodeCallback {

	private ModifyBindEnsureActivity activity;
	private String mobile;

	ModifyBindEnsureBindCallback(ModifyBindEnsureActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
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
		// The number is recorded before finishAll, so it is in place once the screens are gone.
		SdkConfig.boundPhone = mobile;
		// Overwrites the phone kept by PhoneStorage with an empty string.
		PhoneStorage.savePhone(activity, "");
		ToastUtils.showToast(ResourceUtil.getString(activity, "bradaria_bind_success"));
		ActivityStack.finishAll();
	}

	@Override
	public final void onNetworkError() {
		ToastUtils.showToast(Messages.networkError);
	}

}
