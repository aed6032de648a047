package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Tells the game's script what happened to the rewarded video.
 */
public class JSBridge {

    public static void callOnVideoComplete() {
        evalString("cc.NativeBridge.onVideoComplete()");
    }

    public static void callOnVideoError() {
        evalString("cc.NativeBridge.onVideoError()");
    }

    // Scripts run on the engine's GL thread.
    private static void evalString(final String script) {
        ((Cocos2dxActivity) AppActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
