package com.bradaria.sdkplay.account;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The child views of one account row, kept as the row's tag.
 */
final class AccountViewHolder {

    TextView nameView;
    ImageView deleteView;
    TextView lastLoginView;
}
