/*
 * Handles the QQ login result for LoginActivity. Each outcome dismisses the loading dialog first.
 * On completion the openid, access_token and expires_in from the reply are stored on the
 * activity's tencent instance. The resulting token is then used to fetch the user's profile,
 * handing this listener and the openid to UserInfoListener.
 */
package com.bradaria.sdkplay.activity;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.utils.ToastUtils;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QQLoginListener implements IUiListener {

        final LoginActivity loginActivity;

        QQLoginListener(LoginActivity activity) {
            loginActivity = activity;
        }


        @Override
        public final void onCancel() {
            LoadingDialog.dismiss();
            ToastUtils.showToast(Messages.qqLoginCanceled);
           
        }

        @Override
        public final void onComplete(Object ret) {
            LoadingDialog.dismiss();

            JSONObject jsonObject = (JSONObject) ret;
            try {
                final String openID = jsonObject.getString("openid");
                final String accessToken = jsonObject
                        .getString("access_token");
                final String expires = jsonObject.getString("expires_in");

                loginActivity.tencent.setOpenId(openID);
                // getQQToken below reads back the openid and token set here.
                loginActivity.tencent.setAccessToken(accessToken, expires);

                final QQToken qqToken = loginActivity.tencent.getQQToken();

                UserInfo info = new UserInfo(loginActivity
                        .getApplicationContext(), qqToken);
                info.getUserInfo(new UserInfoListener(this, openID));

               

            } catch (JSONException e) {
                // A reply missing any of the three keys is only printed: the dialog is already
                // gone, and no toast or profile request follows.
                e.printStackTrace();
            }
        }

        @Override
        public final void onError(UiError e) {
            LoadingDialog.dismiss();
            ToastUtils.showToast(Messages.qqLoginFailed);

        }

    }
