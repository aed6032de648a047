/*
 * Agreement link on the phone-bind fragment: it opens a dialog with the agreement title and text
 * resources, and OK only dismisses it.
 */
package com.bradaria.sdkplay.d;

import android.app.AlertDialog;
import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Shows the user agreement in a dialog with a single OK button.
 */
final class PhoneBindLinkListener implements View.OnClickListener {
	/**
	 * The fragment's stored context supplies both the resource lookups and the dialog.
	 */
	private PhoneBindFragment owner;

	PhoneBindLinkListener(PhoneBindFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.context)
				.setTitle(ResourceUtil.getString(owner.context, "bradaria_agreement_title"))
				.setMessage(ResourceUtil.getString(owner.context, "bradaria_agreement_content"))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
