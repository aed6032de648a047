/*
 * Login screen for account, guest, WeChat and QQ sign-in, with links to phone registration,
 * password reset and a saved-account picker. onCreate initializes HttpClient2 and creates a
 * Tencent instance only when a QQ app id is configured. It also requests storage write permission,
 * recording a grant in UserCache. Account login is checked locally by isLoginAllow before
 * LoginManager.login runs. Each remote path shows a LoadingDialog and leaves the outcome to
 * LoginManager, the WeChat SDK or QQLoginListener, while the close view and the back key report a
 * cancel through LoginManager.callback.
 */
package com.bradaria.sdkplay.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.AccountSelectDialog;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {
    /**
     * Matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 1000;
    private EditText nameEditText;
    private EditText passwordEditText;
    /**
     * One Intent is reused for every screen launch; only its target class changes before each
     * startActivity.
     */
    private Intent intent = new Intent();

    /** QQ登录 */
    private boolean qqEnabled = false;
    /**
     * The same listener is passed to tencent.login and to both Tencent result calls in
     * onActivityResult.
     */
    private IUiListener qqListener = new QQLoginListener(this);
    private void qqLogin() {
        LoadingDialog.showLoading(this, ResourceUtil.getStringId(this, "bradaria_hint_qq_login"));
        // tencent exists only when onCreate found a non-empty qqAppId, the same branch that sets
        // qqEnabled, which clickHandler checks before calling here.
        tencent.login(this, "all", qqListener);
    }
    Tencent tencent;
    /** QQ登录 */

    private String getVersionName() {
        // Returns the app's versionName, or an empty string when the package lookup fails.
        String versionName = "";
        try {
            Context context = getApplication();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    private void initListener() {
    }

    private void initView() {
        nameEditText = findViewById(ResourceUtil.getId(getApplicationContext(),"login_name"));
        passwordEditText = findViewById(ResourceUtil.getId(getApplicationContext(),"login_password"));

        TextView versionView = findViewById(ResourceUtil.getId(getApplicationContext(),"version_name"));
        versionView.setText(getVersionName());
    }

    /**
     * 判断是否是合法的中国手机号码
     *
     * @param number
     * @return
     */
    public static boolean isChinaPhoneLegal(String number) {
        // Accepts eleven digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits. An
        // 11-digit number starting 13 matches; one starting 16, or only ten digits long, does not.
        String pattern = "^1([3-5]|[7-9])\\d{9}$";
        return Pattern.compile(pattern).matcher(number).matches();
    }

    // 检查用户名和密码是否符合规则
    private boolean isLoginAllow() {
        if (nameEditText.getText() == null || passwordEditText.getText() == null)
            return false;

        String name = nameEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // The name must be 6 to 20 characters and the password 7 to 20, both inclusive. Checks run
        // as empty name, empty password, name form, name length, then password length, and the
        // first failure shows its toast and returns false.
        int minLength = 6;
        int maxLength = 20;

        int minPasswordLength = 7;

        // 不能为空
        if (name.equals("")) {
            ToastUtils.showToastRes(this, ResourceUtil.getStringId(this, "bradaria_null_name_password"));
            return false;
        }

        if (password.equals("")) {
            ToastUtils.showToastRes(this, ResourceUtil.getStringId(this, "bradaria_null_name_password"));
            return false;
        }

        // The name passes if it is a valid phone number or contains any letter. For example,
        // "123456789" fails here even though its length would pass the next check.
        if (!(isChinaPhoneLegal(name)) && !ResourceUtil.containsLetter(name)) {// 不符合手机规范并且不是字母的用户名
            ToastUtils.showSafeToast(this, "请输入包含字母的用户名或者手机号");
            return false;
        }

        // 用户名字数限制
        if (name.length() < minLength || name.length() > maxLength) {
            ToastUtils.showToastRes(ResourceUtil.getStringId(this, "bradaria_prompt_name_error"));
            return false;
        }

        // 密码字数限制
        if (password.length() < minPasswordLength || password.length() > maxLength) {
            ToastUtils.showToastRes(ResourceUtil.getStringId(this, "bradaria_prompt_password_error"));
            return false;
        }

        return true;
    }

    private void requestWrite() {
        // checkPermission returns true below API 23, so requestPermissions, an API 23 method, is
        // reached only on 23 and up.
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        } else {
            // Permission is already granted, so it is recorded now; onRequestPermissionsResult
            // will not run in this case.
            UserCache.setStorageWritable(true);
        }
    }

    public boolean checkPermission(String permission) {
        // Below Marshmallow, permissions are granted at install, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void clickHandler(View v) {
        if (ResourceUtil.isFastClick())
            return;

        // 登陆按钮
        if (v.getId() == ResourceUtil.getId(getApplicationContext(),"login")) {
            if (isLoginAllow()) {
                LoadingDialog.showLoading(this, Messages.loginLoadingMessage);
                // LoginManager delivers the outcome; this method does not dismiss the loading
                // dialog.
                LoginManager.login(nameEditText.getText().toString(), passwordEditText.getText().toString());
            }
        }
        // 游客登陆
        else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"tourist_login")) {
            LoadingDialog.showLoading(this, ResourceUtil.getStringId(this, "bradaria_hint_tourist_login"));
            LoginManager.touristLogin();
        }
        // 注册
        else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"phone_register")) {
            // Reset before opening registration; PhoneRegisterCallback sets it to true once a code
            // is sent.
            SdkConfig.verifyCodeRequested = false;
            intent.setClass(this, PhoneRegisterActivity.class);
            startActivity(intent);
        }
        // 微信登录
        else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"btn_wechat_login")) {
            wxLogin();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"close")) {
            // Sends reason "canceled", while the back key in onKeyDown sends reason "back".
            LoginManager.callback.canceled("canceled", "LoginActivity canceled");
            finish();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"btn_qq_login")) {
           if (qqEnabled) {
                qqLogin();
            } else {
                ToastUtils.showToastRes(ResourceUtil.getStringId(this, "bradaria_prompt_app_not_allow"));
            }
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"forgetPassword")) {
            SdkConfig.verifyCodeRequested = false;
            intent.setClass(this, ResetPasswordActivity.class);
            startActivity(intent);
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"iv_account_checkout")) {
            // The returned list is reversed in place before it is shown; a null list opens no
            // dialog.
            List<User> users = UserCache.getUserList();
            if (users != null) {
                Collections.reverse(users);
                AccountSelectDialog.show(this, users);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the Tencent SDK; the extra handleResultData call runs only
        // for request code 10100 with result code 11101.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, qqListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HttpClient2 is initialized before super.onCreate, ahead of any view setup or network
        // call on this screen.
        HttpClient2.init();
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getApplicationContext(),"bradaria_login_act"));

        if (!SdkGlobal.qqAppId.equals("")) {
            qqEnabled = true;
            tencent = Tencent.createInstance(SdkGlobal.qqAppId, SdkGlobal.getApplication().getApplicationContext());
        }

        // The permission request is sent before initView; the user's answer arrives later in
        // onRequestPermissionsResult.
        requestWrite();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish runs before the cancel callback, and returning false leaves the key
            // unconsumed.
            finish();
            if (LoginManager.callback != null) {
                LoginManager.callback.canceled("back", "onKeyDown back");
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since requestWrite asks for exactly one permission; a
        // denial leaves UserCache unchanged.
        if (requestCode == REQUEST_WRITE_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            UserCache.setStorageWritable(true);
        }
    }

    public void wxLogin() {
        // Stops with a toast when WeChat is not installed, before any request is built.
        if (!SdkGlobal.wxApi.isWXAppInstalled()) {
            ToastUtils.showToastRes(ResourceUtil.getStringId(this, "bradaria_prompt_no_wechat_app"));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access, and the fixed state value is echoed back in the
        // WeChat auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        SdkGlobal.wxApi.sendReq(req);
        // The dialog is shown after sendReq; the auth result returns through the app's
        // WXEntryActivity, not this method.
        LoadingDialog.showLoading(this, ResourceUtil.getStringId(this, "bradaria_hint_wechat_login"));
    }
}
