/*
 * Reports the outcome of the real-name check: success with the anti-addiction flag and the user's
 * age, failure, or cancellation, each failure carrying a code and a message.
 */
package com.bradaria.sdkplay.open.callback;

public interface AuthCallback {

	/**
	 *  isCntrol:启动防沉迷标记　false为未启用防沉迷　true为启用防沉迷
	 *  age:用户年龄
	 */
	void onSucc(boolean isCntrol, int age);

	void onFail(String code, String message);

	void onCancel(String code, String message);
}
