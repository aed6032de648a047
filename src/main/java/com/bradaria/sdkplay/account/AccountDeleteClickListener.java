package com.bradaria.sdkplay.account;

import android.view.View;

import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.UserCache;

/**
 * Removes the account the tapped delete icon is tagged with, from the list and from UserCache.
 */
final class AccountDeleteClickListener implements View.OnClickListener {

    private AccountAdapter adapter;

    AccountDeleteClickListener(AccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        User user = (User) v.getTag();
        adapter.users.remove(user);
        UserCache.removeUser(user.getUserName());
        adapter.notifyDataSetChanged();
    }
}
