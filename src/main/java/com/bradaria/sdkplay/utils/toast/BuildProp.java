/*
 * Loads /system/build.prop into a Properties object on each load call, and getProp then looks
 * names up in memory.
 */
package com.bradaria.sdkplay.utils.toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system build properties, read from /system/build.prop.
 */
final class BuildProp {

    private final Properties properties = new Properties();

    private BuildProp() {
    }

    static BuildProp load() throws IOException {
        BuildProp prop = new BuildProp();
        // Opening throws an IOException when the file is missing or unreadable, and load passes it
        // to its caller.
        InputStream in = new FileInputStream(new File("/system/build.prop"));
        try {
            prop.properties.load(in);
        } finally {
            in.close();
        }
        return prop;
    }

    /**
     * Null when the property is not set.
     */
    String getProp(String name) {
        return properties.getProperty(name);
    }
}
