/*
 * Reads the distribution channel that the app's manifest declares under the BRADARIA_CHANNEL
 * meta-data key.
 */
package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelUtils {

	private static final String CHANNEL_KEY = "BRADARIA_CHANNEL";

	/**
	 * The channel named in the manifest's meta-data, or "" when there is none.
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Both checks are needed, because metaData is null when the manifest has no meta-data
			// and the key may be absent. String.valueOf turns a number-valued entry such as 3 into
			// "3".
			if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
				return String.valueOf(info.metaData.get(CHANNEL_KEY));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A missing package or a missing key both end here with "".
		return "";
	}
}
