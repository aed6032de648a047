/*
 * Runs the login screens, starting from SdkApi.loginWithUI, against the stub server. Its callback
 * records each succeed with the user id, and each failed or canceled with its code. register and
 * post create accounts straight on the server over HTTP, apart from the SDK. started and next
 * follow the activities that a screen starts, skipping intents that have no component. The tests
 * cover account, saved-account and tourist login, phone registration, password reset, the
 * saved-accounts dialog and its adapter, close and back, plain and window toasts, and the field
 * checks with their prompts.
 */
package com.bradaria.sdkplay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.bradaria.sdkplay.account.AccountAdapter;
import com.bradaria.sdkplay.activity.ActivityStack;
import com.bradaria.sdkplay.activity.LoginActivity;
import com.bradaria.sdkplay.activity.PhoneRegisterActivity;
import com.bradaria.sdkplay.activity.ResetPasswordActivity;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.PrefsHelper;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;
import com.pelsaro.icesimbasdk.LoginCallback;
import com.pelsaro.icesimbasdk.SdkApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the login screens, run from SdkApi.loginWithUI against the stub server. */
public class LoginScreensTest extends SdkTestCase {

	private final List<String> calls = new ArrayList<String>();
	/**
	 * This is the SDK's public LoginCallback, which reports a user id rather than a User.
	 */
	private final LoginCallback cb = new LoginCallback() {
		public void succeed(String tag, String userId) {
			calls.add("succeed " + userId);
		}

		public void failed(String code, String msg) {
			calls.add("failed " + code);
		}

		public void canceled(String code, String msg) {
			calls.add("canceled " + code);
		}
	};

	/** Registers a phone account on the server as another device would; returns its user id. */
	private String register(String phone, String password) throws Exception {
		// A code must be sent first so that the server has one to check. The user id is read from
		// data.userId in the JSON reply.
		post("code/send", "credential=" + phone);
		return new JSONObject(post("user/register", "phone=" + phone + "&password=" + password
				+ "&code=" + server.lastCode(phone))).getJSONObject("data").getString("userId");
	}

	private String post(String path, String form) throws Exception {
		// setDoOutput makes HttpURLConnection send a POST; the form goes out as UTF-8 bytes.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes("UTF-8"));
		// The "\A" delimiter makes Scanner return the whole reply as a single token.
		return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	/** The next activity started, past LoginActivity's storage permission requests. */
	private static Intent started(Activity from) {
		// Intents without a component, which are the permission requests, are skipped by
		// recursing. The result is null once no more starts are recorded.
		Intent i = shadowOf(from).getNextStartedActivity();
		return i == null || i.getComponent() != null ? i : started(from);
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = started(from);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private LoginActivity openLogin() {
		SdkApi.loginWithUI(cb);
		return next(game, LoginActivity.class);
	}

	private static View v(Activity a, String id) {
		return a.findViewById(ResourceUtil.getId(a, id));
	}

	private static void set(Activity a, String id, String text) {
		((TextView) v(a, id)).setText(text);
	}

	/** Types name and password, taps login and waits for the prompt or the callback. */
	private void login(LoginActivity a, String name, String password, String prompt) throws Exception {
		// Cleared so that a matching toast from an earlier step can't end the wait. A null prompt
		// instead waits for the callback.
		ShadowToast.reset();
		set(a, "login_name", name);
		set(a, "login_password", password);
		tap(v(a, "login"));
		// A wrong login shows only its toast, so the wait must be on the toast and not on calls.
		await(() -> prompt == null ? !calls.isEmpty() : prompt.equals(lastToast()));
	}

	private static User user(String name, long lastLogin) {
		User u = new User();
		u.setUserName(name);
		u.setPas("secret12");
		u.setLastLoginTime(lastLogin);
		return u;
	}

	/** Taps the code label of a phone screen and waits for the countdown to show. */
	private static TextView requestCode(Activity a, String phone) throws Exception {
		set(a, "uet_phone_account", phone);
		// The countdown shows 60 only after the request has been answered, so the caller can read
		// the server's code afterwards.
		TextView timer = (TextView) v(a, "tv_verification_code_timer");
		tap(timer);
		await(() -> "60".equals(timer.getText().toString()));
		return timer;
	}

	@Test
	public void accountLoginOnTheScreen() throws Exception {
		String id = register("13800000001", "secret12");
		LoginActivity a = openLogin();
		// A wrong password keeps the screen open and calls nothing back. The right one reports
		// success, saves the password and puts the account first in the list.
		login(a, "13800000001", "wrong12", "用户名或密码错误");
		assertFalse(a.isFinishing());
		assertTrue(calls.isEmpty());
		login(a, "13800000001", "secret12", null);
		assertEquals("[succeed " + id + "]", calls.toString());
		assertEquals("secret12", UserCache.getSavedPassword());
		assertEquals("13800000001", UserCache.getUserList().get(0).getUserName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void savedAccountLogsInWithNoScreen() throws Exception {
		String id = register("13800000002", "secret12");
		// With a saved account, loginWithUI logs in without opening any screen, so nothing is
		// started.
		UserCache.saveAccount("13800000002", "secret12");
		SdkApi.loginWithUI(cb);
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + id + "]", calls.toString());
		assertNull(started(game));
	}

	@Test
	public void touristLogin() throws Exception {
		tap(v(openLogin(), "tourist_login"));
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + UserCache.getUserId() + "]", calls.toString());
		// The second call logs in the saved tourist again and reports the same id.
		SdkApi.loginWithUI(cb);
		await(() -> calls.size() == 2);
		assertEquals(calls.get(0), calls.get(1));
	}

	@Test
	public void phoneRegisterThenLogin() throws Exception {
		LoginActivity login = openLogin();
		tap(v(login, "phone_register"));
		PhoneRegisterActivity a = next(login, PhoneRegisterActivity.class);
		TextView timer = requestCode(a, "13800000004");
		// The countdown starts at 60: after 20 seconds it shows 40, and after 41 more it has ended
		// and shows the request text again.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals("40", timer.getText().toString());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(41));
		assertEquals("获取验证码", timer.getText().toString());
		tap(v(a, "agreement"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		set(a, "uet_phone_password", server.lastCode("13800000004"));
		set(a, "uet_phone_password_ensure", "secret12");
		tap(v(a, "btn_phone_register"));
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + UserCache.getUserId() + "]", calls.toString());
		assertEquals("13800000004", UserCache.getSavedUserName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void resetPasswordThenLogin() throws Exception {
		String id = register("13800000005", "oldpass1");
		LoginActivity login = openLogin();
		tap(v(login, "forgetPassword"));
		ResetPasswordActivity a = next(login, ResetPasswordActivity.class);
		requestCode(a, "13800000005");
		set(a, "uet_phone_password", server.lastCode("13800000005"));
		set(a, "uet_phone_password_ensure", "newpass1");
		tap(v(a, "btn_phone_reset"));
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + id + "]", calls.toString());
		assertEquals("newpass1", UserCache.getSavedPassword());
	}

	@Test
	public void savedAccountsDialog() throws Exception {
		register("13800000061", "secret12");
		String id = register("13800000062", "secret12");
		LoginActivity login = openLogin();
		// The accounts are added after the screen opens, so the dialog reads them when the icon is
		// tapped.
		UserCache.addUser(user("13800000061", 0));
		UserCache.addUser(user("13800000062", 0));
		tap(v(login, "iv_account_checkout"));
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = (ListView) d.findViewById(ResourceUtil.getId(login, "lv_account_select"));
		View first = list.getAdapter().getView(0, null, list);
		// The account added last is the first row, and its label shows a two-digit hour and
		// minute.
		assertEquals("13800000062", ((TextView) first.findViewById(ResourceUtil.getId(login, "tv_account_name"))).getText().toString());
		assertTrue(((TextView) first.findViewById(ResourceUtil.getId(login, "tv_last_login_time"))).getText().toString().matches("上次登录：\\d\\d:\\d\\d"));
		// Deleting a row removes the account from both the adapter and UserCache.
		list.getAdapter().getView(1, null, list).findViewById(ResourceUtil.getId(login, "iv_account_delete")).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, UserCache.getUserList().size());
		// Clicking a row logs in as that account and closes the dialog.
		list.performItemClick(first, 0, 0);
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + id + "]", calls.toString());
		assertFalse(d.isShowing());
	}

	@Test
	public void closeAndBackReportCanceled() throws Exception {
		LoginActivity login = openLogin();
		tap(v(login, "phone_register"));
		// Back on a sub-screen returns to the login screen without a callback. Close ends the
		// login screen too and reports canceled.
		tap(v(next(login, PhoneRegisterActivity.class), "back"));
		assertTrue(calls.isEmpty());
		tap(v(login, "phone_register"));
		tap(v(next(login, PhoneRegisterActivity.class), "close"));
		assertTrue(login.isFinishing());
		login = openLogin();
		tap(v(login, "forgetPassword"));
		tap(v(next(login, ResetPasswordActivity.class), "back"));
		assertFalse(login.isFinishing());
		tap(v(login, "forgetPassword"));
		tap(v(next(login, ResetPasswordActivity.class), "close"));
		assertTrue(login.isFinishing());
		tap(v(openLogin(), "close"));
		// The back key on the login screen reports the code "back" instead of "canceled".
		openLogin().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("[canceled canceled, canceled canceled, canceled canceled, canceled back]", calls.toString());
	}

	@Test
	public void toasts() {
		ToastUtils.showToast("hello");
		assertEquals("hello", lastToast());
		// An error code becomes its message. An unknown code gives the fallback message even with
		// a null context.
		ToastUtils.showErrorCodeToast(game, "100045");
		assertEquals("验证码错误", lastToast());
		ToastUtils.showErrorCodeToast(null, "999999");
		assertEquals("未知错误", lastToast());
		// An empty text shows no toast, so the count stays at three.
		ToastUtils.showSafeToast(game, "");
		assertEquals(3, ShadowToast.shownToastCount());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
		// With the overlay permission granted, showSafeToast still shows the toast and sets the
		// preference flag read below.
		ToastUtils.showSafeToast(game, "via proxy");
		assertEquals("via proxy", lastToast());
		assertTrue(PrefsHelper.getInstance().getBoolean("bradaria_toast_use_system", false));
		assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
	}

	/** The text of the window toast on screen, or null. */
	private static String windowToast() {
		// Window toasts are added straight to the window manager, so they are found by a root name
		// starting "Toast/", not through ShadowToast.
		WindowManagerGlobal g = WindowManagerGlobal.getInstance();
		for (String name : g.getViewRootNames()) {
			if (name.startsWith("Toast/")) {
				return ((TextView) g.getRootView(name)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void windowToastReplacesTheLastOnRomsThatNeedIt() {
		// On this manufacturer, with overlay permission, toasts become window views. A new one
		// replaces the one on screen, and after two seconds none is left.
		ShadowBuild.setManufacturer("Xiaomi");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
		ToastUtils.showToast("first");
		ToastUtils.showToast("second");
		shadowOf(getMainLooper()).idle();
		assertEquals("second", windowToast());
		ToastUtils.showErrorCodeToast(null, "100048");
		shadowOf(getMainLooper()).idle();
		assertEquals("验证码过期", windowToast());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(windowToast());
	}

	@Test
	public void loginFieldChecks() throws Exception {
		LoginActivity a = openLogin();
		// Each triple is a name, a password and the prompt expected. Names must be 6 to 20
		// characters and not all digits unless they form a valid phone number; passwords must be 7
		// to 20 characters. Valid input for an unknown account shows the server's not-found
		// prompt.
		String[] cases = {
				"", "secret12", "用户名和密码不能为空",
				"abcdef", "", "用户名和密码不能为空",
				"12345678", "secret12", "请输入包含字母的用户名或者手机号",
				"12000000000", "secret12", "请输入包含字母的用户名或者手机号",
				"abc12", "secret12", "用户名长度应为6到20位",
				"abcdefghij0123456789x", "secret12", "用户名长度应为6到20位",
				"abcdef", "secret", "密码长度不符合要求，请输入至少7位的密码",
				"abcdef", "secret12secret12secre", "密码长度不符合要求，请输入至少7位的密码",
				"abc123", "secret1", "用户名不存在",
				"abcdefghij0123456789", "secret12secret12secr", "用户名不存在",
				"13800000009", "secret12", "用户名不存在"};
		for (int i = 0; i < cases.length; i += 3) {
			login(a, cases[i], cases[i + 1], cases[i + 2]);
		}
		assertTrue(calls.isEmpty());
	}

	@Test
	public void registerChecks() throws Exception {
		LoginActivity login = openLogin();
		tap(v(login, "phone_register"));
		PhoneRegisterActivity a = next(login, PhoneRegisterActivity.class);
		// Each group is a phone, a code, a password and the prompt expected; the checks run before
		// any code request.
		String[] cases = {
				"1380000002", "123456", "secret12", "请输入11位手机号",
				"12000000000", "123456", "secret12", "手机号格式不正确",
				"13800000021", "", "secret12", "验证码不能为空",
				"13800000021", "123456", "secret", "密码长度不符合要求，请输入至少7位的密码",
				"13800000021", "123456", "secret12", "请先获取验证码"};
		for (int i = 0; i < cases.length; i += 4) {
			set(a, "uet_phone_account", cases[i]);
			set(a, "uet_phone_password", cases[i + 1]);
			set(a, "uet_phone_password_ensure", cases[i + 2]);
			tap(v(a, "btn_phone_register"));
			assertEquals(cases[i + 3], lastToast());
		}
		// The checkbox starts checked. Clearing it gives the agreement prompt, and the second tap
		// sets it again.
		tap(v(a, "agreement_checkbox"));
		tap(v(a, "btn_phone_register"));
		assertEquals("注册前先同意《用户注册许可使用协议》", lastToast());
		tap(v(a, "agreement_checkbox"));
		// After a code is sent, changing the number is refused. The code field then gets a value
		// that differs from the server's code, to draw the wrong-code answer.
		requestCode(a, "13800000021");
		set(a, "uet_phone_account", "13800000022");
		tap(v(a, "btn_phone_register"));
		assertEquals("当前注册的手机号与获取验证码的手机号不一致", lastToast());
		set(a, "uet_phone_account", "13800000021");
		set(a, "uet_phone_password", server.lastCode("13800000021").equals("123456") ? "654321" : "123456");
		tap(v(a, "btn_phone_register"));
		await(() -> "验证码错误".equals(lastToast()));
		assertTrue(calls.isEmpty());

		// Left before the code's answer came: the countdown it starts finds no screen, and the
		// stack's top is the screen below again.
		ActivityController<PhoneRegisterActivity> left = Robolectric.buildActivity(PhoneRegisterActivity.class).setup();
		set(left.get(), "uet_phone_account", "13800000024");
		TextView timer = (TextView) v(left.get(), "tv_verification_code_timer");
		tap(timer);
		left.pause().stop().destroy();
		await(() -> "60".equals(timer.getText().toString()));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertSame(a, ActivityStack.currentActivity());
	}

	@Test
	public void savedAccountsOrderAndLastLoginLabel() throws Exception {
		// Adding 32 again does not move it ahead of 31 in the list, but it does make 32 the saved
		// account that loginWithUI logs in with.
		register("13800000031", "secret12");
		String id = register("13800000032", "secret12");
		UserCache.addUser(user("13800000032", 0));
		UserCache.addUser(user("13800000031", 0));
		UserCache.addUser(user("13800000032", 0));
		List<User> users = UserCache.getUserList();
		assertEquals("13800000031", users.get(0).getUserName());
		SdkApi.loginWithUI(cb);
		await(() -> !calls.isEmpty());
		assertEquals("[succeed " + id + "]", calls.toString());
		// Removing the saved account also clears the saved user name.
		UserCache.removeUser("13800000032");
		assertEquals("", UserCache.getSavedUserName());
		assertEquals(1, UserCache.getUserList().size());

		Calendar c = Calendar.getInstance();
		// The date chosen is never today, so the label uses this year's month-day form; a login in
		// another year shows the full date.
		int day = c.get(Calendar.MONTH) == Calendar.JUNE && c.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15;
		c.set(c.get(Calendar.YEAR), Calendar.JUNE, day);
		long thisYear = c.getTimeInMillis();
		c.set(2001, Calendar.MARCH, 4);
		AccountAdapter adapter = new AccountAdapter(game, Arrays.asList(user("x", thisYear), user("y", c.getTimeInMillis())));
		int label = ResourceUtil.getId(game, "tv_last_login_time");
		assertEquals("上次登录：06-" + day, ((TextView) adapter.getView(0, null, null).findViewById(label)).getText().toString());
		assertEquals("上次登录：2001-03-04", ((TextView) adapter.getView(1, null, null).findViewById(label)).getText().toString());
		assertEquals("x", ((User) adapter.getItem(0)).getUserName());
		// An index past the end gives null, not an exception.
		assertNull(adapter.getItem(2));
	}

	@Test
	public void autoLoginFailingOpensLoginActivityOnce() throws Exception {
		register("13800000041", "secret12");
		// A stale password fails the automatic login, shows the server's prompt and opens the
		// login screen.
		UserCache.saveAccount("13800000041", "stale12");
		SdkApi.loginWithUI(cb);
		await(() -> "用户名或密码错误".equals(lastToast()));
		LoginActivity a = next(game, LoginActivity.class);
		login(a, "13800000041", "wrong12", "用户名或密码错误");
		// A failed login on the screen starts no second login screen.
		assertNull(started(game));
		server.stop();
		// With the server stopped, the network error opens the login screen as well, and the
		// callback is never called.
		SdkApi.loginWithUI(cb);
		await(() -> Messages.networkError.equals(lastToast()));
		next(game, LoginActivity.class);
		assertTrue(calls.isEmpty());
	}
}
