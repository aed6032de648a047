package com.bradaria.sdkplay.net;

import org.json.JSONObject;

/**
 * Answer of one request to the SDK's server (or of a plain GET): onSuccess with the data of a
 * successful answer, onFailure with the server's error code and message, onNetworkError when no
 * answer came.
 */
public interface PhoneCodeCallback {

	void onStart();

	void onSuccess(JSONObject json);

	void onFailure(String code, String msg);

	void onNetworkError();
}
