/*
 * Second step of changing the bound phone: the user types a new mainland mobile number, requests a
 * code for it, and submits number and code to change the binding. requestVerifyCode records the
 * target number in PhoneStorage. modifyBind proceeds only when SdkConfig.verifyCodeRequested is
 * set and the typed number still equals that stored number. onCreate clears the stored number
 * first, so a value saved on another screen cannot pass that comparison. Closing this screen
 * finishes every activity in ActivityStack, while back finishes only this one.
 */
package com.bradaria.sdkplay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyBindEnsureActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView runs, because the view lookups and PhoneStorage calls
     * use it.
     */
    Activity context;

    EditText accountInput;

    EditText verifyCodeInput;

    private Button ensureButton;

    TextView timerText;

    Handler timerHandler = new ModifyBindEnsureHandler(this, Looper.getMainLooper());
    CountDownTimer countDownTimer = new ModifyBindEnsureTimer(this, 60000, 1000);
    boolean codeRequestAllowed = true;

    static int countdownMessage = 1001;

    private void initListener() {

        timerText.setOnClickListener(new ModifyBindEnsureResendListener(this));

        ensureButton.setOnClickListener(new ModifyBindEnsureSubmitListener(this));
    }

    private void initView() {

        ensureButton = findViewById(ResourceUtil.getId(context, "btn_modify_ensure"));
        accountInput = findViewById(ResourceUtil.getId(context, "uet_phone_account"));
        verifyCodeInput = findViewById(ResourceUtil.getId(context, "uet_phone_password"));
        timerText = findViewById(ResourceUtil.getId(context, "tv_verification_code_timer"));
    }

    /**
     * Matches the whole string: a '1', then a digit in 3–5 or 7–9, then exactly nine digits. For
     * example, "13912345678" matches, "12912345678" fails on its second digit, and "1391234567"
     * fails because it has only ten digits.
     */
    public static boolean isChinaPhoneLegal(String str) {
        String regExp = "^1([3-5]|[7-9])\\d{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Checks run in a fixed order (empty number, illegal number, empty code), and only the first
     * failure is shown as a toast. If either Editable is null, the method returns false without a
     * prompt.
     */
    final boolean validateInput() {
        if (accountInput.getText() != null && verifyCodeInput.getText() != null) {
            String account = accountInput.getText().toString();
            String verifyCode = verifyCodeInput.getText().toString();
            String msg = "";
            if (account.equals("")) {
                msg = "bradaria_prompt_phone_null";
            } else if (!isChinaPhoneLegal(account)) {
                msg = "bradaria_prompt_phone_illegal";
            } else if (verifyCode.equals("")) {
                msg = "bradaria_prompt_verifycode_null";
            } else {
                return true;
            }

            ToastUtils.showToast(ResourceUtil.getString(this, msg));
        }
        return false;
    }

    /**
     * The number sent is the mobile argument, but the guard compares the current field text, so
     * editing the field after requesting a code blocks the change.
     */
    final void modifyBind(final String mobile, String verifycode) {
        if (SdkConfig.verifyCodeRequested) {
            final String inputedMobile = accountInput.getText().toString();
            // Rejects the submit when the typed number differs from the number the code was sent
            // to.
            if (!inputedMobile.equals(PhoneStorage.getPhone(context))) {
                ToastUtils.showSafeToast(context, "手机号与获取验证码的手机号不一致");
            } else {
                // The mobile value is handed to the callback together with the activity for
                // handling the response.
                ThirdPartLogin.changeBindPhone(mobile, verifycode, new ModifyBindEnsureBindCallback(ModifyBindEnsureActivity.this, mobile));
            }
        } else {
            ToastUtils.showSafeToast(context, "请先获取验证码");
        }
    }

    /**
     * 获取验证码
     */
    final void requestVerifyCode(String toPhoneNumber) {
        // 保存获取验证码的手机号
        PhoneStorage.savePhone(context, toPhoneNumber);
        // The number saved just above is the value that modifyBind later compares against the
        // account field.
        RequestParams params = new RequestParams();
        params.put("type", "phone");
        params.put("credential", toPhoneNumber);
        HttpClient2.addHeader("Authorization", "bearer " + SessionManager.getAccessToken());
        ThirdPartLogin.sendVerificationCode(params, new ModifyBindEnsureCodeCallback(this));
    }

    @Override
    public void clickHandler(View v) {
        if (ResourceUtil.isFastClick()) {
            return;
        }
        // Back clears the stored number and finishes only this screen. Close finishes every
        // activity and clears the number only when real-name verification is not required.
        if (v.getId() == ResourceUtil.getId(getApplicationContext(), "back")) {
            PhoneStorage.savePhone(ModifyBindEnsureActivity.this, "");
            finish();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(), "close")) {

            if (SdkConfig.realNameRequired) {
                ActivityStack.finishAll();
                return;
            }
            PhoneStorage.savePhone(ModifyBindEnsureActivity.this, "");
            ActivityStack.finishAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoadingDialog.dismiss();

        // Must precede the savePhone and setContentView calls below, which use context.
        context = this;
        // 清空上次获取验证码时保存的手机号
        PhoneStorage.savePhone(context, "");

        // 填充显示Activity根布局
        setContentView(ResourceUtil.getLayoutId(context, "bradaria_modify_bind_newphone"));

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-minute countdown so it no longer ticks against a destroyed activity.
        countDownTimer.cancel();
    }
}
