/*
 * Submit-button handler that ignores rapid repeat clicks, then calls authenticate only when the
 * activity's isValid check passes.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

final class RealnameAuthClickListener implements View.OnClickListener {

    private RealnameAuthActivity activity;

    RealnameAuthClickListener(RealnameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ResourceUtil.isFastClick())
            return;

        if (activity.isValid()) {
            activity.authenticate();
        }
    }
}
