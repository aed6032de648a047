/*
 * The game's Cocos2d-x activity sets up the SDK when it is created. It keeps itself in a static
 * field so that other classes can reach it through getContext. It then reads the server URL and
 * the WeChat API base from string resources into SdkConfig and SdkGlobal. Next it calls
 * SdkApi.init with the app id, key, QQ, QQ pay and WeChat ids and the WeChat secret, all taken
 * from resources, and last it initialises TTADHelper.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.pelsaro.icesimbasdk.SdkApi;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It points the SDK at its server, initialises the SDK and the ads.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Null until onCreate runs, so any caller of getContext before then gets null.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;

        // Both server settings are written before SdkApi.init is called.
        SdkConfig.serverUrl = ResourceUtil.getString(this, "bradaria_server_url");
        SdkGlobal.wxApiBase = ResourceUtil.getString(this, "bradaria_wx_api_base");
        SdkApi.init(this, ResourceUtil.getString(this, "bradaria_app_id"),
                ResourceUtil.getString(this, "bradaria_app_key"),
                ResourceUtil.getString(this, "bradaria_qq_app_id"),
                ResourceUtil.getString(this, "bradaria_qpay_app_id"),
                ResourceUtil.getString(this, "bradaria_wechat_app_id"),
                ResourceUtil.getString(this, "bradaria_wechat_secret"));
        TTADHelper.init(this);
    }
}
