/*
 * Holds the SDK's process-wide static state. This includes the WeChat and QQ credentials, their
 * API handles and the Application, all of which callers assign before use. isInBackground reads
 * the Application to find this process's importance among running processes. No field is
 * synchronized, and each one is a plain static.
 */
package com.bradaria.sdkplay;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mobileqq.openpay.api.IOpenApi;

import java.util.List;

/**
 * 应用全局变量
 */
public final class SdkGlobal {

    public static String wechatAppId = "";
    public static String wechatSecret = "";

    public static String qPayAppId;
    /**
     * LoginActivity enables QQ login only when this differs from the empty default, and it calls
     * equals on it, so it must not be null.
     */
    public static String qqAppId = "";
    /**
     * Base of WeChat's OAuth API (sns/oauth2/access_token, sns/userinfo).
     */
    public static String wxApiBase = "https://api.weixin.qq.com/";

    /**
     * Must be assigned before LoginActivity.wxLogin runs, because that method calls it directly.
     */
    public static IWXAPI wxApi;
    public static IOpenApi qqApi;

    private static Application application;

    public static Context getApplication() {
        return application;
    }

    public static void setApplication(Application context) {
        application = context;
    }

    /**
     * Finds this package's entry in the running-process list and reports whether its importance is
     * exactly IMPORTANCE_BACKGROUND. With no application set, no ActivityManager, no process list,
     * no matching process or any exception, it returns false.
     */
    public static boolean isInBackground() {
        try {
            Context context = application;
            if (context == null)
                return false;
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos;
            if (am != null) {
                processInfos = am.getRunningAppProcesses();
                if (processInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        if (info.processName.equals(context.getPackageName())) {
                            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
