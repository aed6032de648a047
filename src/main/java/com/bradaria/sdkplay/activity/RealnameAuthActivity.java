/*
 * Collects a real name and an 18-character ID number and submits them for verification for the
 * user_id extra, or for the cached current user when that is empty. isValid holds the input
 * checks, and authenticate shows a loading dialog and calls RealnameApi. getAge derives an age
 * from the ID's birth digits.
 */
package com.bradaria.sdkplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.api.RealnameApi;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.StringUtils;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;

import java.util.Date;

/**
 * 实名认证页面
 */
public class RealnameAuthActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText idNumberEdit;
	private Button confirmButton;

	// 这里初始为空，默认为当前用户
	String userId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(getApplicationContext(),
				"bradaria_realname_act"));

		Intent intent = getIntent();
		// A missing extra leaves userId null, which authenticate later replaces with
		// UserCache.getUserId().
		userId = intent.getStringExtra("user_id");

		initView();
		initListener();
	}

	@Override
	public void clickHandler(View v) {
		if (ResourceUtil.isFastClick()) {
			return;
		}

		// Back closes only this screen; close below finishes every activity in ActivityStack,
		// after the same cancel callback.
		if (v.getId() == ResourceUtil.getId(getApplicationContext(), "back")) {
			// 回调取消认证
			SdkConfig.authCallback.onCancel("canceled",
					"RealnameAuthActivity canceled");
			finish();
		} else if (v.getId() == ResourceUtil.getId(getApplicationContext(), "close")) {
			// 回调取消认证
			SdkConfig.authCallback.onCancel("canceled",
					"RealnameAuthActivity canceled");
			ActivityStack.finishAll();
		}
	}

	private void initView() {
		nameEdit = findViewById(ResourceUtil.getId(
				getApplicationContext(), "bradaria_realname"));
		idNumberEdit = findViewById(ResourceUtil.getId(
				getApplicationContext(), "bradaria_idnumber"));
		confirmButton = findViewById(ResourceUtil.getId(
				getApplicationContext(), "btn_addiction_ensure"));
	}

	private void initListener() {
		confirmButton.setOnClickListener(new RealnameAuthClickListener(this));
	}

	/**
	 * Reads the fields as they are; the checks live in isValid.
	 */
	final void authenticate() {
		String name = nameEdit.getText().toString();
		String idNumber = idNumberEdit.getText().toString();

		if (StringUtils.isEmpty(userId)) {
			userId = UserCache.getUserId();
		}

		LoadingDialog.showLoading(this, "正在认证...");
		RealnameApi.authenticate(name, idNumber, userId, new RealnameAuthCallback(RealnameAuthActivity.this, idNumber));
	}

	final boolean isValid() {
		// Checks run in order and stop at the first failure, each with its own toast: empty name,
		// empty ID, a name shorter than 2 characters, an ID length other than 18.
		if (nameEdit.getText() == null || idNumberEdit.getText() == null) {
			return false;
		}

		String name = nameEdit.getText().toString();
		String idNumber = idNumberEdit.getText().toString();

		if (name.equals("")) {
			ToastUtils.showSafeToast(getApplicationContext(), "请输入真实姓名");
			return false;
		}

		if (idNumber.equals("")) {
			ToastUtils.showSafeToast(getApplicationContext(), "请输入身份证号");
			return false;
		}

		if (name.length() < 2) {
			ToastUtils.showSafeToast(getApplicationContext(), "姓名至少为两位");
			return false;
		}

		if (idNumber.length() != 18) {
			ToastUtils.showSafeToast(getApplicationContext(), "身份证号必须为18位");
			return false;
		}
		return true;
	}

	/**
	 * Reads year, month and day from characters 6-9, 10-11 and 12-13, so those must be digits or
	 * Integer.valueOf throws NumberFormatException. Example: birth year 2000, month 8, with
	 * current year 2020, month 6, gives 2020 - 2000 = 20, then one is subtracted because the birth
	 * month is later, so 19.
	 */
	final int getAge(String idCardNumber) {
		int year = Integer.valueOf(idCardNumber.substring(6, 10));
		int month = Integer.valueOf(idCardNumber.substring(10, 12));
		int day = Integer.valueOf(idCardNumber.substring(12, 14));

		Date now = new Date();
		// Date 的年份从 1900 起算，月份从 0 起算
		int currentYear = now.getYear() + 1900;
		int currentMonth = now.getMonth() + 1;
		int currentDay = now.getDate();
		int age = currentYear - year;

		if (month > currentMonth) {
			age--;
		} else if (month == currentMonth && day > currentDay) {
			age--;
		}

		return age;
	}
}
