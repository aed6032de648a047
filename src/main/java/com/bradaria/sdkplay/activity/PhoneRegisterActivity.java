/*
 * Phone registration screen: the user enters a mainland number, a password and a verification
 * code, accepts the agreement, and registers. phoneRegister calls registerByPhone only when
 * SdkConfig.verifyCodeRequested is set and the typed number equals the number stored in
 * PhoneStorage; RegisterSubmitCallback receives this activity. login caches the typed credentials
 * in UserCache, shows a loading dialog and starts LoginManager.login with the same values.
 * onCreate initializes LoginManager and marks the agreement accepted before building the views.
 * Close reports cancellation through LoginManager.callback and finishes all activities.
 */
package com.bradaria.sdkplay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号注册界面
 */
public class PhoneRegisterActivity extends BaseActivity {

    Activity context;

    EditText accountInput;

    private EditText verifyCodeInput;

    private EditText passwordInput;

    CheckBox agreementCheckBox;

    private Button registerButton;

    TextView timerText;

    /**
     * Both objects receive this activity. The timer runs 60000 ms with 1000 ms ticks, and
     * onDestroy clears the handler and cancels the timer.
     */
    Handler timerHandler = new PhoneRegisterHandler(this, Looper.getMainLooper());
    CountDownTimer countDownTimer = new PhoneRegisterCountDownTimer(this, 60000, 1000);
    boolean codeRequestAllowed = true;

    private View.OnClickListener agreementListener = new AgreementCheckListener(PhoneRegisterActivity.this);

    private TextView agreementText;

    static int countdownMessage = 1001;

    private void initListener() {
        agreementCheckBox.setOnClickListener(agreementListener);

        timerText.setOnClickListener(new PhoneNumberClickListener(this));

        agreementText.setOnClickListener(new AgreementTextClickListener(this));

        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    private void initView() {
        registerButton = findViewById(ResourceUtil.getId(this, "btn_phone_register"));
        accountInput = findViewById(ResourceUtil.getId(this, "uet_phone_account"));
        verifyCodeInput = findViewById(ResourceUtil.getId(this, "uet_phone_password"));
        passwordInput = findViewById(ResourceUtil.getId(this, "uet_phone_password_ensure"));
        agreementCheckBox = findViewById(ResourceUtil.getId(this, "agreement_checkbox"));

        timerText = findViewById(ResourceUtil.getId(this, "tv_verification_code_timer"));
        agreementText = findViewById(ResourceUtil.getId(this, "agreement"));
    }

    /**
     * Requires exactly eleven digits: '1', then a digit in 3–5 or 7–9, then nine more digits. For
     * example, "17712345678" passes and "16712345678" fails.
     */
    final boolean isChinaPhoneLegal(String str) {
        String regExp = "^1([3-5]|[7-9])\\d{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Checks run in order, and the first failure is shown as a toast: empty number, empty
     * password, password length outside 7–20, number length other than 11, pattern mismatch, empty
     * code. For example, a 6-character password fails, while 7 and 20 characters pass. An
     * 11-character value such as "1391234567a" passes the length check but fails the pattern,
     * which gives a separate message.
     */
    final boolean validateInput() {
        if (accountInput.getText() != null && verifyCodeInput.getText() != null) {
            String account = accountInput.getText().toString();
            String password = passwordInput.getText().toString();
            String verifyCode = verifyCodeInput.getText().toString();
            String msg = "";
            if (account.equals("")) {
                msg = "bradaria_prompt_phone_null";
            } else if (password.equals("")) {
                msg = "bradaria_prompt_password_null";
            } else if (password.length() < 7 || password.length() > 20) {
                msg = "bradaria_prompt_password_error";
            } else if (account.length() != 11) {
                msg = "bradaria_prompt_phone_error";
            } else if (!isChinaPhoneLegal(account)) {
                msg = "bradaria_prompt_phone_illegal";
            } else if (verifyCode.equals("")) {
                msg = "bradaria_prompt_verifycode_null";
            } else {
                return true;
            }
            ToastUtils.showToast(ResourceUtil.getString(PhoneRegisterActivity.this, msg));
        }
        return false;
    }

    /**
     * 提交注册
     */
    final void phoneRegister() {
        // The stored number is the one the code request was made for, and it is read before the
        // verifyCodeRequested check.
        final String mobile = PhoneStorage.getPhone(context);
        if (SdkConfig.verifyCodeRequested) {
            final String inputedMobile = accountInput.getText().toString();
            // Registration is refused when the typed number differs from the stored one.
            if (!inputedMobile.equals(mobile)) {
                ToastUtils.showToast("当前注册的手机号与获取验证码的手机号不一致");
            } else {
                // At this point the typed number equals the stored one, so the account registered
                // is the number the code was sent to.
                ThirdPartLogin.registerByPhone(accountInput.getText().toString(),
                        passwordInput.getText().toString(), verifyCodeInput.getText().toString(),
                        new RegisterSubmitCallback(PhoneRegisterActivity.this));
            }

        } else {
            ToastUtils.showSafeToast(context, "请先获取验证码");
        }
    }

    final void login() {
        // 记住账号密码
        UserCache.saveAccount(accountInput.getText().toString(), passwordInput.getText().toString());
        LoadingDialog.showLoading(this, Messages.loginLoadingMessage);
        LoginManager.login(accountInput.getText().toString(), passwordInput.getText().toString());
    }

    /**
     * 获取验证码
     */
    final void requestVerifyCode(String toPhoneNumber) {
        RequestParams params = new RequestParams();
        params.put("type", "phone");
        params.put("credential", toPhoneNumber);
        HttpClient2.addHeader("Authorization", "bearer " + SessionManager.getAccessToken());
        ThirdPartLogin.sendVerificationCode(params, new PhoneRegisterCallback(PhoneRegisterActivity.this));
    }

    /**
     * Sets the shared SdkConfig flag, so the agreement state is visible outside this activity as
     * well.
     */
    void agreementReject() {
        SdkConfig.agreementAccepted = false;
    }

    void agreementAccept() {
        SdkConfig.agreementAccepted = true;
    }

    @Override
    public void clickHandler(View v) {
        if (ResourceUtil.isFastClick()) {
            return;
        }
        if (v.getId() == ResourceUtil.getId(getApplicationContext(), "back")) {
            PhoneStorage.savePhone(PhoneRegisterActivity.this, "");
            finish();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(), "close")) {
            // The login callback is notified of cancellation before the stored phone is cleared
            // and every activity is finished.
            LoginManager.callback.canceled("canceled", "PhoneRegisterActivity canceled");
            PhoneStorage.savePhone(PhoneRegisterActivity.this, "");
            ActivityStack.finishAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate, so each time this screen opens, LoginManager is
        // initialized and the agreement starts out accepted.
        LoginManager.init();
        agreementAccept();
        super.onCreate(savedInstanceState);
        context = this;
        // 填充显示Activity根布局
        setContentView(ResourceUtil.getLayoutId(getApplicationContext(), "bradaria_phone_register_act"));

        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared and the timer cancelled so neither acts on this activity after
        // destruction. The timer is cancelled only if it is not null.
        timerHandler = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds no state of its own and only delegates to the superclass.
        super.onSaveInstanceState(outState);
    }
}
