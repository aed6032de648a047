/*
 * Public static entry points of the SDK. init must run first: it stores the application, keys,
 * channel and platform ids in the static SdkConfig and SdkGlobal holders and sets
 * SdkConfig.initialized, which loginWithUI, payWithUI and both realnameAuth methods check before
 * doing anything. The UI methods store the caller's callback, and sometimes the activity, in those
 * static fields and then start an SDK activity, so a later call replaces the earlier caller's
 * callback. The other methods pass straight through to LoginApi, RealnameApi or OrderQuery.
 */
package com.bradaria.sdkplay.open;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.activity.ExitActivity;
import com.bradaria.sdkplay.activity.LoginActivity;
import com.bradaria.sdkplay.activity.PayActivity;
import com.bradaria.sdkplay.activity.RealnameAuthActivity;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.api.LoginApi;
import com.bradaria.sdkplay.net.api.OrderQuery;
import com.bradaria.sdkplay.net.api.RealnameApi;
import com.bradaria.sdkplay.open.callback.AuthCallback;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.open.callback.ExitCallback;
import com.bradaria.sdkplay.open.callback.LoginCallback;
import com.bradaria.sdkplay.open.callback.PayCallback;
import com.bradaria.sdkplay.open.info.PayInfo;
import com.bradaria.sdkplay.open.info.ThirdPart;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ChannelUtils;
import com.bradaria.sdkplay.utils.DensityUtils;
import com.bradaria.sdkplay.utils.UserCache;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class IceLoginPayHelper {

	/**
	 * Being synchronized, this only keeps other synchronized helper calls from running at the same
	 * time; the stored callback is replaced on each call.
	 */
	public synchronized static void exitWithUI(Activity activity, ExitCallback callback) {
		SdkConfig.exitCallback = callback;

		Intent intent = new Intent(activity, ExitActivity.class);
		activity.startActivity(intent);
	}

	public static void getServerTime(Callback callback) {
		LoginApi.getServerTime(callback);
	}

	public static void holidayCheck(Callback callback) {
		RealnameApi.checkHoliday(callback);
	}

	/**
	 * A null application throws before any state changes. The application is stored first because
	 * later steps, and the User constructor, read it through SdkGlobal.
	 */
	public static void init(Application app, String appId, String appKey, String wechatAppId, String wechatSecret, String qqAppId, String qPayAppId, boolean isPayRequest) {
		if (app == null) {
			throw new IllegalArgumentException("app is null.");
		}

		SdkGlobal.setApplication(app);

		SdkConfig.appId = appId;
		SdkConfig.appKey = appKey;

		String channel = ChannelUtils.getChannel(app);
		// A null or empty channel leaves the existing SdkConfig.channelName unchanged.
		if (channel != null && !channel.equals("")) {
			SdkConfig.channelName = channel;
		}

		SessionManager.init();

		SdkGlobal.wechatAppId = wechatAppId;
		SdkGlobal.wechatSecret = wechatSecret;
		SdkGlobal.qqAppId = qqAppId;
		SdkGlobal.qPayAppId = qPayAppId;

		// This flag decides whether payWithUI insists on a logged-in user.
		SdkConfig.payNeedsLogin = isPayRequest;
		SdkConfig.initialized = true;

		// Device info is saved here only when paying does not require a login.
		if (!SdkConfig.payNeedsLogin) {
			UserCache.saveDeviceInfo(DensityUtils.getDeviceInfo(app));
		}

		// wechat
		SdkGlobal.wxApi = WXAPIFactory.createWXAPI(app, wechatAppId, true);
		SdkGlobal.wxApi.registerApp(wechatAppId);

		// qq
		SdkGlobal.qqApi = OpenApiFactory.getInstance(app, qqAppId);

	}

	public static void login(String username, String userPsw, Callback callback) {

		LoginApi.login(username, userPsw, callback);

	}

	public synchronized static void loginWithUI(Activity activity, LoginCallback callback) {
		if (!SdkConfig.initialized) {
			callback.failed("failed", Messages.notInitialized);
			return;
		}

		LoginManager.activity = activity;
		LoginManager.callback = callback;

		SdkConfig.paySubmitted = false;

		if (ThirdPart.isThirdPartLogin()) {
			LoadingDialog.showLoading(activity, Messages.loginLoadingMessage);

			// Marks this login as started automatically, without the login screen being shown.
			SdkConfig.autoLogin = true;

			LoginManager.loginThirdPart(ThirdPart.getThirdPartType(), ThirdPart.getThirdPartId());
		} else {
			// Falls back to the saved account list when either the saved name or the saved
			// password is empty.
			String currentUserName = UserCache.getSavedUserName();
			String currentUserPsw = UserCache.getSavedPassword();
			if (currentUserName.equals("") || currentUserPsw.equals("")) {
				List<User> userList = UserCache.getUserList();
				if (userList.size() > 0) {
					// Takes the last entry; with three saved users this is index 2. It then
					// becomes the saved account for the next call.
					User user = userList.get(userList.size() - 1);
					currentUserName = user.getUserName();
					currentUserPsw = user.getPas();

					UserCache.saveAccount(currentUserName, currentUserPsw);
				}
			}

			// The login screen is opened only when no usable account was found; otherwise the
			// login runs in the background behind a loading dialog.
			if (currentUserName.equals("") || currentUserPsw.equals("")) {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);

				activity.startActivity(intent);
			} else {
				LoadingDialog.showLoading(activity, Messages.loginLoadingMessage);

				SdkConfig.autoLogin = true;

				LoginManager.login(currentUserName, currentUserPsw);
			}
		}
	}

	public static void modifyUserInfo(String nick_name, String avatar_url, String sex, String phone, String desc, Callback callback) {
		LoginApi.modifyUserInfo(nick_name, avatar_url, sex, phone, desc, callback);
	}

	/**
	 * Needs a prior init, and a logged-in user when init was given isPayRequest true; otherwise it
	 * fails with a message and never starts PayActivity.
	 */
	public synchronized static void payWithUI(Activity activity, PayInfo payInfo, PayCallback payCallback) {
		if (!SdkConfig.initialized) {
			payCallback.failed("failed", Messages.notInitialized);
			return;
		}

		if (SdkConfig.payNeedsLogin && !LoginManager.isLoggedIn()) {
			payCallback.failed("failed", Messages.notLoggedIn);
			return;
		}

		SdkConfig.payInfo = payInfo;

		// Product fields are copied out of payInfo into their own static fields, next to the
		// stored payInfo itself.
		SdkConfig.productId = payInfo.getProduct_id();
		SdkConfig.productName = payInfo.getProductName();
		SdkConfig.productInfo = payInfo.getProductInfo();
		SdkConfig.productPrice = payInfo.getProductPrice();

		SdkConfig.payCallback = payCallback;
		SdkConfig.activity = activity;

		Intent intent = new Intent(activity, PayActivity.class);
		activity.startActivity(intent);
	}

	public static void queryOrders(String userId, Callback callback) {
		OrderQuery.queryOrders(userId, callback);
	}

	public static void queryPaid(String orderNO, Callback callback) {
		OrderQuery.queryPaid(orderNO, callback);
	}

	/**
	 * Needs a prior init and a logged-in user, and checks the cached user id. The reply must hold
	 * "authed", "forced" and "age". An unverified user is sent to RealnameAuthActivity, while a
	 * verified one gets onSucc(forced, age) directly.
	 */
	public static void realnameAuth(final Activity activity, final AuthCallback callback) {
		if (!SdkConfig.initialized) {
			callback.onFail("failed", Messages.notInitialized);
			return;
		}

		if (!LoginManager.isLoggedIn()) {
			callback.onFail("failed", Messages.notLoggedIn);
			return;
		}
		SdkConfig.authCallback = callback;
		LoadingDialog.showLoading(activity, "正在检测...");
		RealnameApi.checkRealname(UserCache.getUserId(), new Callback() {
			@Override
			public void succeed(JSONObject jsData) {
				// The loading dialog is dismissed before the reply is parsed, so it closes on
				// every path, including a parse failure.
				LoadingDialog.dismiss();
				try {
					boolean isAuthed = jsData.getBoolean("authed");
					// The forced flag is stored before age is read, so it stays updated even when
					// a missing "age" leads to the "-1000" failure.
					SdkConfig.realNameForced = jsData.getBoolean("forced");
					int age = jsData.getInt("age");
					if (!isAuthed) {
						Intent i = new Intent(activity, RealnameAuthActivity.class);
						activity.startActivity(i);
					} else {
						callback.onSucc(SdkConfig.realNameForced, age);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFail("-1000", e.toString());
				}
			}

			@Override
			public void failed(String errorCode, String errorMsg) {
				LoadingDialog.dismiss();
				callback.onFail(errorCode, errorMsg);
			}
		});
	}

	/**
	 * Same flow for an explicit user id; unlike the other overload it does not require a logged-in
	 * user.
	 */
	public static void realnameAuth(final Activity activity, final String userId, final AuthCallback callback) {
		if (!SdkConfig.initialized) {
			callback.onFail("failed", Messages.notInitialized);
			return;
		}
		SdkConfig.authCallback = callback;
		LoadingDialog.showLoading(activity, "正在检测...");
		RealnameApi.checkRealname(userId, new Callback() {
			@Override
			public void succeed(JSONObject jsData) {
				LoadingDialog.dismiss();
				try {
					boolean isAuthed = jsData.getBoolean("authed");
					SdkConfig.realNameForced = jsData.getBoolean("forced");
					int age = jsData.getInt("age");
					if (!isAuthed) {
						Intent i = new Intent(activity, RealnameAuthActivity.class);
						// The id is handed to the verification screen as the "user_id" extra.
						i.putExtra("user_id", userId);
						activity.startActivity(i);
					} else {
						callback.onSucc(SdkConfig.realNameForced, age);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFail("-1000", e.toString());
				}
			}

			@Override
			public void failed(String errorCode, String errorMsg) {
				LoadingDialog.dismiss();
				callback.onFail(errorCode, errorMsg);
			}
		});
	}

	public static void uniqueTouristLogin(Callback callback) {
		// Passes a null token to LoginApi.
		LoginApi.uniqueTouristLogin(null, callback);
	}

	public static void uniqueTouristLogin(String token, Callback callback) {
		LoginApi.uniqueTouristLogin(token, callback);
	}
}
