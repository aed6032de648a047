/*
 * Exercises the SDK's server calls end to end against the stub server: each test calls
 * IceLoginPayHelper, ThirdPartLogin or RealnameApi and checks the JSON or error code that comes
 * back. Every call goes through ask, which hands it a fresh Answer that accepts all three callback
 * shapes and waits until a result or an error code is set; ok and code narrow that to the success
 * JSON or the error code. Calls that need a session, such as payments and user edits, run after a
 * tourist or phone login, because payParams reads the token and user id that login leaves in
 * SessionManager and UserCache.
 */
package com.bradaria.sdkplay.net;

import com.bradaria.sdkplay.SdkTestCase;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.api.RealnameApi;
import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.callback.AuthCallback;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.utils.UserCache;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The game's calls through IceLoginPayHelper against the stub server, and the server's rules they rest on.
 */
public class NetworkTest extends SdkTestCase {

	/** Takes an answer as a Callback, a PhoneCodeCallback or an AuthCallback. */
	static final class Answer implements Callback, PhoneCodeCallback, AuthCallback {
		/**
		 * Set by every success path; a non-null json or code is what ends the wait in ask.
		 */
		JSONObject json;
		/**
		 * Error code from any failure path; null after a success, which ok asserts.
		 */
		String code;
		String msg;

		public void succeed(JSONObject j) {
			json = j;
		}

		public void failed(String c, String m) {
			code = c;
			msg = m;
		}

		public void onStart() {
		}

		public void onSuccess(JSONObject j) {
			json = j;
		}

		public void onFailure(String c, String m) {
			failed(c, m);
		}

		public void onNetworkError() {
			// Recorded as code "net", which differs from the "-1001" the server-down test expects,
			// so that test passes only when network errors arrive through failed or onFailure.
			failed("net", null);
		}

		public void onSucc(boolean forced, int age) {
			// An empty object rather than null, so ask stops waiting; the realname outcome is kept
			// in msg as "forced age", for example "true 17".
			json = new JSONObject();
			msg = forced + " " + age;
		}

		public void onFail(String c, String m) {
			failed(c, m);
		}

		public void onCancel(String c, String m) {
			// Every cancel is recorded under code "cancel", whatever code the SDK passed.
			failed("cancel", m);
		}
	}

	interface Call {
		void run(Answer a) throws Exception;
	}

	/**
	 * The call may answer after run returns, so the fields are read only once await sees one of
	 * them set.
	 */
	static Answer ask(Call call) throws Exception {
		final Answer a = new Answer();
		call.run(a);
		await(() -> a.json != null || a.code != null);
		return a;
	}

	static JSONObject ok(Call call) throws Exception {
		Answer a = ask(call);
		// Fails the test on any error code, so a JSON result is returned only on success.
		assertEquals(null, a.code);
		return a.json;
	}

	static String code(Call call) throws Exception {
		// Returns null if the call succeeded, so callers compare it with the code they expect.
		return ask(call).code;
	}

	void sendCode(String phone) throws Exception {
		RequestParams p = new RequestParams();
		p.put("type", "phone");
		p.put("credential", phone);
		// Type "phone" with the number as credential asks the server to issue a code for that
		// number, which server.lastCode reads back.
		ok(a -> ThirdPartLogin.sendVerificationCode(p, a));
	}

	/** Registers as PhoneRegisterActivity does: a code to the number, then the account. */
	String register(String phone, String password) throws Exception {
		sendCode(phone);
		// Uses the code the stub server just issued, so it must follow sendCode; the returned
		// userId is what later login answers are checked against.
		return ok(a -> ThirdPartLogin.registerByPhone(phone, password, server.lastCode(phone), a)).getString("userId");
	}

	/** The params PayActivity sends to create an order. */
	static RequestParams payParams() {
		RequestParams p = new RequestParams();
		p.put("cp_order_id", "cp-1");
		p.put("notify_url", "http://127.0.0.1/notify");
		p.put("pay_sign_type", "md5");
		p.put("pay_sign", "x");
		p.put("channel", SdkConfig.channelName);
		// The token and user id are read when payParams is called, so it must come after a login,
		// which sets both.
		p.put("access_token", SessionManager.getAccessToken());
		p.put("client_id", SdkConfig.appId);
		p.put("user_id", UserCache.getUserId());
		p.put("prop_id", "gem_10");
		return p;
	}

	@Test
	public void loginAnswersTheUserAndRefusesAWrongPassword() throws Exception {
		String id = register("13800000001", "secret1");
		JSONObject user = ok(a -> IceLoginPayHelper.login("13800000001", "secret1", a));
		assertEquals(id, user.getString("userId"));
		assertEquals("13800000001", user.getString("userName"));
		assertEquals("13800000001", user.getString("phone"));
		assertFalse(user.getString("token").isEmpty());
		// Login stores the token as the session token and the id in UserCache, which later calls
		// such as payParams read.
		assertEquals(user.getString("token"), SessionManager.getAccessToken());
		assertEquals(id, UserCache.getUserId());

		// Same number with the wrong password: the server answers code 100034 instead of a user.
		assertEquals("100034", code(a -> IceLoginPayHelper.login("13800000001", "secret2", a)));
	}

	@Test
	public void uniqueTouristIsCreatedFoundByItsTokenAndLoggedIn() throws Exception {
		JSONObject first = ok(a -> IceLoginPayHelper.uniqueTouristLogin("device-key-1", a));
		// The same device key twice returns the same tourist account.
		JSONObject again = ok(a -> IceLoginPayHelper.uniqueTouristLogin("device-key-1", a));
		assertEquals(first.getString("userId"), again.getString("userId"));
		assertEquals(first.getString("userName"), again.getString("userName"));
		assertEquals("tourist", first.getString("userType"));

		// Without a key a new tourist is created, and it becomes the current session.
		JSONObject fresh = ok(a -> IceLoginPayHelper.uniqueTouristLogin(a));
		assertNotEquals(first.getString("userId"), fresh.getString("userId"));
		assertEquals(fresh.getString("token"), SessionManager.getAccessToken());
		assertEquals(fresh.getString("userId"), UserCache.getUserId());
	}

	@Test
	public void serverTimeAndHolidayCheck() throws Exception {
		long before = System.currentTimeMillis();
		long time = ok(IceLoginPayHelper::getServerTime).getLong("time");
		// A one-second margin on both sides allows for the round trip and clock rounding.
		assertTrue(time >= before - 1000 && time <= System.currentTimeMillis() + 1000);

		server.setToday(LocalDate.of(2025, 3, 8)); // a Saturday
		assertTrue(ok(IceLoginPayHelper::holidayCheck).getBoolean("holiday"));
		server.setToday(LocalDate.of(2025, 3, 12)); // a Wednesday
		assertFalse(ok(IceLoginPayHelper::holidayCheck).getBoolean("holiday"));
	}

	@Test
	public void modifyUserInfoChangesTheLoggedInUser() throws Exception {
		// modifyUserInfo acts on the logged-in user, so a tourist login comes first.
		String id = ok(IceLoginPayHelper::uniqueTouristLogin).getString("userId");
		JSONObject user = ok(a -> IceLoginPayHelper.modifyUserInfo("Nick", "http://127.0.0.1/a.png", "1",
				"13800000003", "hello", a));
		assertEquals(id, user.getString("userId"));
		assertEquals("Nick", user.getString("nickName"));
		assertEquals("http://127.0.0.1/a.png", user.getString("avatorUrl"));
		assertEquals("1", user.getString("sex"));
		assertEquals("13800000003", user.getString("phone"));
		assertEquals("hello", user.getString("description"));
	}

	@Test
	public void queryOrdersAndQueryPaidFindTheUnpaidOrders() throws Exception {
		String id = ok(IceLoginPayHelper::uniqueTouristLogin).getString("userId");
		String wechat = ok(a -> ThirdPartLogin.payWechat(payParams(), a)).getString("outtradeno");
		String alipay = ok(a -> ThirdPartLogin.payAlipay(payParams(), a)).getString("outtradeno");

		JSONObject found = ok(a -> IceLoginPayHelper.queryOrders(id, a));
		// The list keeps creation order: the WeChat order first, the Alipay order second.
		assertEquals(2, found.getJSONArray("orders").length());
		assertEquals(wechat, found.getJSONArray("orders").getJSONObject(0).getString("outtradeno"));
		assertEquals(alipay, found.getJSONArray("orders").getJSONObject(1).getString("outtradeno"));

		JSONObject order = ok(a -> IceLoginPayHelper.queryPaid(wechat, a));
		assertEquals(wechat, order.getString("outtradeno"));
		assertEquals(id, order.getString("userId"));
		assertEquals("gem_10", order.getString("propId"));
		// Creating an order does not mark it paid.
		assertFalse(order.getBoolean("paid"));
	}

	@Test
	public void everyCallFailsWithNetworkErrorWhenTheServerIsDown() throws Exception {
		// After stop nothing answers the requests, so every call below must fail on the client
		// side.
		server.stop();
		List<Call> calls = Arrays.asList(
				a -> IceLoginPayHelper.login("13800000001", "secret1", a),
				a -> IceLoginPayHelper.uniqueTouristLogin(a),
				a -> IceLoginPayHelper.uniqueTouristLogin("device-key-1", a),
				a -> IceLoginPayHelper.getServerTime(a),
				a -> IceLoginPayHelper.holidayCheck(a),
				a -> IceLoginPayHelper.modifyUserInfo("Nick", "", "1", "", "", a),
				a -> IceLoginPayHelper.queryOrders("100001", a),
				a -> IceLoginPayHelper.queryPaid("1", a));
		for (Call call : calls) {
			Answer a = ask(call);
			// Every helper, including the device-key tourist login, must report "-1001" with
			// Messages.networkError.
			assertEquals("-1001", a.code);
			assertEquals(Messages.networkError, a.msg);
		}
	}

	@Test
	public void verificationCodesAreCheckedAndExpire() throws Exception {
		String phone = "13800000004";
		sendCode(phone);
		// Adds one to the six-digit code and wraps past 999999, so 999999 becomes 000000; %06d
		// keeps leading zeros, so the wrong code is six digits and never equals the real one.
		String wrong = String.format("%06d", (Integer.parseInt(server.lastCode(phone)) + 1) % 1000000);
		assertEquals("100045", code(a -> ThirdPartLogin.registerByPhone(phone, "pw1234", wrong, a)));

		// A 1 ms lifetime lets the code expire before registerByPhone reaches the server, which
		// answers 100048.
		server.setCodeLifetimeMillis(1);
		sendCode(phone);
		assertEquals("100048", code(a -> ThirdPartLogin.registerByPhone(phone, "pw1234", server.lastCode(phone), a)));

		server.setCodeLifetimeMillis(60000);
		// With a normal lifetime the number registers; registering it a second time answers
		// 100001.
		register(phone, "pw1234");
		sendCode(phone);
		assertEquals("100001", code(a -> ThirdPartLogin.registerByPhone(phone, "pw1234", server.lastCode(phone), a)));
	}

	/** An id number of that birth date with its check digit. */
	static String idNumber(String birth) {
		// Six region digits, the eight-digit birth date and a three-digit sequence make the first
		// 17 digits.
		String s = "110101" + birth + "123";
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Weighted digit sum; for the minor's id below the 17 digits add up to 136.
			sum += (s.charAt(i) - '0') * w[i];
		}
		// The sum mod 11 picks the check character: 136 mod 11 is 4, and index 4 of the table is
		// '8', so the minor's id ends in 8.
		return s + "10X98765432".charAt(sum % 11);
	}

	@Test
	public void realnameAgeAndForcedFlagComeFromTheIdNumber() throws Exception {
		server.setToday(LocalDate.of(2025, 6, 1));
		SdkConfig.initialized = true;
		String minor = ok(IceLoginPayHelper::uniqueTouristLogin).getString("userId");
		String adult = ok(IceLoginPayHelper::uniqueTouristLogin).getString("userId");
		String other = ok(IceLoginPayHelper::uniqueTouristLogin).getString("userId");
		String minorId = idNumber("20070602");

		JSONObject state = ok(a -> RealnameApi.authenticate("张三", minorId, minor, a));
		assertTrue(state.getBoolean("forced"));
		// Age counts whole years up to the fixed today, so a birthday one day away still gives 17,
		// and a minor is marked forced.
		assertEquals(17, state.getInt("age"));
		state = ok(a -> RealnameApi.authenticate("李四", idNumber("20070601"), adult, a));
		assertFalse(state.getBoolean("forced"));
		assertEquals(18, state.getInt("age"));
		// realnameAuth reports the state stored for minor through onSucc, which Answer writes as
		// "forced age".
		assertEquals("true 17", ask(a -> IceLoginPayHelper.realnameAuth(game, minor, a)).msg);

		// Changes only the check digit: the minor's id ends in 8, so it becomes 1 and the checksum
		// fails, answered by 112003.
		String bad = minorId.substring(0, 17) + (minorId.endsWith("1") ? "2" : "1");
		assertEquals("112003", code(a -> RealnameApi.authenticate("王五", bad, other, a)));
		// A valid id already bound to minor is refused for another user with 112004.
		assertEquals("112004", code(a -> RealnameApi.authenticate("王五", minorId, other, a)));
		// A user who is already verified cannot be verified again with a different id: 112005.
		assertEquals("112005", code(a -> RealnameApi.authenticate("张三", idNumber("19900101"), minor, a)));
	}

	@Test
	public void ordersHaveUniqueNumbersAndAVerifiableWechatSign() throws Exception {
		ok(IceLoginPayHelper::uniqueTouristLogin);
		HashSet<String> numbers = new HashSet<String>();
		// Three rounds of one Alipay and one WeChat order each; the set must end with six distinct
		// numbers.
		for (int i = 0; i < 3; i++) {
			numbers.add(ok(a -> ThirdPartLogin.payAlipay(payParams(), a)).getString("outtradeno"));
			JSONObject w = ok(a -> ThirdPartLogin.payWechat(payParams(), a));
			numbers.add(w.getString("outtradeno"));
			// Rebuilds the signed string: parameters in alphabetical key order as key=value joined
			// by &, then the pay key, which a system property can override.
			String signed = "appid=" + w.getString("appid") + "&noncestr=" + w.getString("noncestr")
					+ "&package=Sign=WXPay&partnerid=" + w.getString("partnerid") + "&prepayid="
					+ w.getString("prepayid") + "&timestamp=" + w.getString("timestamp") + "&key="
					+ System.getProperty("stubserver.wechatPayKey", "8934e7d15453e97507ef794cf7b0519d");
			byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"));
			// The MD5 as a positive BigInteger, printed as 32 upper-case hex digits with leading
			// zeros, must equal the server's sign.
			assertEquals(String.format("%032X", new BigInteger(1, md5)), w.getString("sign"));
		}
		assertEquals(6, numbers.size());
	}
}
