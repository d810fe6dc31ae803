/*
 * Binds each NotificationList into an item_notifications row. The message and creation date appear
 * only when non-empty, with the date reformatted through Utils.formatDate, and the row background
 * tracks the read flag. The same entry sits in the tags of the row and of the delete icon, so the
 * screen's handlers act on the object rather than a position. setData replaces the list and
 * redraws.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemNotificationsBinding;
import com.elnetix.serializers.notification.NotificationList;
import com.elnetix.utils.Utils;

import java.util.List;

/**
 * Lists the notifications; unread ones get the notificationUnRead background.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Held by reference: after a delete or a read change, the screen must call setData or a notify
     * method before the rows update.
     */
    private List<NotificationList> listNotification;
    private Context context;

    public NotificationAdapter(Context context, List<NotificationList> listNotification) {
        this.context = context;
        this.listNotification = listNotification;
    }

    public void setData(List<NotificationList> listNotification) {
        this.listNotification = listNotification;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listNotification.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemNotificationsBinding itemNotificationsBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_notifications, parent, false);
        return new ViewHolder(itemNotificationsBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationList notificationList = listNotification.get(position);

        // Both the row (open) and the delete icon carry the notification, which the
        // rlNotification and ivDeleteNotify click handlers read back.
        holder.itemNotificationsBinding.rlNotification.setTag(notificationList);
        holder.itemNotificationsBinding.ivDeleteNotify.setTag(notificationList);

        if (!TextUtils.isEmpty(notificationList.getMessage())) {
            holder.itemNotificationsBinding.tvNotification.setVisibility(View.VISIBLE);
            holder.itemNotificationsBinding.tvNotification.setText(notificationList.getMessage());
        } else {
            holder.itemNotificationsBinding.tvNotification.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(notificationList.getCreatedDate())) {
            holder.itemNotificationsBinding.tvNotificationDate.setVisibility(View.VISIBLE);
            // Two patterns go to Utils.formatDate: one month-first with seconds, the other
            // day-first with dots and no seconds. An empty date hides the label instead.
            holder.itemNotificationsBinding.tvNotificationDate.setText(Utils.formatDate(notificationList.getCreatedDate(),
                    "MM/dd/yyyy hh:mm:ss a", "dd.MM.yyyy hh:mm a"));
        } else {
            holder.itemNotificationsBinding.tvNotificationDate.setVisibility(View.GONE);
        }

        // Set on every bind in both states, white when read and notificationUnRead otherwise, so a
        // recycled row never keeps a stale highlight.
        holder.itemNotificationsBinding.rlNotification.setBackgroundColor(ContextCompat.getColor(context,
                notificationList.isRead() ? R.color.white : R.color.notificationUnRead));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationsBinding itemNotificationsBinding;

        ViewHolder(ItemNotificationsBinding itemNotificationsBinding) {
            super(itemNotificationsBinding.getRoot());
            this.itemNotificationsBinding = itemNotificationsBinding;
        }
    }
}
