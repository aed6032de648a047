/*
 * Guesses the device's vendor ROM family from Build.MANUFACTURER and, failing that, from the
 * presence of vendor-specific system properties. Each public check compares the manufacturer name
 * first. Only if that fails does it load the properties through BuildProp, returning true at the
 * first key found. A failed load counts as not found.
 */
package com.bradaria.sdkplay.utils.toast;

import android.os.Build;

import java.io.IOException;

/**
 * 用于判断手机的ROM类型
 */
public final class RomChecker {

    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    
    private static final String HW_EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
    
    private static final String HW_SYSTEM_VERSION_PROP = "ro.confg.hw_systemversion";
    
    /**
     * Passed to the property lookup along with the keys below it, so it is checked as a property
     * name.
     */
    private static final String FLYME_NAME = "Flyme";
    
    private static final String FLYME_ICON_PROP = "persist.sys.use.flyme.icon";
    
    private static final String FLYME_SETUP_PROP = "ro.meizu.setupwizard.flyme";
    
    private static final String FLYME_PUBLISHED_PROP = "ro.flyme.published";
    
    private static final String EMPTY_STRING = "";
    
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";
    
    private static final String MANUFACTURER_MEIZU = "Meizu";
    
    public static boolean isFlyme() {
        if (isManufacturer(MANUFACTURER_MEIZU)) {
            return true;
        }
        return hasSystemProperty(FLYME_NAME, FLYME_ICON_PROP, FLYME_SETUP_PROP, FLYME_PUBLISHED_PROP);
    }
    
    private static boolean isManufacturer(final String manufacturerName) {
        // Both sides are upper-cased, so the comparison ignores case and a lower-case reported
        // name matches its constant; a null manufacturer never matches.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase().equals(manufacturerName.toUpperCase());
    }
    
    private static boolean hasSystemProperty(String... systemPropertyNames) {
        // With no names there is nothing to find, so this returns false without loading
        // properties.
        if (systemPropertyNames == null || systemPropertyNames.length == 0) {
            return false;
        }
        try {
            // The properties are loaded again on every call; nothing here caches them.
            BuildProp buildProperties = BuildProp.load();
            for (String systemPropertyName : systemPropertyNames) {
                // Only presence matters: the value itself is never inspected.
                if (buildProperties.getProp(systemPropertyName) != null) {
                    return true;
                }
            }
        } catch (IOException ignored) {
        }
        // Reached when no key is set or the load threw IOException.
        return false;
    }

    public static boolean isHuawei() {
        if (isManufacturer(MANUFACTURER_HUAWEI)) {
            return true;
        }
        return hasSystemProperty(EMUI_VERSION_PROP, HW_EMUI_API_LEVEL_PROP, HW_SYSTEM_VERSION_PROP);
    }

    public static boolean isMiui() {
        if (isManufacturer(MANUFACTURER_XIAOMI)) {
            return true;
        }
        return hasSystemProperty(MIUI_VERSION_CODE_PROP, MIUI_VERSION_NAME_PROP, MIUI_STORAGE_PROP);
    }
}
