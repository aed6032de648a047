/*
 * Forwards a click on the agreement checkbox to the activity, which accepts or rejects based on
 * the box's state at click time.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

final class AgreementCheckListener implements View.OnClickListener {

    private PhoneRegisterActivity activity;

    AgreementCheckListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.agreementCheckBox.isChecked()) {
            activity.agreementAccept();
        } else {
        	activity.agreementReject();
        }
    }
}
