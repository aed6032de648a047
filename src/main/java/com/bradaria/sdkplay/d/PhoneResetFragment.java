/*
 * Shows the phone-based password-reset form and owns what its two listeners share: the input
 * views, codeRequestAllowed, a main-looper handler and a 60-second countdown.
 * PhoneResetCodeListener calls requestVerifyCode, whose reply goes to PhoneResetCallback.
 * PhoneResetSubmitListener calls validateInput and isPhoneValid before LoginManager.resetPassword.
 * Views are bound in onCreateView and must exist before any listener runs.
 */
package com.bradaria.sdkplay.d;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradaria.sdkplay.fragment.BaseFragment;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneResetFragment extends BaseFragment {
	EditText phoneField;
	/**
	 * Holds the view with id uet_phone_password, and passwordField the one with
	 * uet_phone_password_ensure; the submit listener passes them to resetPassword under these
	 * field names.
	 */
	EditText codeField;
	EditText passwordField;
	TextView codeTimerView;
	static int countdownMessage = 1001;
	private Button resetButton;
	Handler uiHandler = new PhoneResetHandler(this, Looper.getMainLooper());
	/**
	 * Runs 60000 ms in 1000 ms steps, a one-minute countdown ticking each second.
	 */
	CountDownTimer codeCountDownTimer = new PhoneResetTimer(this,
			60000L, 1000L);

	Context context = null;
	private View rootView = null;
	/**
	 * Cleared by PhoneResetCodeListener before a request, so further taps send nothing while it is
	 * false.
	 */
	boolean codeRequestAllowed = true;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates and wires the view only once and returns the cached view afterwards; context is
		// set before the layout and id lookups that need it.
		if (rootView == null) {
			this.context = getHostContext();
			rootView = inflater.inflate(ResourceUtil.getLayoutId(context, "bradaria_reset_phone_frag"),
					null);
			bindViews();
			bindListeners();
		}
		return rootView;
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Drops the handler and cancels the countdown so neither outlives the fragment.
		uiHandler = null;
		if (codeCountDownTimer != null) {
			codeCountDownTimer.cancel();
		}
	}
	
	/**
	 * Sends type=phone and credential=phone after adding the current access token as a bearer
	 * Authorization header on HttpClient2; the reply goes to a PhoneResetCallback holding this
	 * fragment.
	 */
	void requestVerifyCode(String phone) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "phone");
		requestParams.put("credential", phone);
		HttpClient2.addHeader("Authorization", "bearer " + SessionManager.getAccessToken());
		ThirdPartLogin.sendVerificationCode(requestParams, new PhoneResetCallback(this));
	}

	private void bindViews() {
		resetButton = rootView.findViewById(ResourceUtil.getId(context, "btn_phone_reset"));
		phoneField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_account"));
		codeField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_password"));
		passwordField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_password_ensure"));
		codeTimerView = rootView.findViewById(ResourceUtil.getId(context, "tv_verification_code_timer"));
	}

	private void bindListeners() {
		codeTimerView.setOnClickListener(new PhoneResetCodeListener(this));
		resetButton.setOnClickListener(new PhoneResetSubmitListener(this));
	}

	/**
	 * Stops at the first failure, so only one prompt shows. An empty codeField gets the
	 * verify-code prompt.
	 */
	boolean validateInput() {
		if (this.phoneField.getText() == null || this.codeField.getText() == null)
			return false;
		String phone = phoneField.getText().toString();
		String password = passwordField.getText().toString();
		String code = codeField.getText().toString();
		if (phone.equals("")) {
			ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_phone_null"));
			return false;
		} else if (password.equals("")) {
			ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_password_null"));
			return false;
		} else if ((password.length() < 7) || (password.length() > 19)) {
			ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_password_error"));
			return false;
		} else if (phone.length() != 11) {
			ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_phone_error"));
			return false;
		} else if (code.equals("")) {
			ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_verifycode_null"));
			return false;
		}
		return true;
	}

	static boolean isPhoneValid(String phone) {
		// Same pattern as the bind screen: 11 digits, starting with 1, second digit 3-5 or 7-9;
		// 15912345678 matches and 12912345678 does not.
		Pattern p = Pattern.compile("^1([3-5]|[7-9])\\d{9}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

}
