package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point; the ad network can't be had here. init makes the manager
 * that TTADHelper asks for; before init, getAdManager() is null.
 */
public final class TTAdSdk {

    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
