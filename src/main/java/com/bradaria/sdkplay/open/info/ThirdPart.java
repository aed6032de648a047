/*
 * Saves the last third-party login in shared preferences: the platform as an int code, the
 * platform user id, and a flag that tells whether the last login used a third party. loginWithUI
 * reads all three to log in again without the login screen.
 */
package com.bradaria.sdkplay.open.info;

import com.bradaria.sdkplay.utils.PrefsHelper;

public class ThirdPart {

	public enum Type {
		WECHAT, QQ, WEIBO, FACEBOOK, TWITTER, UNKNOWN
	}

	public static String getThirdPartId() {
		return PrefsHelper.getInstance().getString("third_part_id", "");
	}

	/**
	 * UNKNOWN and any other unmatched type give an empty name.
	 */
	public static String getThirdPartName(Type type) {
		switch (type) {
		case WECHAT:
			return "weixin";
		case QQ:
			return "qq";
		case WEIBO:
			return "weibo";
		case FACEBOOK:
			return "facebook";
		case TWITTER:
			return "twitter";
		default:
			return "";
		}
	}

	public static Type getThirdPartType() {

		// A missing key reads as 0. Codes 1 to 5 map to WECHAT, WEIBO, FACEBOOK, TWITTER and QQ,
		// and 0 or any other value maps to UNKNOWN.
		int type = PrefsHelper.getInstance().getInt("third_part_type", 0);

		switch (type) {
		case 0x01:
			return Type.WECHAT;
		case 0x02:
			return Type.WEIBO;
		case 0x03:
			return Type.FACEBOOK;
		case 0x04:
			return Type.TWITTER;
		case 0x05:
			return Type.QQ;
		default:
			return Type.UNKNOWN;
		}
	}

	public static boolean isThirdPartLogin() {
		return PrefsHelper.getInstance().getBoolean("is_third_part_login", false);
	}

	/**
	 * These codes must stay the reverse of the mapping in getThirdPartType. UNKNOWN matches no
	 * case and stores 0, which reads back as UNKNOWN.
	 */
	public static void saveThirPartType(Type type) {
		int value = 0;
		switch (type) {
		case WECHAT:
			value = 0x01;
			break;
		case QQ:
			value = 0x05;
			break;
		case WEIBO:
			value = 0x02;
			break;
		case FACEBOOK:
			value = 0x03;
			break;
		case TWITTER:
			value = 0x04;
			break;
		}

		PrefsHelper.getInstance().putInt("third_part_type", value);
	}

	public static void saveThirdPartId(String id) {
		PrefsHelper.getInstance().putString("third_part_id", id);
	}

	/**
	 * Writes the type, then the id, then the login flag.
	 */
	public static void saveThirdPartInfo(Type type, String id, boolean isThirdPartLogin) {
		saveThirPartType(type);

		saveThirdPartId(id);

		setThirdPartLogin(isThirdPartLogin);
	}

	public static void setThirdPartLogin(boolean value) {
		PrefsHelper.getInstance().putBoolean("is_third_part_login", value);
	}

}
