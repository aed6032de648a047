/*
 * The general answer of an SDK request: success with the server's JSON, or failure with a code and
 * message.
 */
package com.bradaria.sdkplay.open.callback;

import org.json.JSONObject;

public interface Callback {

	void succeed(JSONObject json);

	void failed(String code, String msg);
}
