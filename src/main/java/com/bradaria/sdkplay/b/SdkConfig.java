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
    public static String userId = "";
    public static String userName = "";
    public static String sessionToken;
    public static String orderId = "";
    public static String productId = "";
    public static String productName = "";
    public static String channelName = "bradaria";
    public static String extraData = "";
    public static String serverUrl = "";
    public static String gameRoleId = "";
    public static boolean initialized = false;
    public static boolean loggedIn = false;
    public static boolean paySubmitted = false;
    public static boolean payInProgress = false;
    /**
     * Mirrors the agreement checkbox on the bind screen. PhoneBindSubmitListener refuses to bind
     * while this is false.
     */
    public static boolean verifyCodeReady = false;
    public static boolean exitRequested = false;
    public static boolean realNameRequired = false;
    /**
     * Set by every tap on a code button, even a tap whose phone number then fails validation.
     */
    public static boolean verifyCodeRequested = false;
    public static boolean debugMode = false;
    public static boolean logEnabled = false;
    public static Activity activity = null;
    public static AuthCallback authCallback = null;
    public static PayCallback payCallback = null;
    public static ExitCallback exitCallback = null;
    public static PayInfo payInfo = null;

}
