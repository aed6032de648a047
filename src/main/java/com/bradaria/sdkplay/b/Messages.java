/*
 * Fixed user-facing texts shared across the SDK as compile-time constants; the private constructor
 * keeps the class from being instantiated.
 */
package com.bradaria.sdkplay.b;

/**
 * Texts the SDK shows or hands to its callbacks.
 */
public final class Messages {

    /**
     * Shown by the callbacks' onNetworkError handlers, and by loginFailed for code "-1001".
     */
    public static final String networkError = "网络连接失败，请检查网络";
    public static final String requestFailedMessage = "请求失败，请稍后重试";
    public static final String notInitialized = "SDK未初始化";
    public static final String notLoggedIn = "用户未登录";
    public static final String loginLoadingMessage = "正在登录...";
    public static final String qqLoginCanceled = "QQ登录已取消";
    public static final String qqLoginFailed = "QQ登录失败";
    public static final String AUTH_CANCELED = "授权已取消";
    public static final String LOGIN_FAILED = "登录失败";
    public static final String REQUEST_CANCELED = "请求已取消";

    private Messages() {
    }
}
