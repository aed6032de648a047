/*
 * Shows a splash layout for one second, then starts AppActivity and closes itself. onDestroy
 * cancels a start that is still pending.
 */
package org.cocos2dx.javascript.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.cocos2dx.javascript.AppActivity;

public class TaptapSplashActivity extends Activity {

    /**
     * Read by the delayed task and cleared in onDestroy.
     */
    private static Activity sActivity;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        // The layout is looked up by name at runtime, and getIdentifier returns 0 when no such
        // layout exists.
        setContentView(getResourceByLayout("taptap_splash_main"));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(sActivity, AppActivity.class);
                sActivity.startActivity(intent);
                // Finishing keeps the splash screen out of the back stack, so Back from the game
                // does not return here.
                sActivity.finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rotation or Back within the second: the new screen, if any, posts its own start.
        handler.removeCallbacksAndMessages(null);
        sActivity = null;
    }

    private int getResourceByLayout(String name) {
        return getResources().getIdentifier(name, "layout", getPackageName());
    }
}
