package com.bradaria.sdkplay.activity;

import android.view.View;

/**
 * Click handler for the exit screen's cancel button: closes the screen and reports nothing.
 */
final class ExitCancelListener implements View.OnClickListener {

    private ExitActivity exitActivity;

    ExitCancelListener(ExitActivity activity) {
        this.exitActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        exitActivity.finish();
    }
}
