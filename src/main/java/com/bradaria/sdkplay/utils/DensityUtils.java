/*
 * Converts dp to pixels and gathers device details into a JSON string, both from the context's
 * resources and system settings.
 */
package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DensityUtils {

	public static int dp2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5.0, so 5, where plain truncation would give 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The device as JSON: its Android id, brand, model, system version and screen size.
	 */
	public static String getDeviceInfo(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		JSONObject info = new JSONObject();
		try {
			info.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
			info.put("brand", Build.BRAND);
			info.put("model", Build.MODEL);
			info.put("system", "Android " + Build.VERSION.RELEASE);
			// Width then height in pixels, for example "1080x1920", taken from the current display
			// metrics.
			info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If a put throws, the fields put before it are still returned.
		return info.toString();
	}
}
