/*
 * Builds a dialog with no title whose ListView shows the given users through AccountAdapter.
 * Tapping a row closes it, shows the loading dialog and asks LoginManager to log in with that
 * user's saved name and password.
 */
package com.bradaria.sdkplay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradaria.sdkplay.account.AccountAdapter;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;

import java.util.List;

/**
 * Lists the accounts saved on this device; picking one logs in with it.
 */
public final class AccountSelectDialog {

	public static void show(final Activity activity, final List<User> users) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceUtil.getLayoutId(activity, "bradaria_select_account_dialog"));
		ListView list = dialog.findViewById(ResourceUtil.getId(activity, "lv_account_select"));
		list.setAdapter(new AccountAdapter(activity, users));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes users, the list passed in to show().
				User user = users.get(position);
				// The selector closes before the loading dialog appears, so only one dialog is up.
				// LoginManager clears the loading dialog on success or failure.
				dialog.dismiss();
				LoadingDialog.showLoading(activity, Messages.loginLoadingMessage);
				LoginManager.login(user.getUserName(), user.getPas());
			}
		});
		dialog.show();
	}
}
