/*
 * Drives the in-game sign-in screen through its WeChat and QQ buttons and checks which outcomes
 * reach the game's LoginCallback. Each test first calls loginScreen, which grants the storage
 * permission, calls loginWithUI and builds the LoginActivity from the intent that call started. It
 * then feeds answers to that screen, through WXEntryActivity.onResp for WeChat or through the
 * activity result that qqAnswers hands back for QQ. Only succeed records anything, so the size of
 * users counts the logins that went through, and toasts show the other outcomes.
 */
package com.bradaria.sdkplay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bradaria.pdtown.wxapi.WXEntryActivity;
import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.SdkTestCase;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.callback.LoginCallback;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and QQ sign-in from LoginActivity, as loginWithUI opens it, against the stub server. */
public class SignInTest extends SdkTestCase {

	/**
	 * Filled by rec on each successful login; the tests poll its size with await because a login
	 * can finish after the call that started it.
	 */
	private final List<User> users = new ArrayList<User>();
	private final LoginCallback rec = new LoginCallback() {
		public void succeed(String tag, User user) { users.add(user); }
		// Failures and cancels add nothing, so users only grows on success; the tests read those
		// outcomes from lastToast instead.
		public void failed(String code, String msg) { }
		public void canceled(String code, String msg) { }
	};

	/** With no account saved, loginWithUI opens the login screen (storage granted: no request). */
	private LoginActivity loginScreen() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		IceLoginPayHelper.loginWithUI(game, rec);
		// The screen is built from the same intent loginWithUI launched from the game, not from a
		// fresh one.
		return Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	private static void tap(Activity a, String id) {
		// Looks the view up by resource name through ResourceUtil, then taps it with the tap(View)
		// overload.
		tap(a.findViewById(ResourceUtil.getId(a, id)));
	}

	/** Taps the QQ button and hands the sign-in's answer back to the login screen. */
	private static void qqAnswers(LoginActivity login, int result, Intent data) {
		tap(login, "btn_qq_login");
		// The QQ button starts its sign-in for a result, and the same intent is passed to
		// receiveResult so the answer is matched to that request.
		Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(Tencent.ACTION_LOGIN, signIn.getAction());
		shadowOf(login).receiveResult(signIn, result, data);
	}

	@Test
	public void wechatSignInLogsInByOpenIdAndIsRemembered() throws Exception {
		LoginActivity login = loginScreen();
		tap(login, "btn_wechat_login");
		// The WeChat button only shows the missing-app prompt here, so the sign-in below is driven
		// by calling WXEntryActivity directly.
		assertEquals(ResourceUtil.getString(login, "bradaria_prompt_no_wechat_app"), lastToast());

		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "abc";
		// A response with code "abc" and the default errCode 0, the WeChat SDK's success value, is
		// traded with the stub server and logs the user in.
		entry.onResp(resp);
		await(() -> users.size() == 1);
		assertTrue(login.isFinishing());
		assertTrue(users.get(0).getUserName(), users.get(0).getUserName().startsWith("weixin"));

		// The next loginWithUI signs in to the same account with no screen.
		IceLoginPayHelper.loginWithUI(game, rec);
		await(() -> users.size() == 2);
		// Null shows the second login opened no screen: the account saved by the first login was
		// used directly.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(users.get(0).getUserId(), users.get(1).getUserId());

		// A code WeChat refuses to trade for a token, as for an unknown app id, does not log in.
		SdkGlobal.wechatAppId = "";
		entry.onResp(resp);
		await(() -> Messages.LOGIN_FAILED.equals(lastToast()));
		// -4 and -2 are the WeChat SDK's auth-denied and user-cancel codes; their toasts appear at
		// once, so no await is needed.
		resp.errCode = -4;
		entry.onResp(resp);
		assertEquals("wechat user denied", lastToast());
		resp.errCode = -2;
		entry.onResp(resp);
		assertEquals(Messages.AUTH_CANCELED, lastToast());
		// Still two: none of the three failing responses added a user.
		assertEquals(2, users.size());
	}

	@Test
	public void qqSignInLogsInByOpenId() throws Exception {
		SdkGlobal.qqAppId = "101000001";
		LoginActivity login = loginScreen();
		// A lenient JSON string with single quotes and unquoted keys, which org.json accepts,
		// holding openid, access_token and expires_in.
		qqAnswers(login, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
				"{openid:'QQ0001',access_token:'t0k',expires_in:'7776000'}"));
		await(() -> users.size() == 1);
		assertTrue(login.isFinishing());
		assertTrue(users.get(0).getUserName(), users.get(0).getUserName().startsWith("qq"));
	}

	@Test
	public void qqSignInNeedsAnAppIdAndShowsCancelAndError() throws Exception {
		SdkGlobal.qqAppId = "";
		LoginActivity login = loginScreen();
		// With an empty app id the button shows a prompt and starts no sign-in activity.
		tap(login, "btn_qq_login");
		assertEquals(ResourceUtil.getString(login, "bradaria_prompt_app_not_allow"), lastToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		SdkGlobal.qqAppId = "101000001";
		// Reopens the login screen now that qqAppId is set.
		login = loginScreen();
		qqAnswers(login, Activity.RESULT_CANCELED, null);
		assertEquals(Messages.qqLoginCanceled, lastToast());
		// A RESULT_OK whose intent carries KEY_ERROR instead of KEY_RESPONSE still ends as a
		// failed login.
		qqAnswers(login, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_ERROR, 100044));
		assertEquals(Messages.qqLoginFailed, lastToast());
		assertTrue(users.isEmpty());
	}
}
