/*
 * Tencent IUiListener for the QQ user-info request. A cancel or an error only shows a toast.
 * Completion shows the loading dialog on the QQLoginListener's activity and starts a login keyed
 * by the open id captured at construction.
 */
package com.bradaria.sdkplay.activity;

import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.open.info.ThirdPart;
import com.bradaria.sdkplay.utils.ToastUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Handles the QQ profile answer: the account is then logged in by its QQ open id.
 */
final class UserInfoListener implements IUiListener {

        private QQLoginListener listener;
        private String openID;

        UserInfoListener(QQLoginListener listener, String openID) {
            this.listener = listener;
            this.openID = openID;
        }

        @Override
        public final void onCancel() {
            ToastUtils.showToast(Messages.qqLoginCanceled);
        }

        @Override
        public final void onComplete(Object ret) {
            LoadingDialog.showLoading(listener.loginActivity, Messages.loginLoadingMessage);
            // The profile data in ret is not used; only the open id identifies the account.
            // LoginManager dismisses the loading dialog whether this login succeeds or fails.
            LoginManager.loginThirdPart(ThirdPart.Type.QQ, openID);
        }

        @Override
        public final void onError(UiError e) {
            ToastUtils.showToast(Messages.qqLoginFailed);
        }

    }
