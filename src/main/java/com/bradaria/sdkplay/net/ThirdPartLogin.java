package com.bradaria.sdkplay.net;

import com.loopj.android.http.RequestParams;

/**
 * The SDK server's requests for accounts, codes, phones and orders. Requests of the logged-in
 * user carry its session token (SessionManager).
 */
public final class ThirdPartLogin {

	private ThirdPartLogin() {
	}

	/**
	 * params: type ("phone") and credential (the number); the server sends a code to it.
	 */
	public static void sendVerificationCode(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("code/send", params, callback);
	}

	public static void checkVerificationCode(String phone, String code, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("code", code);
		HttpClient2.post("code/check", params, callback);
	}

	/**
	 * A new account named by the phone.
	 */
	public static void registerByPhone(String phone, String password, String code, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("password", password);
		params.put("code", code);
		HttpClient2.post("user/register", params, callback);
	}

	/**
	 * The logged-in user's phone becomes this one.
	 */
	public static void changeBindPhone(String phone, String code, PhoneCodeCallback callback) {
		RequestParams params = withToken();
		params.put("phone", phone);
		params.put("code", code);
		HttpClient2.post("user/change_phone", params, callback);
	}

	/**
	 * The logged-in user, which has no phone yet, gets this one and the password.
	 */
	public static void bindPhone(String phone, String password, String code, PhoneCodeCallback callback) {
		RequestParams params = withToken();
		params.put("phone", phone);
		params.put("password", password);
		params.put("code", code);
		HttpClient2.post("user/bind_phone", params, callback);
	}

	/**
	 * New password for the account of that phone; answers its user JSON.
	 */
	public static void resetPassword(String phone, String password, String code, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("password", password);
		params.put("code", code);
		HttpClient2.post("user/reset_password", params, callback);
	}

	/**
	 * Answers the user JSON with a session token.
	 */
	public static void login(String userName, String password, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("userName", userName);
		params.put("password", password);
		HttpClient2.post("user/login", params, callback);
	}

	/**
	 * The tourist of this device (created on its first login); answers the user JSON with its
	 * token and password.
	 */
	public static void touristLogin(String deviceInfo, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("deviceInfo", deviceInfo);
		HttpClient2.post("user/tourist", params, callback);
	}

	/**
	 * The account of that third party's id (created on its first login), with a token.
	 */
	public static void thirdPartLogin(String typeName, String id, PhoneCodeCallback callback) {
		RequestParams params = new RequestParams();
		params.put("type", typeName);
		params.put("id", id);
		HttpClient2.post("user/third_login", params, callback);
	}

	/**
	 * Answers {orderInfo, outtradeno}.
	 */
	public static void payAlipay(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("pay/alipay", params, callback);
	}

	/**
	 * Answers {appid, noncestr, partnerid, prepayid, package, sign, timestamp, outtradeno}.
	 */
	public static void payWechat(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("pay/wechat", params, callback);
	}

	/**
	 * Answers {appid, nonce_str, timestamp, prepay_id, partner_id, sign, sign_type, out_trade_no}.
	 */
	public static void payQpay(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("pay/qpay", params, callback);
	}

	/**
	 * params: token, user_id; answers {userId, count, orders: [...]}.
	 */
	public static void searchOrder(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("order/search", params, callback);
	}

	/**
	 * params: access_token, outtradeno; answers that order with its "paid" flag.
	 */
	public static void searchPaidOrder(RequestParams params, PhoneCodeCallback callback) {
		HttpClient2.post("order/paid", params, callback);
	}

	static RequestParams withToken() {
		RequestParams params = new RequestParams();
		params.put("token", SessionManager.getAccessToken());
		return params;
	}
}
