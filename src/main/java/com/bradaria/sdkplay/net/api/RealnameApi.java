package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.open.callback.Callback;
import com.loopj.android.http.RequestParams;

/**
 * Real-name (anti-addiction) requests that answer a Callback; a network error fails with
 * ("-1001", Messages.networkError).
 */
public final class RealnameApi {

	private RealnameApi() {
	}

	/**
	 * Answers {holiday, date}: whether today (in China) is a weekend day or public holiday.
	 */
	public static void checkHoliday(Callback callback) {
		HttpClient2.post("holiday", new RequestParams(), new CallbackHandler(callback));
	}

	/**
	 * Answers the user's real-name state {authed, forced, age}.
	 */
	public static void checkRealname(String userId, Callback callback) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		HttpClient2.post("realname/state", params, new CallbackHandler(callback));
	}

	/**
	 * Answers {authed, forced, age}; refusals come as 112001 to 112005.
	 */
	public static void authenticate(String name, String idNumber, String userId, Callback callback) {
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("idNumber", idNumber);
		params.put("userId", userId);
		HttpClient2.post("realname/auth", params, new CallbackHandler(callback));
	}
}
