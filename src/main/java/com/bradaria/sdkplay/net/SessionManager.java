/*
 * Keeps the session token in PrefsHelper while SdkGlobal has an application, and otherwise in the
 * static field. setAccessToken writes to both, so a token set before the application exists is
 * held only in memory.
 */
package com.bradaria.sdkplay.net;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.utils.PrefsHelper;

/**
 * The session token of the logged-in user, kept in PrefsHelper across starts.
 */
public final class SessionManager {

	private static final String KEY = "access_token";

	private static String accessToken = "";

	private SessionManager() {
	}

	public static void init() {
		HttpClient2.init();
	}

	public static String getAccessToken() {
		if (SdkGlobal.getApplication() != null) {
			return PrefsHelper.getInstance().getString(KEY, "");
		}
		return accessToken;
	}

	public static void setAccessToken(String token) {
		// A null token is stored as "", so the field never holds null.
		accessToken = token == null ? "" : token;
		if (SdkGlobal.getApplication() != null) {
			PrefsHelper.getInstance().putString(KEY, accessToken);
		}
	}
}
