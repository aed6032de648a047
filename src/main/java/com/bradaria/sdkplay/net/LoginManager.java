/*
 * Each entry point sends one request through ThirdPartLogin with a LoginCodeCallback, and each
 * flow supplies its own onSuccess. Account, tourist and third-party logins converge on
 * loginSucceed, which stores the token and user and sets the static loggedIn flag. bindPhone saves
 * the user without logging in, and resetPassword chains into login. activity has to be set before
 * an automatic login can fail, since loginFailed starts LoginActivity from it.
 */
package com.bradaria.sdkplay.net;

import android.app.Activity;
import android.content.Intent;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.activity.ActivityStack;
import com.bradaria.sdkplay.activity.LoginActivity;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.open.callback.LoginCallback;
import com.bradaria.sdkplay.open.info.ThirdPart;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;

import org.json.JSONObject;

/**
 * The login flows behind the SDK's screens. A login that succeeds closes the SDK's screens and
 * reports to callback; one that fails shows its prompt, and when it was the automatic login of
 * loginWithUI (SdkConfig.autoLogin), opens LoginActivity.
 */
public final class LoginManager {

	/**
	 * The game's activity that asked for the login.
	 */
	public static Activity activity;
	/**
	 * Receives succeed after a login; when it is null, nothing is reported.
	 */
	public static LoginCallback callback;

	/**
	 * Set only in loginSucceed and never cleared in this class.
	 */
	private static boolean loggedIn = false;

	public static void init() {
		HttpClient2.init();
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public static void login(final String name, final String password) {
		ThirdPartLogin.login(name, password, new LoginCodeCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				// Marks the session as not a third-party one before the shared success steps run.
				ThirdPart.setThirdPartLogin(false);
				loginSucceed(json, name, password);
			}
		});
	}

	public static void touristLogin() {
		ThirdPartLogin.touristLogin(UserCache.getDeviceInfo(), new LoginCodeCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				ThirdPart.setThirdPartLogin(false);
				// The answer carries the generated tourist name and password, which are cached
				// like a normal account.
				loginSucceed(json, json.optString("userName"), json.optString("password"));
			}
		});
	}

	public static void loginThirdPart(final ThirdPart.Type type, final String id) {
		ThirdPartLogin.thirdPartLogin(ThirdPart.getThirdPartName(type), id, new LoginCodeCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				ThirdPart.saveThirdPartInfo(type, id, true);
				// A null name skips saving an account, so third-party logins never enter
				// UserCache's account list.
				loginSucceed(json, null, null);
			}
		});
	}

	/**
	 * Binds the phone to the logged-in user, whose password becomes the given one.
	 */
	public static void bindPhone(final String phone, final String password, String code) {
		ThirdPartLogin.bindPhone(phone, password, code, new LoginCodeCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				SdkConfig.boundPhone = phone;
				// Caches the account under the answer's name with the new password, so a later
				// pick from the account list logs in with it.
				saveUser(json, json.optString("userName"), password);
				ToastUtils.showToast(ResourceUtil.getString(SdkGlobal.getApplication(), "bradaria_bind_success"));
				ActivityStack.finishAll();
			}
		});
	}

	/**
	 * Sets a new password for the account of that phone, then logs in with it.
	 */
	public static void resetPassword(String phone, final String password, String code) {
		ThirdPartLogin.resetPassword(phone, password, code, new LoginCodeCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				// The answer names the account, which then logs in with the new password, so
				// success and failure follow login's handling.
				login(json.optString("userName"), password);
			}
		});
	}

	private static User saveUser(JSONObject json, String name, String password) {
		User user = new User();
		user.setProperty(json);
		// Without a name, the user holds only the server's properties and nothing is cached. With
		// a name, both the name/password pair and the user object are stored.
		if (name != null) {
			user.setUserName(name);
			user.setPas(password);
			UserCache.saveAccount(name, password);
			UserCache.addUser(user);
		}
		return user;
	}

	private static void loginSucceed(JSONObject json, String name, String password) {
		LoadingDialog.dismiss();
		// Once cleared, a later failure of another flow will not open LoginActivity.
		SdkConfig.autoLogin = false;
		SessionManager.setAccessToken(json.optString("token"));
		User user = saveUser(json, name, password);
		UserCache.setUserId(user.getUserId());
		SdkConfig.boundPhone = user.getPhone();
		loggedIn = true;
		// The game's callback runs last, after the SDK's activities are finished.
		ActivityStack.finishAll();
		if (callback != null) {
			callback.succeed("succeed", user);
		}
	}

	private static void loginFailed(String code) {
		LoadingDialog.dismiss();
		// A network error maps back to the network message. Any other code goes to the error-code
		// toast with no context.
		if ("-1001".equals(code)) {
			ToastUtils.showToast(Messages.networkError);
		} else {
			ToastUtils.showErrorCodeToast(null, code);
		}
		// The flag is cleared before LoginActivity starts, so only the first failure of an
		// automatic login opens that screen.
		if (SdkConfig.autoLogin) {
			SdkConfig.autoLogin = false;
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

	/**
	 * A request of these flows: failures go to loginFailed.
	 */
	private abstract static class LoginCodeCallback implements PhoneCodeCallback {

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(String code, String msg) {
			loginFailed(code);
		}

		@Override
		public void onNetworkError() {
			// Network errors reach loginFailed as code "-1001", the code it checks for.
			loginFailed("-1001");
		}
	}
}
