package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.utils.UserCache;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * Login and user requests that answer a Callback; a network error fails with ("-1001",
 * Messages.networkError).
 */
public final class LoginApi {

	private LoginApi() {
	}

	/**
	 * On success the session token and user id are kept, then callback.succeed gets the user
	 * JSON (userId, userName, nickName, phone, userType, avatorUrl, description, token).
	 */
	public static void login(String name, String password, final Callback callback) {
		ThirdPartLogin.login(name, password, new PhoneCodeCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(JSONObject json) {
				SessionManager.setAccessToken(json.optString("token"));
				UserCache.setUserId(json.optString("userId"));
				SdkConfig.boundPhone = json.optString("phone");
				callback.succeed(json);
			}

			@Override
			public void onFailure(String code, String msg) {
				callback.failed(code, msg);
			}

			@Override
			public void onNetworkError() {
				callback.failed("-1001", Messages.networkError);
			}
		});
	}

	/**
	 * Answers {time}: the server's clock in milliseconds.
	 */
	public static void getServerTime(Callback callback) {
		HttpClient2.post("time", new RequestParams(), new CallbackHandler(callback));
	}

	/**
	 * Changes the logged-in user's info; answers its user JSON.
	 */
	public static void modifyUserInfo(String nickName, String avatarUrl, String sex, String phone, String desc, Callback callback) {
		RequestParams params = new RequestParams();
		params.put("token", SessionManager.getAccessToken());
		params.put("nickName", nickName);
		params.put("avatorUrl", avatarUrl);
		params.put("sex", sex);
		params.put("phone", phone);
		params.put("description", desc);
		HttpClient2.post("user/modify", params, new CallbackHandler(callback));
	}

	/**
	 * The server finds the tourist that token names, or creates one (a new one when token is
	 * null), and answers its username and password, which OrderQuery logs in with.
	 */
	public static void uniqueTouristLogin(String token, Callback callback) {
		RequestParams params = new RequestParams();
		params.put("token", token);
		HttpClient2.post("user/unique_tourist", params, new OrderQuery(callback));
	}
}
