package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * Looks resources up by name in the context's package, so the SDK's screens need no R class.
 */
public final class ResourceUtil {

	/**
	 * Taps closer together than this are taken as one.
	 */
	private static final long FAST_CLICK_INTERVAL = 500;

	private static long lastClickTime;

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getStringId(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	public static String getString(Context context, String name) {
		return context.getString(getStringId(context, name));
	}

	/**
	 * True when the previous tap came less than FAST_CLICK_INTERVAL ago.
	 */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
		lastClickTime = now;
		return fast;
	}

	public static boolean containsLetter(String str) {
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				return true;
			}
		}
		return false;
	}
}
