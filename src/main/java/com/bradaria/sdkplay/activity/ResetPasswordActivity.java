/*
 * Hosts the password-reset flow by placing a PhoneResetFragment in fl_reset_container on creation.
 * Back and close both clear the saved phone through PhoneStorage. Back finishes only this screen,
 * while close also reports canceled to LoginManager.callback when one is set and finishes every
 * activity in ActivityStack.
 */
package com.bradaria.sdkplay.activity;

import android.os.Bundle;
import android.view.View;

import com.bradaria.sdkplay.fragment.BaseFragment;
import com.bradaria.sdkplay.d.PhoneResetFragment;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.utils.PhoneStorage;
import com.bradaria.sdkplay.utils.ResourceUtil;

public class ResetPasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(getApplicationContext(),
				"bradaria_reset_act"));
		initView();
	}

	@Override
	public void clickHandler(View v) {
		if (ResourceUtil.isFastClick()) {
			return;
		}

		if (v.getId() == ResourceUtil.getId(getApplicationContext(), "back")) {
			PhoneStorage.savePhone(this, "");
			finish();

		} else if (v.getId() == ResourceUtil.getId(getApplicationContext(), "close")) {
			PhoneStorage.savePhone(this, "");
			if (LoginManager.callback != null) {
				LoginManager.callback.canceled("canceled",
						"ResetPassword canceled");
			}
			ActivityStack.finishAll();
		}
	}

	private void replaceFragment(BaseFragment fragment) {
		// Uses replace rather than add, so any fragment already in the container is removed;
		// commit schedules the change instead of running it at once.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(
						ResourceUtil.getId(ResetPasswordActivity.this,
								"fl_reset_container"), fragment).commit();
	}

	private void initView() {
		PhoneResetFragment fragment = new PhoneResetFragment();
		replaceFragment(fragment);
	}

	private void initListener() {

	}

}
