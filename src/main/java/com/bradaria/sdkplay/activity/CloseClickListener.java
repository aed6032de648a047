/*
 * Close button of the pay screen: it reports a cancellation to the game's pay callback and then
 * finishes the pay activity.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;

/**
 * Closes the pay screen and reports the payment as canceled.
 */
final class CloseClickListener implements View.OnClickListener {

	private PayActivity payActivity;

	CloseClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void onClick(View v) {
		// The callback is optional; without one, the screen still closes and nothing is reported.
		if (SdkConfig.payCallback != null) {
			SdkConfig.payCallback.canceled("canceled", "PayActivity canceled");
		}
		payActivity.finish();
	}

}
