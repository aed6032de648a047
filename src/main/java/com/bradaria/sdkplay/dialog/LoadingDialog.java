/*
 * Holds one static loading dialog. Each show first dismisses the previous one, then builds a
 * non-cancelable dialog with no title and the given hint. dismiss clears the reference, so later
 * calls do nothing.
 */
package com.bradaria.sdkplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * The one loading dialog on screen; showing another replaces it.
 */
public final class LoadingDialog {

	private static Dialog dialog;

	public static void showLoading(Context context, String message) {
		dismiss();
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceUtil.getLayoutId(context, "bradaria_loading_dialog"));
		TextView hint = dialog.findViewById(ResourceUtil.getId(context, "loading_hint_text"));
		hint.setText(message);
		// Back cannot hide it; it stays until dismiss() runs.
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void showLoading(Context context, int messageId) {
		showLoading(context, context.getString(messageId));
	}

	public static void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Dropping the reference releases the old context and makes a second dismiss harmless.
			dialog = null;
		}
	}
}
