/*
 * Wraps the "bradaria_sdk" SharedPreferences in a lazily created singleton that follows
 * SdkGlobal's application. Each put applies its change without waiting for disk, and each get
 * reads the in-memory values.
 */
package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradaria.sdkplay.SdkGlobal;

/**
 * The SDK's settings, kept in the application's SharedPreferences.
 */
public final class PrefsHelper {

	private static PrefsHelper instance;

	private final Context context;
	private final SharedPreferences prefs;

	private PrefsHelper(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("bradaria_sdk", Context.MODE_PRIVATE);
	}

	/**
	 * Bound to the application set in SdkGlobal; a new application gets a new instance.
	 */
	public static synchronized PrefsHelper getInstance() {
		// The method is synchronized so that concurrent first calls build only one instance.
		Context app = SdkGlobal.getApplication();
		// The contexts are compared by identity: when SdkGlobal returns a different application
		// object, the old instance is replaced rather than reused.
		if (instance == null || instance.context != app) {
			instance = new PrefsHelper(app);
		}
		return instance;
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		// apply updates memory at once, so a get right after this sees the new value even before
		// the disk write ends.
		prefs.edit().putString(key, value).apply();
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
