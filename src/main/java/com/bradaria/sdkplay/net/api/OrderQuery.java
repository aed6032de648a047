/*
 * Sends two kinds of order lookup, each carrying the current session access token, and hands the
 * server's reply to a handler that reports to the caller's Callback. An instance also serves as a
 * PhoneCodeCallback: when the phone-code step succeeds it reads a username and password from the
 * reply and logs in with them, so the login result reaches the same callback.
 */
package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.open.callback.Callback;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderQuery implements PhoneCodeCallback {

	private Callback callback;

	public OrderQuery() {

	}

	OrderQuery(Callback callback) {
		this.callback = callback;
	}

	/**
	 * The null check runs before any request is built, so a missing callback fails at once instead
	 * of when the reply arrives; the order number goes out as "outtradeno".
	 */
	public static void queryPaid(String orderNO, Callback callback) {
		if (callback == null) {
			throw new IllegalArgumentException("callback is null.");
		}

		RequestParams params = new RequestParams();
		params.put("outtradeno", orderNO);
		params.put("access_token", SessionManager.getAccessToken());
		ThirdPartLogin.searchPaidOrder(params, new QueryPaidHandler(callback));
	}

	public static void queryOrders(String userId, Callback callback) {
		if (callback == null) {
			throw new IllegalArgumentException("callback is null.");
		}

		RequestParams params = new RequestParams();
		// The token goes under "token" here but under "access_token" in queryPaid, and the app id
		// is added only here.
		params.put("token", SessionManager.getAccessToken());
		params.put("client_id", SdkConfig.appId);
		params.put("user_id",userId);

		ThirdPartLogin.searchOrder(params, new QueryOrdersHandler(callback));
	}

	@Override
	public final void onStart() {
	}

	public final void onCancel() {
		// 取消操作
	}

	@Override
	public final void onFailure(String errorcode, String errorMsg) {
		this.callback.failed(errorcode, errorMsg);
	}

	@Override
	public final void onNetworkError() {
		// Network errors always map to the fixed code "-1001" with the shared network-error
		// message.
		this.callback.failed("-1001", Messages.networkError);
	}

	@Override
	public final void onSuccess(JSONObject json) {
		String username = "";
		String password = "";
		// Both fields are required; if either is missing, the callback gets "-1000" with the
		// exception text and no login is attempted.
		try {
			username = json.getString("username");
			password = json.getString("password");
		} catch (JSONException e) {
			this.callback.failed("-1000", e.toString());
			return;
		}

		LoginApi.login(username, password, this.callback);
	}

}
