package com.bradaria.sdkplay.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the SDK's screens: each registers itself in ActivityStack, so a finished flow can close
 * them all, and receives the taps that its layout routes through android:onClick="clickHandler".
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.push(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.remove(this);
	}

	public void clickHandler(View v) {
	}
}
