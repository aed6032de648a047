package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ sign-in SDK's entry point; the QQ app can't be had here. login starts a
 * sign-in Intent (action ACTION_LOGIN, extras KEY_APP_ID and KEY_SCOPE) for result REQUEST_LOGIN,
 * and the answer comes back as that activity result, which onActivityResultData reads:
 * RESULT_CANCELED or no data -> onCancel(); an int extra KEY_ERROR (with KEY_ERROR_MSG,
 * KEY_ERROR_DETAIL) -> onError; a JSON string extra KEY_RESPONSE (openid, access_token,
 * expires_in) -> onComplete(JSONObject).
 */
public class Tencent {

    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_RESPONSE = "key_response";
    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_MSG = "error_description";
    public static final String KEY_ERROR_DETAIL = "error_detail";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts the sign-in; with nothing to answer it, the listener gets onError at once. */
    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra(KEY_APP_ID, token.getAppId());
        intent.putExtra(KEY_SCOPE, scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ is not installed", e.toString()));
            }
        }
    }

    /** Reads a sign-in activity result; false when requestCode is not REQUEST_LOGIN. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            data = null;
        }
        deliver(data, listener);
        return true;
    }

    /** Reads a sign-in answer Intent; false when there is none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || data.getExtras() == null) {
            return false;
        }
        deliver(data, listener);
        return true;
    }

    private static void deliver(Intent data, IUiListener listener) {
        if (listener == null) {
            return;
        }
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) {
            listener.onCancel();
        } else if (extras.containsKey(KEY_ERROR)) {
            int errorCode = extras.getInt(KEY_ERROR, -1);
            listener.onError(new UiError(errorCode, extras.getString(KEY_ERROR_MSG), extras.getString(KEY_ERROR_DETAIL)));
        } else if (extras.getString(KEY_RESPONSE) != null) {
            String response = extras.getString(KEY_RESPONSE);
            try {
                listener.onComplete(new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "bad sign-in response", response));
            }
        } else {
            listener.onCancel();
        }
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
