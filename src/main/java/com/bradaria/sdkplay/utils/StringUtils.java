package com.bradaria.sdkplay.utils;

public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * True for null, empty, or whitespace only.
	 */
	public static boolean isBlank(String str) {
		return isEmpty(str) || str.trim().length() == 0;
	}
}
