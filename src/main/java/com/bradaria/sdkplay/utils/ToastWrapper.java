/*
 * Adapts one platform Toast, created once with empty short text, to the Toaster interface. Each
 * setter changes that same toast and returns this for chaining, and show and cancel act on it.
 */
package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bradaria.sdkplay.utils.toast.Toaster;

/**
 * Toaster over the platform's android.widget.Toast.
 */
public final class ToastWrapper implements Toaster {

	private final Toast toast;

	public ToastWrapper(Context context) {
		// The text starts empty and is filled by setText before show.
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	@Override
	public Toaster setMargin(float horizontalMargin, float verticalMargin) {
		toast.setMargin(horizontalMargin, verticalMargin);
		return this;
	}

	@Override
	public Toaster setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
		return this;
	}

	@Override
	public Toaster setDuration(long duration) {
		// Toast accepts only its two length constants, so any other duration, for example 3000,
		// falls back to LENGTH_SHORT.
		toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return this;
	}

	@Override
	public Toaster setView(View view) {
		toast.setView(view);
		return this;
	}

	@Override
	public Toaster setText(String text) {
		toast.setText(text);
		return this;
	}

	@Override
	public void show() {
		toast.show();
	}

	@Override
	public void cancel() {
		toast.cancel();
	}
}
