package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.open.callback.Callback;

import org.json.JSONObject;

/**
 * Hands a request's answer to a Callback as it is. A network error fails with ("-1001", Messages.networkError).
 */
class CallbackHandler implements PhoneCodeCallback {

	private final Callback callback;

	CallbackHandler(Callback callback) {
		this.callback = callback;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(JSONObject json) {
		callback.succeed(json);
	}

	@Override
	public final void onFailure(String code, String msg) {
		callback.failed(code, msg);
	}

	@Override
	public final void onNetworkError() {
		callback.failed("-1001", Messages.networkError);
	}
}
