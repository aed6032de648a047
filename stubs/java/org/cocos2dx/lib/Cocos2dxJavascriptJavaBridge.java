package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x engine's Java-to-script bridge, which can't be had here. The game's
 * JSBridge hands script calls to evalString; with no script engine, each script is logged and kept
 * in order, so a run (or a test) can read what reached the game's script through evaluated().
 */
public final class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJSBridge";
    private static final List<String> EVALUATED = new ArrayList<String>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** Hands the script to the (absent) script engine: logs and records it. Returns 1. */
    public static int evalString(String script) {
        Log.i(TAG, "evalString: " + script);
        synchronized (EVALUATED) {
            EVALUATED.add(script);
        }
        return 1;
    }

    /** The scripts evaluated so far, oldest first (a copy). */
    public static List<String> evaluated() {
        synchronized (EVALUATED) {
            return Collections.unmodifiableList(new ArrayList<String>(EVALUATED));
        }
    }
}
