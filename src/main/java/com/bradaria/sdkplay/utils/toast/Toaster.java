package com.bradaria.sdkplay.utils.toast;

import android.view.View;

/**
 * A toast that can be shown and cancelled, whatever shows it.
 */
public interface Toaster {

    Toaster setMargin(float horizontalMargin, float verticalMargin);

    Toaster setGravity(int gravity, int xOffset, int yOffset);

    Toaster setDuration(long duration);

    Toaster setView(View view);

    Toaster setText(String text);

    void show();

    void cancel();
}
