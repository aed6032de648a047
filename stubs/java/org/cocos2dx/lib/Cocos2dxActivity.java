package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here. The game's AppActivity
 * extends it and the app casts its context to it (runOnUiThread, permission requests), so it is a
 * plain Activity. There is no engine and no GL thread: runOnGLThread runs the task on the UI
 * thread, where the script bridge stand-in records what reaches the script.
 */
public class Cocos2dxActivity extends Activity {

    /** Runs the task where the engine would run script calls; here, the UI thread. */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
