/*
 * Feeds a list of saved User accounts to a list view. Each row shows the account name, a
 * last-login label and a delete icon. Recycled rows keep their view holder in the row's tag. The
 * delete icon carries its User in its own tag, so the single shared AccountDeleteClickListener can
 * tell which account was tapped. The adapter keeps the caller's list reference rather than a copy.
 */
package com.bradaria.sdkplay.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AccountAdapter extends BaseAdapter {
    // Context
    private Context context;
    private LayoutInflater inflater;

    private String lastLoginFormat;

    /**
     * Package-visible list reference; getCount treats null as an empty list.
     */
    List<User> users;


    public AccountAdapter(Context context, List<User> users) {
        this.context = context;
        // A format string that getView fills with one argument, the chosen date text, through
        // String.format.
        this.lastLoginFormat = context.getResources().getString(ResourceUtil.getStringId(context, "bradaria_last_login_time"));
        this.users = users;

        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getCount() {
        if (users == null)
            return 0;

        return users.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list give null instead of throwing.
        if(position < 0 || position >= users.size()){
            return null;
        }else {

            return users.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountViewHolder holder = null;
        // The user is looked up before binding, so position must lie within the list.
        User user = users.get(position);
        View view = convertView;
        if (view == null) {
            holder = new AccountViewHolder();
            // Inflated with a null parent, so the inflater does not apply the item root's layout
            // params.
            view = inflater.inflate(ResourceUtil.getLayoutId(context,"bradaria_select_account_item"), null);

            holder.nameView = view.findViewById(ResourceUtil.getId(context,"tv_account_name"));
            holder.deleteView = view.findViewById(ResourceUtil.getId(context,"iv_account_delete"));
            holder.lastLoginView = view.findViewById(ResourceUtil.getId(context,"tv_last_login_time"));


            view.setTag(holder);
        } else {
            holder = (AccountViewHolder) view.getTag();
        }


        holder.nameView.setText(user.getUserName());


        String text;
        // The Date constructor treats getLastLoginTime as epoch milliseconds.
        Date loginTime = new Date(user.getLastLoginTime());

        // Fresh formatters are built on each bind and use the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        String loginDate = dateFormat.format(loginTime);
        String loginYear = yearFormat.format(loginTime);
        String loginMonthDay = monthDayFormat.format(loginTime);


        Date now = new Date();


        // 当天显示时间，当年显示月日，否则显示完整日期
        if (loginYear.equals(yearFormat.format(now))) {
            // The month-day check runs only inside the year check. A login on the same month-day
            // in an earlier year therefore falls through to the full yyyy-MM-dd form.
            if (loginMonthDay.equals(monthDayFormat.format(now))) {
                loginDate = timeFormat.format(loginTime);
            } else {
                loginDate = loginMonthDay;
            }
        }
        text = String.format(lastLoginFormat, loginDate);

        holder.lastLoginView.setText(text);


        // Re-tagged on every bind, because a recycled row still carries the previous user.
        holder.deleteView.setTag(user);
        holder.deleteView.setOnClickListener(deleteClickListener);

        return view;
    }

    /**
     * One listener instance is shared by all rows and is created with a reference to this adapter.
     */
    private View.OnClickListener deleteClickListener = new AccountDeleteClickListener(this);
}
