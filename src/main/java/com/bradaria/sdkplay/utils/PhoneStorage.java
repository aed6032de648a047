package com.bradaria.sdkplay.utils;

import android.content.Context;

/**
 * The number a verification code was last sent to, so a submit can check it against the typed one.
 */
public final class PhoneStorage {

	private static final String PREFS = "bradaria_phone";
	private static final String KEY = "phone";

	public static void savePhone(Context context, String phone) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, phone).apply();
	}

	public static String getPhone(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
	}
}
