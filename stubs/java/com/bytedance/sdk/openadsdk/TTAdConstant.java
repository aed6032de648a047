package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants: the scene a rewarded video is shown in. */
public final class TTAdConstant {

    private TTAdConstant() {
    }

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
