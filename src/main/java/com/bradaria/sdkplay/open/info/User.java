/*
 * Holds one account's profile, the password kept by setPas and the login time. setProperty fills
 * the profile from a server JSON object, putting empty strings in place of missing values and
 * always leaving a display nickname. The tourist label used for that nickname is loaded from the
 * app's string resources in the constructor.
 */
package com.bradaria.sdkplay.open.info;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

	private String user_type;
	private String nickname;
	private String pas;
	private long lastLoginTime;
	private int sex;
	private String phone;
	private String avatar_url;
	private String user_id;
	private String user_name;
	private String description;

	private String third_id;

	private String touristLogin;

	public User() {
		// Needs the application set by init; the label comes from the
		// "bradaria_text_tourist_login" string resource.
		touristLogin = SdkGlobal.getApplication().getResources().getString(ResourceUtil.getStringId(SdkGlobal.getApplication(), "bradaria_text_tourist_login"));
	}

	public String getAvatarUrl() {
		return this.avatar_url;
	}

	public String getDescription() {
		return this.description;
	}

	public long getLastLoginTime() {
		return this.lastLoginTime;
	}

	public String getNickname() {
		return this.nickname;
	}

	public String getPas() {
		return this.pas;
	}

	public String getPhone() {
		return this.phone;
	}

	public int getSex() {
		return this.sex;
	}

	public String getThirdId() {
		return this.third_id;
	}

	public String getUserId() {
		return this.user_id;
	}

	public String getUserName() {
		return this.user_name;
	}

	public String getUserType() {
		return this.user_type;
	}

	public void setAvatarUrl(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPas(String pas) {
		this.pas = pas;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * A null argument leaves every field unchanged. Sex, password, third-party id and last login
	 * time are never set from JSON. A missing or JSON-null key becomes "", except nickName, which
	 * becomes the tourist label.
	 */
	public void setProperty(JSONObject user) {

		if (user == null)
			return;

		try {

			this.user_id = user.isNull("userId") ? "" : user.getString("userId");

			this.nickname = user.isNull("nickName") ? touristLogin : user.getString("nickName");
			this.phone = user.isNull("phone") ? "" : user.getString("phone");

			this.avatar_url = user.isNull("avatorUrl") ? "" : user.getString("avatorUrl");

			this.description = user.isNull("description") ? "" : user.getString("description");

			this.user_type = user.isNull("userType") ? "" : user.getString("userType");

			this.user_name = user.isNull("userName") ? "" : user.getString("userName");

			// Nickname fallback order: userName, then the tourist label, then "tourist". For
			// example, {"nickName":"","userName":"bob"} gives the nickname "bob".
			if ("".equals(this.nickname)) {
				if (!"".equals(this.user_name)) {
					this.nickname = this.user_name;
				} else {
					this.nickname = touristLogin;
					if (StringUtils.isBlank(this.nickname)) {
						this.nickname = "tourist";
					}
				}
			}

		} catch (JSONException e) {
			// Fields read before the failure keep their new values and later ones keep their old
			// values. The fallback applies only when the nickname is already "".
			if ("".equals(this.nickname)) {
				if (!"".equals(this.user_name)) {
					this.nickname = this.user_name;
				} else {
					this.nickname = touristLogin;
					if (StringUtils.isBlank(this.nickname)) {
						this.nickname = "tourist";
					}
				}
			}
		}
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setThirdId(String third_id) {
		this.third_id = third_id;
	}

	public void setUserId(String user_id) {
		this.user_id = user_id;
	}

	public void setUserName(String user_name) {
		this.user_name = user_name;
	}

	public void setUserType(String user_type) {
		this.user_type = user_type;
	}

	@Override
	public final String toString() {
		// Labels and values are joined without separators, and the password, sex and user name are
		// left out.
		return "user_id:" + this.user_id + "nickname:" + this.nickname + "phone:" + this.phone + "avatar_url:" + this.avatar_url + "description:" + this.description + "user_type:" + this.user_type;
	}

}
