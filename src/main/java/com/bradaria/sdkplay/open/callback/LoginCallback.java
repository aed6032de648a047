/*
 * The outcome of a login: succeed with a tag and the User, or failed or canceled with a code and
 * message.
 */
package com.bradaria.sdkplay.open.callback;

import com.bradaria.sdkplay.open.info.User;

public interface LoginCallback {

	void succeed(String tag, User user);

	void failed(String code, String msg);

	void canceled(String code, String msg);
}
