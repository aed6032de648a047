package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ sign-in SDK's profile request; QQ's profile service can't be had here.
 * getUserInfo answers on the main looper: for a token with an openid and access token,
 * onComplete({"ret":0,"msg":"","nickname":"QQ user <first 6 chars of openid>"}); otherwise
 * onError(100030, ...).
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String openId = token == null ? null : token.getOpenId();
                String accessToken = token == null ? null : token.getAccessToken();
                if (openId == null || openId.length() == 0
                        || accessToken == null || accessToken.length() == 0) {
                    listener.onError(new UiError(100030, "not signed in", "token has no openid or access token"));
                    return;
                }
                try {
                    JSONObject profile = new JSONObject();
                    profile.put("ret", 0);
                    profile.put("msg", "");
                    profile.put("nickname", "QQ user " + openId.substring(0, Math.min(6, openId.length())));
                    listener.onComplete(profile);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "json error", e.toString()));
                }
            }
        });
    }
}
