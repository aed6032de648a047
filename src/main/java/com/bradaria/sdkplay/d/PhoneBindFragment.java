/*
 * Shows the phone-binding form and owns the state its listeners share: the input views, the
 * codeRequestAllowed flag, a main-looper handler and a 60-second countdown. Tapping the code-timer
 * view runs PhoneBindCodeListener, which calls requestVerifyCode. Tapping the bind button runs
 * PhoneBindSubmitListener, which calls validateInput and isPhoneValid before binding through
 * LoginManager. The agreement checkbox feeds SdkConfig.agreementAccepted through agreementAccept
 * and agreementReject, and onCreateView must bind the views before any listener reads them.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.fragment.BaseFragment;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneBindFragment extends BaseFragment {
	EditText phoneField;
	/**
	 * Holds the view with id uet_phone_password, while passwordField holds
	 * uet_phone_password_ensure; validateInput and the submit listener read them under these field
	 * names.
	 */
	EditText codeField;
	EditText passwordField;
	CheckBox agreementCheckBox;
	TextView codeTimerView;
	static int countdownMessage = 1001;
	private Button bindButton;
	private TextView agreementLink;
	Handler uiHandler = new PhoneBindHandler(this, Looper.getMainLooper());
	/**
	 * Runs 60000 ms in 1000 ms steps, a one-minute countdown ticking each second.
	 */
	CountDownTimer codeCountDownTimer = new PhoneBindTimer(this, 60000L,
			1000L);

	Context context = null;
	private View rootView = null;
	/**
	 * True until a code is requested; PhoneBindCodeListener clears it before sending, so further
	 * taps send nothing while it is false.
	 */
	boolean codeRequestAllowed = true;
	private View.OnClickListener agreementCheckListener = new PhoneBindAgreementListener(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and wired once and reused on later calls, so listeners are not
		// attached twice; context is set first because every resource lookup in bindViews needs
		// it.
		if (rootView == null) {
			this.context = getHostContext();
			rootView = inflater.inflate(ResourceUtil.getLayoutId(context, "bradaria_bind_phone_frag"), null);
			bindViews();
			bindListeners();
		}
		return rootView;
	}

	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Drops the handler and cancels the countdown so neither keeps running for a destroyed
		// fragment.
		uiHandler = null;
		if (codeCountDownTimer != null) {
			codeCountDownTimer.cancel();
		}
	}
	
	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}
	
	/**
	 * Sends type=phone and credential=phone, with the current access token first added as a bearer
	 * Authorization header on HttpClient2; the reply goes to a PhoneCodeCallback holding this
	 * fragment.
	 */
	void requestVerifyCode(String phone) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "phone");
		requestParams.put("credential", phone);
		HttpClient2.addHeader("Authorization", "bearer " + SessionManager.getAccessToken());
		ThirdPartLogin.sendVerificationCode(requestParams, new PhoneCodeCallback(this));
	}

	private void bindViews() {
		bindButton = rootView.findViewById(ResourceUtil.getId(context, "btn_phone_binding"));
		phoneField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_account"));
		codeField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_password"));
		passwordField = rootView.findViewById(ResourceUtil.getId(context, "uet_phone_password_ensure"));
		agreementCheckBox = rootView.findViewById(ResourceUtil.getId(context, "agreement_checkbox"));
		codeTimerView = rootView.findViewById(ResourceUtil.getId(context, "tv_verification_code_timer"));
		agreementLink = rootView.findViewById(ResourceUtil.getId(context, "agreement"));
	}

	private void bindListeners() {
		agreementCheckBox.setOnClickListener(agreementCheckListener);
		codeTimerView.setOnClickListener(new PhoneBindCodeListener(this));
		agreementLink.setOnClickListener(new PhoneBindLinkListener(this));
		bindButton.setOnClickListener(new PhoneBindSubmitListener(this));
	}

	/**
	 * Checks run in this order and stop at the first failure, so only one prompt shows. An empty
	 * codeField gets the verify-code prompt.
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
		// Accepts 11 digits starting with 1 whose second digit is 3, 4, 5, 7, 8 or 9: 13812345678
		// matches, while 16812345678 and the 10-digit 1381234567 do not.
		Pattern p = Pattern.compile("^1([3-5]|[7-9])\\d{9}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	static void agreementAccept() {
		SdkConfig.agreementAccepted = true;
	}

	static void agreementReject() {
		SdkConfig.agreementAccepted = false;
	}

}
