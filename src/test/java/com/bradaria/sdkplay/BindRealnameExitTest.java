/*
 * Drives the bind, re-bind, real-name and exit screens with Robolectric against the stub server
 * that SdkTestCase starts. One Rec object implements every callback interface the screens report
 * to and turns each call into a short string in calls, so each test can compare the whole ordered
 * list. The helpers find views by their resource name, type into them, log in through
 * LoginManager, request a code and wait for the countdown, and build the activity that a screen
 * started from its recorded intent. The tests check the toast shown for each refused input,
 * SdkConfig.boundPhone after a bind, and which callback each screen reports.
 */
package com.bradaria.sdkplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradaria.sdkplay.activity.BindActivity;
import com.bradaria.sdkplay.activity.ExitActivity;
import com.bradaria.sdkplay.activity.ModifyBindActivity;
import com.bradaria.sdkplay.activity.ModifyBindEnsureActivity;
import com.bradaria.sdkplay.activity.RealnameAuthActivity;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.callback.AuthCallback;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.open.callback.ExitCallback;
import com.bradaria.sdkplay.open.callback.LoginCallback;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.UserCache;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone bind, re-bind, real-name and exit screens against the stub server. */
public class BindRealnameExitTest extends SdkTestCase {

	/**
	 * ID has to pass the real-name screen's own checks; the refusal cases change its length or its
	 * last digit.
	 */
	private static final String PHONE = "13812345678", PHONE2 = "15900001111", ID = "11010519491231002X";
	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final Rec rec = new Rec();

	/**
	 * succeed(JSONObject) records "ok" and the login succeed records "login", so a plain request
	 * result can be told apart from a login. onSucc(boolean, int) records both the forced flag and
	 * the age.
	 */
	private class Rec implements Callback, LoginCallback, AuthCallback, ExitCallback {
		public void succeed(JSONObject json) { calls.add("ok"); }
		public void succeed(String tag, User user) { calls.add("login"); }
		public void failed(String code, String msg) { calls.add("failed " + code); }
		public void canceled(String code, String msg) { calls.add("canceled"); }
		public void onSucc(boolean forced, int age) { calls.add("auth " + forced + " " + age); }
		public void onFail(String code, String msg) { calls.add("fail " + code); }
		public void onCancel(String code, String msg) { calls.add("cancel " + code); }
		public void onSucc() { calls.add("exit"); }
	}

	/**
	 * Returns null when the screen's layout has no view of that name, and requestCode relies on
	 * that.
	 */
	private static View v(Activity a, String id) {
		return a.findViewById(ResourceUtil.getId(a, id));
	}

	private static void type(Activity a, String id, String text) {
		((TextView) v(a, id)).setText(text);
	}

	private static String text(Activity a, String id) {
		return ((TextView) v(a, id)).getText().toString();
	}

	/** Logs in a new tourist, or again as the account saved by the last login. */
	private String logIn(boolean tourist) throws Exception {
		// The login result reaches calls only through this callback. The list is cleared before
		// and after the wait, so the caller sees only what happens after the login.
		LoginManager.callback = rec;
		calls.clear();
		if (tourist) {
			LoginManager.touristLogin();
		} else {
			// Logs in again with the name and password saved by the previous login, which makes
			// the server send fresh account data such as the bound phone.
			LoginManager.login(UserCache.getSavedUserName(), UserCache.getSavedPassword());
		}
		await(() -> calls.contains("login"));
		calls.clear();
		return UserCache.getUserId();
	}

	/** Types the number where the screen has a field for it, taps the code label, awaits "60". */
	private String requestCode(Activity a, String phone) throws Exception {
		// A screen without a phone field gets no number typed in; the wait below still uses the
		// phone passed in, so the caller must pass the number that screen sends to.
		if (v(a, "uet_phone_account") != null) {
			type(a, "uet_phone_account", phone);
		}
		tap(v(a, "tv_verification_code_timer"));
		// Waits for two things: the server has stored a code for the phone, and the label shows
		// "60", meaning the countdown has started.
		await(() -> server.lastCode(phone) != null && text(a, "tv_verification_code_timer").equals("60"));
		return server.lastCode(phone);
	}

	private Activity opened(Activity from, Class<? extends Activity> cls) throws Exception {
		// peek leaves the intent in place; getNextStartedActivity then takes it, so a later call
		// sees the next start.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// setup runs create, start and resume, so the views exist when the test types into them.
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	@Test
	public void bindScreenBindsTheNumberToTheLoggedInUser() throws Exception {
		logIn(true);
		Activity a = Robolectric.buildActivity(BindActivity.class).setup().get();
		// Tapping the agreement link opens a dialog; the bind itself continues behind it.
		tap(v(a, "agreement"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		type(a, "uet_phone_password", requestCode(a, PHONE));
		type(a, "uet_phone_password_ensure", "secret123");
		tap(v(a, "btn_phone_binding"));
		await(() -> PHONE.equals(SdkConfig.boundPhone));
		assertEquals("绑定成功", lastToast());
		assertTrue(a.isFinishing());
		// Logging in with the phone and the password set during the bind proves that the server
		// stored both.
		IceLoginPayHelper.login(PHONE, "secret123", rec);
		await(() -> calls.contains("ok"));
	}

	@Test
	public void bindScreenRefusesWithoutAgreementOrCodeOrWithAnotherNumberAndCountsDown() throws Exception {
		logIn(true);
		// Cleared so that the screen asks for a code request first instead of carrying one over
		// from an earlier test.
		SdkConfig.verifyCodeRequested = false;
		Activity a = Robolectric.buildActivity(BindActivity.class).setup().get();
		type(a, "uet_phone_account", PHONE);
		type(a, "uet_phone_password_ensure", "secret123");
		// The checks come in a fixed order: an empty code is reported before the agreement, and
		// the agreement before the missing code request. The checkbox starts checked, so the first
		// tap clears it and the second sets it again.
		tap(v(a, "btn_phone_binding"));
		assertEquals("验证码不能为空", lastToast());
		type(a, "uet_phone_password", "123456");
		tap(v(a, "agreement_checkbox"));
		tap(v(a, "btn_phone_binding"));
		assertEquals("注册前先同意《用户注册许可使用协议》", lastToast());
		tap(v(a, "agreement_checkbox"));
		tap(v(a, "btn_phone_binding"));
		assertEquals("请先获取验证码", lastToast());
		// A number with this prefix fails the format check, so no code is sent.
		type(a, "uet_phone_account", "16812345678");
		tap(v(a, "tv_verification_code_timer"));
		assertEquals("手机号格式不正确", lastToast());

		requestCode(a, PHONE);
		// One second of main-looper time moves the label from 60 to 59.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59", text(a, "tv_verification_code_timer"));
		// While counting down a tap sends no code, so the code still belongs to the first number.
		type(a, "uet_phone_account", PHONE2);
		tap(v(a, "tv_verification_code_timer"));
		tap(v(a, "btn_phone_binding"));
		assertEquals("手机号与获取验证码的手机号不一致", lastToast());
		// After 60 more seconds the countdown has ended and the label shows its first text again;
		// no code was sent for PHONE2 during the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", text(a, "tv_verification_code_timer"));
		assertNull(server.lastCode(PHONE2));
		requestCode(a, PHONE2);
		// Nothing was bound, so boundPhone is still empty.
		assertEquals("", SdkConfig.boundPhone);
	}

	@Test
	public void rebindMovesTheBindingToTheNewNumber() throws Exception {
		logIn(true);
		// The fourth argument binds PHONE directly. The second login then reads the binding back
		// from the server.
		IceLoginPayHelper.modifyUserInfo(null, null, null, PHONE, null, rec);
		await(() -> calls.contains("ok"));
		logIn(false);
		assertEquals(PHONE, SdkConfig.boundPhone);
		Activity old = Robolectric.buildActivity(ModifyBindActivity.class).setup().get();
		// The screen masks the middle four digits of the old number.
		assertEquals("138****5678", text(old, "oldphone"));
		type(old, "uet_phone_password", requestCode(old, PHONE));
		tap(v(old, "btn_next_step"));
		Activity next = opened(old, ModifyBindEnsureActivity.class);
		type(next, "uet_phone_password", requestCode(next, PHONE2));
		// The code went to PHONE2, so a different typed number is refused. Only the matching
		// number completes the move, and that closes both screens.
		type(next, "uet_phone_account", "15900002222");
		tap(v(next, "btn_modify_ensure"));
		assertEquals("手机号与获取验证码的手机号不一致", lastToast());
		type(next, "uet_phone_account", PHONE2);
		tap(v(next, "btn_modify_ensure"));
		await(() -> PHONE2.equals(SdkConfig.boundPhone));
		assertTrue(next.isFinishing() && old.isFinishing());
		// Logging in again confirms that the server now holds PHONE2.
		logIn(false);
		assertEquals(PHONE2, SdkConfig.boundPhone);
	}

	@Test
	public void realnameAuthOpensTheScreenUntilTheUserIsAuthenticated() throws Exception {
		String userId = logIn(true);
		// The stub server's date is fixed, so the age it reports for ID is fixed too; the test
		// expects 10 with forced true.
		server.setToday(LocalDate.of(1960, 1, 1));
		IceLoginPayHelper.realnameAuth(game, userId, rec);
		Activity a = opened(game, RealnameAuthActivity.class);
		type(a, "bradaria_realname", "张三");
		type(a, "bradaria_idnumber", ID);
		tap(v(a, "btn_addiction_ensure"));
		await(() -> !calls.isEmpty());
		assertEquals("[auth true 10]", calls.toString());
		assertTrue(a.isFinishing());

		calls.clear();
		// The user is already authenticated, so the call without a user id answers straight away
		// with the same result and starts no screen.
		IceLoginPayHelper.realnameAuth(game, rec);
		await(() -> !calls.isEmpty());
		assertEquals("[auth true 10]", calls.toString());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void realnameScreenPromptsShowsRefusalsAndReportsCancel() throws Exception {
		logIn(true);
		IceLoginPayHelper.realnameAuth(game, rec);
		Activity a = opened(game, RealnameAuthActivity.class);
		// Each case is a name, an id number and the toast expected: empty name, empty id, a
		// one-character name, a short id, an 18-digit id that is refused, and a name with a digit.
		String[][] cases = { { "", ID, "请输入真实姓名" }, { "张三", "", "请输入身份证号" },
				{ "张", ID, "姓名至少为两位" }, { "张三", "1101051949", "身份证号必须为18位" },
				{ "张三", "110105194912310021", "身份证号码不合法！" }, { "A1", ID, "真实姓名不合法！" } };
		for (String[] c : cases) {
			type(a, "bradaria_realname", c[0]);
			type(a, "bradaria_idnumber", c[1]);
			tap(v(a, "btn_addiction_ensure"));
			await(() -> c[2].equals(lastToast()));
		}
		// No refusal reaches the callback, and the screen stays open through all of them.
		assertTrue(calls.isEmpty());
		assertFalse(a.isFinishing());
		// Both back and close report onCancel with the code "canceled" and finish the screen.
		tap(v(a, "back"));
		assertEquals("[cancel canceled]", calls.toString());
		assertTrue(a.isFinishing());

		IceLoginPayHelper.realnameAuth(game, rec);
		Activity b = opened(game, RealnameAuthActivity.class);
		tap(v(b, "close"));
		assertEquals("[cancel canceled, cancel canceled]", calls.toString());
		assertTrue(b.isFinishing());
	}

	@Test
	public void exitWithUiReportsEnsureAndCancelOnlyCloses() throws Exception {
		// Only the confirm button reports onSucc. The cancel button finishes the screen without a
		// callback, so the list still holds a single "exit".
		IceLoginPayHelper.exitWithUI(game, rec);
		Activity a = opened(game, ExitActivity.class);
		tap(v(a, "btn_exit_ensure"));
		assertEquals("[exit]", calls.toString());
		assertTrue(a.isFinishing());
		IceLoginPayHelper.exitWithUI(game, rec);
		Activity b = opened(game, ExitActivity.class);
		tap(v(b, "btn_exit_cancel"));
		assertEquals("[exit]", calls.toString());
		assertTrue(b.isFinishing());
	}
}
