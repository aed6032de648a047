/*
 * Copies the bind screen's agreement checkbox into SdkConfig.agreementAccepted on each click; the
 * box has already toggled by then, so the flag follows its new state.
 */
package com.bradaria.sdkplay.d;

import android.view.View;

final class PhoneBindAgreementListener implements View.OnClickListener {
	private PhoneBindFragment owner;

	PhoneBindAgreementListener(PhoneBindFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (owner.agreementCheckBox.isChecked()) {
			PhoneBindFragment.agreementAccept();
		} else {
			PhoneBindFragment.agreementReject();
		}
	}
}
