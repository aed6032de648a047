/*
 * Receives the result of a real-name submission for RealnameAuthActivity. Both outcomes first
 * dismiss the loading dialog. Failure shows a toast, while success asks RealnameApi.checkRealname
 * for the user's status. The answer goes to RealnameResultCallback, which receives this object and
 * so can read the activity and the submitted idNumber.
 */
package com.bradaria.sdkplay.activity;

import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.api.RealnameApi;
import com.bradaria.sdkplay.open.callback.Callback;
import com.bradaria.sdkplay.utils.ToastUtils;

import org.json.JSONObject;

final class RealnameAuthCallback implements Callback {

    final RealnameAuthActivity activity;
    final String idNumber;

    RealnameAuthCallback(RealnameAuthActivity activity, String idNumber) {
        this.activity = activity;
        this.idNumber = idNumber;
    }

    @Override
    public void failed(String code, String msg) {
        LoadingDialog.dismiss();
        String toastMsg;
        // Known server codes map to fixed Chinese messages, and any other code falls back to the
        // supplied msg. A null code throws NullPointerException, as with any String switch.
        switch (code) {
            case "112001":
                toastMsg = "用户不存在！";
                break;
            case "112002":
                toastMsg = "真实姓名不合法！";
                break;
            case "112003":
                toastMsg = "身份证号码不合法！";
                break;
            case "112004":
                toastMsg = "身份证号码已被使用！";
                break;
            case "112005":
                toastMsg = "用户已认证！";
                break;
            case "112006":
                toastMsg = "身份证和真实姓名不符！";
                break;
            case "212000":
                toastMsg = "服务器实名认证失败！";
                break;
            default:
                toastMsg = msg;
                break;
        }
        ToastUtils.showToast(toastMsg);
    }

    @Override
    public void succeed(JSONObject json) {
        LoadingDialog.dismiss();

        // Success triggers a second request for the user's status, and no loading dialog is shown
        // for it here.
        RealnameApi.checkRealname(activity.userId, new RealnameResultCallback(this));
    }

}
