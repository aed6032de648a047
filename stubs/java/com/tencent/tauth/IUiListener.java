package com.tencent.tauth;

/** Stand-in for the QQ sign-in SDK's answer listener (sign-in result, profile result). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
