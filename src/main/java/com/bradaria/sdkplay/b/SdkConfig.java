package com.bradaria.sdkplay.b;

import android.app.Activity;

import com.bradaria.sdkplay.open.callback.AuthCallback;
import com.bradaria.sdkplay.open.callback.ExitCallback;
import com.bradaria.sdkplay.open.callback.PayCallback;
import com.bradaria.sdkplay.open.info.PayInfo;

/**
 * Process-wide state kept in static fields and read and written directly by the phone bind and
 * reset screens. Nothing here synchronizes access, so every writer and reader has to stay on the
 * same thread.
 */
public final class SdkConfig {

    private static String defaultFailCodeText = "-1000";
    private static String failCodeText = "-1001";
    public static String productId = "";
    public static String productName = "";
    public static String productInfo;
    public static String productPrice = "";
    public static String appId = "";
    public static String appKey = "";
    public static String channelName = "bradaria";
    public static String boundPhone = "";
    public static String serverUrl = "";
    public static String gameRoleId = "";
    public static boolean autoLogin = false;
    public static boolean payNeedsLogin = false;
    public static boolean paySubmitted = false;
    public static boolean initialized = false;
    /**
     * Mirrors the agreement checkbox on the bind and register screens. PhoneBindSubmitListener and
     * RegisterClickListener refuse while this is false.
     */
    public static boolean agreementAccepted = false;
    public static boolean exitRequested = false;
    public static boolean realNameRequired = false;
    /**
     * Set once a code is requested (on the register screen, once it is sent); the phone screens
     * refuse to submit until then.
     */
    public static boolean verifyCodeRequested = false;
    public static boolean debugMode = false;
    public static boolean realNameForced = false;
    public static Activity activity = null;
    public static AuthCallback authCallback = null;
    public static PayCallback payCallback = null;
    public static ExitCallback exitCallback = null;
    public static PayInfo payInfo = null;

}
