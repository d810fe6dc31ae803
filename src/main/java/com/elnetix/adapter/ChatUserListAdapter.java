/*
 * Binds each ChatUserDetail to an item_chat_friend row. The row's tag carries the whole detail for
 * the click handlers, and the text fields go through setText so empty values collapse. The last
 * message is passed through ChatAdapterNew.decodeMessage, and the badge appears only for a
 * positive unread count. setData swaps the backing list and redraws all rows.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemChatFriendBinding;
import com.elnetix.serializers.chat.ChatUserDetail;

import java.util.List;

/**
 * Lists the conversations with name, e-mail, last message and a badge with the unread count.
 */
public class ChatUserListAdapter extends RecyclerView.Adapter<ChatUserListAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setData; getItemCount and onBindViewHolder always read the current
     * reference.
     */
    private List<ChatUserDetail> listChatUser;
    private Context context;

    public ChatUserListAdapter(Context context, List<ChatUserDetail> listChatUser) {
        this.context = context;
        this.listChatUser = listChatUser;
    }

    public void setData(List<ChatUserDetail> listChatUser) {
        this.listChatUser = listChatUser;
        // Redraws every row, since no per-item difference is computed, so badge counts and last
        // messages all refresh together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listChatUser.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemChatFriendBinding itemChatFriendBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_chat_friend, parent, false);
        return new ViewHolder(itemChatFriendBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatUserDetail chatUserDetail = listChatUser.get(position);

        // The rlParentChatFriend click handlers open the chat from the ChatUserDetail in the tag.
        holder.itemChatFriendBinding.rlParentChatFriend.setTag(chatUserDetail);

        setText(holder.itemChatFriendBinding.tvName, chatUserDetail.getName());
        setText(holder.itemChatFriendBinding.tvEmail, chatUserDetail.getEmail());
        // The last message is the raw chat content: Base64 text, or the URL of an image/document.
        setText(holder.itemChatFriendBinding.tvLastMessage, ChatAdapterNew.decodeMessage(chatUserDetail.getLastMessage()));

        // A zero or negative count hides the badge. The else branch is needed because a recycled
        // row may still show another conversation's badge.
        if (chatUserDetail.getUnreadCount() > 0) {
            holder.itemChatFriendBinding.layAutoBadge.setVisibility(View.VISIBLE);
            holder.itemChatFriendBinding.txtBadge.setText(String.valueOf(chatUserDetail.getUnreadCount()));
        } else {
            holder.itemChatFriendBinding.layAutoBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text, or hides the view when the text is empty (rows are reused, so both cases set
     * the visibility).
     */
    private void setText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChatFriendBinding itemChatFriendBinding;

        ViewHolder(ItemChatFriendBinding itemChatFriendBinding) {
            super(itemChatFriendBinding.getRoot());
            this.itemChatFriendBinding = itemChatFriendBinding;
        }
    }
}
