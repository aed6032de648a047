/*
 * Stores the current account, the user id and the device info as single PrefsHelper strings, and
 * the account list as a JSON array under "users". getUserList reads that array and falls back to
 * the external file only when the preference is empty and storage is writable. addUser and
 * removeUser load the list, edit it in memory and write it back through saveUsers, which updates
 * the preference and, when writable, the file. Until setStorageWritable(true) is called, the file
 * is neither read nor written.
 */
package com.bradaria.sdkplay.utils;

import android.os.Environment;

import com.bradaria.sdkplay.open.info.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The current account and user id, the device info, and the accounts that logged in on this
 * device, oldest login first. Once storage is writable the list is also kept in a file on external
 * storage, where it outlives the app's data.
 */
public final class UserCache {

	private static final String KEY_NAME = "user_name";
	private static final String KEY_PASSWORD = "user_password";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_USERS = "users";
	private static final String KEY_DEVICE = "device_info";

	/**
	 * Starts false, so until it is set the list lives only in preferences.
	 */
	private static boolean storageWritable = false;

	public static String getSavedUserName() {
		return PrefsHelper.getInstance().getString(KEY_NAME, "");
	}

	public static String getSavedPassword() {
		return PrefsHelper.getInstance().getString(KEY_PASSWORD, "");
	}

	public static void saveAccount(String name, String password) {
		PrefsHelper.getInstance().putString(KEY_NAME, name);
		PrefsHelper.getInstance().putString(KEY_PASSWORD, password);
	}

	public static String getUserId() {
		return PrefsHelper.getInstance().getString(KEY_USER_ID, "");
	}

	public static void setUserId(String userId) {
		PrefsHelper.getInstance().putString(KEY_USER_ID, userId);
	}

	public static void saveDeviceInfo(String info) {
		PrefsHelper.getInstance().putString(KEY_DEVICE, info);
	}

	public static String getDeviceInfo() {
		return PrefsHelper.getInstance().getString(KEY_DEVICE, "");
	}

	public static void setStorageWritable(boolean writable) {
		storageWritable = writable;
	}

	public static List<User> getUserList() {
		List<User> users = new ArrayList<User>();
		String saved = PrefsHelper.getInstance().getString(KEY_USERS, "");
		// The file is read only when preferences hold nothing; a non-empty preference always wins
		// over the file.
		if (saved.equals("") && storageWritable) {
			saved = readFile();
		}
		try {
			// Empty text is parsed as an empty array, so the result is an empty list rather than
			// an error.
			JSONArray array = new JSONArray(saved.equals("") ? "[]" : saved);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				User user = new User();
				// userId is optional, and optString gives "" when it is absent. userName, password
				// and lastLoginTime are required: a missing one throws, and the catch keeps the
				// users parsed before that item while dropping it and every item after it.
				user.setUserId(item.optString("userId"));
				user.setUserName(item.getString("userName"));
				user.setPas(item.getString("password"));
				user.setLastLoginTime(item.getLong("lastLoginTime"));
				users.add(user);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return users;
	}

	/**
	 * Records a login of this account now: it moves to the end of the list.
	 */
	public static void addUser(User user) {
		List<User> users = getUserList();
		// Removing by name first keeps one entry per userName, so a repeat login moves that
		// account to the end instead of adding a duplicate.
		removeFrom(users, user.getUserName());
		// The time is stamped on the given User object itself, so the caller's object carries the
		// new time too.
		user.setLastLoginTime(System.currentTimeMillis());
		users.add(user);
		saveUsers(users);
	}

	/**
	 * Forgets the account; when it is the current one, the current account is cleared too.
	 */
	public static void removeUser(String userName) {
		List<User> users = getUserList();
		removeFrom(users, userName);
		saveUsers(users);
		// After the list is saved, the name is compared with the current account's name.
		if (userName.equals(getSavedUserName())) {
			// The empty strings match what the getters return when nothing is saved.
			saveAccount("", "");
		}
	}

	private static void removeFrom(List<User> users, String userName) {
		// The loop walks backwards so removing index i does not shift the entries still to be
		// checked. Every entry with that name is removed, not only the first.
		for (int i = users.size() - 1; i >= 0; i--) {
			if (users.get(i).getUserName().equals(userName)) {
				users.remove(i);
			}
		}
	}

	private static void saveUsers(List<User> users) {
		JSONArray array = new JSONArray();
		try {
			for (User user : users) {
				JSONObject item = new JSONObject();
				item.put("userId", user.getUserId());
				item.put("userName", user.getUserName());
				item.put("password", user.getPas());
				item.put("lastLoginTime", user.getLastLoginTime());
				array.put(item);
			}
		} catch (JSONException e) {
			// If a put throws, the items added so far still form the array that is saved.
			e.printStackTrace();
		}
		// The preference is always written but the file only when writable, so the two can differ
		// if writability changes between saves.
		PrefsHelper.getInstance().putString(KEY_USERS, array.toString());
		if (storageWritable) {
			writeFile(array.toString());
		}
	}

	private static File getUsersFile() {
		// A fixed path under the root of external storage, outside the app's own directories.
		return new File(Environment.getExternalStorageDirectory(), "bradaria/users.json");
	}

	private static String readFile() {
		File file = getUsersFile();
		if (!file.exists()) {
			return "";
		}
		try {
			FileInputStream in = new FileInputStream(file);
			// The buffer is sized to the whole file.
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			// The loop repeats because one read may return fewer bytes than were asked for.
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			in.close();
			// Decoded as UTF-8, the same charset writeFile encodes with.
			return new String(data, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// Any I/O error reads as empty text, which getUserList turns into an empty list.
			return "";
		}
	}

	private static void writeFile(String content) {
		File file = getUsersFile();
		// Creates the parent directory, if missing, before the first write.
		file.getParentFile().mkdirs();
		try {
			// Each save overwrites the whole file with the full array.
			FileOutputStream out = new FileOutputStream(file);
			out.write(content.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
