/*
 * Click handler on the registration screen that opens a dialog whose title and text are looked up
 * by resource name, with the activity as the dialog's context.
 */
package com.bradaria.sdkplay.activity;

import android.app.AlertDialog;
import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Shows the user agreement in a dialog with a single OK button.
 */
final class AgreementTextClickListener implements View.OnClickListener {

    private PhoneRegisterActivity activity;

    AgreementTextClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // OK has a null listener, so tapping it only dismisses the dialog and nothing else is
        // recorded.
        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtil.getString(activity, "bradaria_agreement_title"))
                .setMessage(ResourceUtil.getString(activity, "bradaria_agreement_content"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
