/*
 * Shows the bound phone number with its middle digits masked, lets the user request a verification
 * code for it, and submits that code as the first step of changing the binding. onCreate runs
 * initView before initListener, so the resend and next-step listeners are attached only after the
 * views exist. Shared state comes from SdkConfig: boundPhone supplies the number, and
 * verifyCodeRequested decides whether nextStep checks the code or only shows a prompt. The handler
 * and timer fields receive this activity, and onDestroy cancels the timer.
 */
package com.bradaria.sdkplay.activity;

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

public class ModifyBindActivity extends BaseActivity {

    private EditText verifyCodeInput;
    private Button nextStepButton;
    TextView verifyCodeTimer;
    Handler timerHandler = new ModifyBindHandler(this, Looper.getMainLooper());
    /**
     * Runs for 60000 ms with a tick every 1000 ms, which gives 60 ticks over one minute; it is
     * cancelled in onDestroy.
     */
    CountDownTimer countDownTimer = new ModifyBindTimer(this, 60000, 1000);
    boolean codeRequestAllowed = true;

    static int countdownMessage = 1001;

    /**
     * oldphone中显示的手机号，第4至7位以*遮蔽
     */
    private String getOldPhone() {
        // Replaces indices 3 through 6 with '*' and keeps every other character. For example,
        // "13812345678" becomes "138****5678", a 5-character value "12345" becomes "123**", and
        // anything shorter than 4 characters is returned unchanged. SdkConfig.boundPhone must be
        // set before initView calls this, because its length is read directly.
        String rs = "";
        for (int i = 0; i < SdkConfig.boundPhone.length(); i++) {
            char c = SdkConfig.boundPhone.charAt(i);
            if (i >= 3 && i <= 6) {
                c = '*';
            }
            rs += c;
        }
        return rs;
    }

    private void initListener() {

        verifyCodeTimer.setOnClickListener(new ModifyBindResendListener(this));

        nextStepButton.setOnClickListener(new ModifyBindNextListener(this));
    }

    private void initView() {

        nextStepButton = findViewById(ResourceUtil.getId(this, "btn_next_step"));

        TextView oldphone = findViewById(ResourceUtil.getId(this, "oldphone"));
        verifyCodeInput = findViewById(ResourceUtil.getId(this, "uet_phone_password"));
        verifyCodeTimer = findViewById(ResourceUtil.getId(this, "tv_verification_code_timer"));
        oldphone.setText(getOldPhone());
    }

    /**
     * Returns true only for non-empty text. Empty text shows the "verifycode_null" prompt and
     * returns false; a null Editable returns false without any prompt.
     */
    final boolean validateInput() {
        if (verifyCodeInput.getText() != null) {
            if (!verifyCodeInput.getText().toString().equals("")) {
                return true;
            }
            ToastUtils.showToast(ResourceUtil.getString(ModifyBindActivity.this, "bradaria_prompt_verifycode_null"));
        }
        return false;
    }

    final void nextStep() {
        // A code can be checked only after one was requested; otherwise the user is prompted to
        // get a verification code first.
        if (SdkConfig.verifyCodeRequested) {
            // Checks the typed code against the bound phone, not against any number typed on this
            // screen; ModifyBindNextCallback handles the result.
            ThirdPartLogin.checkVerificationCode(SdkConfig.boundPhone, verifyCodeInput.getText().toString(), new ModifyBindNextCallback(this));
        } else {
            ToastUtils.showSafeToast(ModifyBindActivity.this, "请先获取验证码");
        }
    }

    /**
     * 获取验证码
     */
    final void requestVerifyCode(String toPhoneNumber) {
        RequestParams params = new RequestParams();
        params.put("type", "phone");
        params.put("credential", toPhoneNumber);
        // The bearer token is set on the shared HTTP client immediately before the send, so the
        // request carries the current session's access token.
        HttpClient2.addHeader("Authorization", "bearer " + SessionManager.getAccessToken());
        ThirdPartLogin.sendVerificationCode(params, new ModifyBindCallback(this));
    }

    @Override
    public void clickHandler(View v) {
        // Repeated taps within the fast-click window are dropped, so a double tap cannot finish
        // the screen twice.
        if (ResourceUtil.isFastClick()) {
            return;
        }
        if (v.getId() == ResourceUtil.getId(getApplicationContext(), "back")) {
            // Saving an empty string clears the stored phone number before leaving.
            PhoneStorage.savePhone(ModifyBindActivity.this, "");
            finish();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(), "close")) {

            LoadingDialog.dismiss();
            // With real-name verification required, the screen closes without clearing the stored
            // phone; otherwise the number is cleared first.
            if (SdkConfig.realNameRequired) {
                finish();
                return;
            }
            PhoneStorage.savePhone(ModifyBindActivity.this, "");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dismisses any loading dialog still showing before this layout is displayed.
        LoadingDialog.dismiss();

        // 填充显示Activity根布局
        setContentView(ResourceUtil.getLayoutId(getApplicationContext(), "bradaria_modify_bind_oldphone"));

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching this activity after it is destroyed.
        countDownTimer.cancel();
    }
}
