/*
 * Lists chat conversations for the logged-in user and opens a GroceryChatFragment for a tapped
 * row. The list is fetched through ChatUserSerializer on start, on pull-to-refresh and from
 * refreshConversationList. isApiCalling blocks a new request while one is pending, and
 * isShowLoader chooses whether the serializer shows its loader. OnSuccess swaps in the serializer
 * returned by ChatUserSerializer.getChatUserSerializer, and setDataInAdapter then either fills the
 * list or shows the no-conversations text. Back navigation depends on the isFromNotification flag
 * passed through the arguments bundle.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.R;
import com.elnetix.adapter.ChatUserListAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragNotificationsBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.chat.ChatUserDetail;
import com.elnetix.serializers.chat.ChatUserSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class GroceryChatUserListFragment extends GlobalFragment {

    private FragNotificationsBinding chatUserBinding;
    private ChatUserSerializer chatUserSerializer;

    /**
     * Set before each request and cleared in OnSuccess, OnFailure and onRetryRequest; while it is
     * true, callChatUserListAPI neither sends a request nor shows the offline alert.
     */
    private boolean isApiCalling = false;
    private boolean isFromNotification = false;
    /**
     * Passed to the serializer as its loader flag: true for the first load and for
     * refreshConversationList, false after a swipe. It keeps its last value for retries.
     */
    private boolean isShowLoader = true;

    /**
     * The flag has to travel in the arguments bundle because onCreate reads it from
     * getArguments(); creating the fragment any other way leaves the arguments null.
     */
    public static GroceryChatUserListFragment getInstance(boolean isFromNotification) {
        GroceryChatUserListFragment chatUserListFragment = new GroceryChatUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", isFromNotification);
        chatUserListFragment.setArguments(bundle);
        return chatUserListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        chatUserSerializer = new ChatUserSerializer();
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatUserBinding = DataBindingUtil.inflate(inflater, R.layout.frag_notifications, container, false);
        return chatUserBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        chatUserBinding.recyclerList.setLayoutManager(new LinearLayoutManager(parent));
        chatUserBinding.lnRecycler.setPadding(0, 0, 0, 0);
        chatUserBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblMarketConversation));
        setScrollListener();
        callChatUserListAPI();
    }

    //========set refresh listener on swipe layout=============
    private void setScrollListener() {
        chatUserBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a pending request sends nothing; the spinner stays until that
                // request's OnSuccess or OnFailure clears it.
                if (!isApiCalling) {
                    // The swipe layout already shows its own spinner, so the serializer's loader
                    // is turned off.
                    isShowLoader = false;
                    callChatUserListAPI();
                }
            }
        });
    }

    //========api calling=============

    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("userType", 3);
            jsonObject.put("chatType", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callChatUserListAPI() {
        // Three outcomes: online and idle sends the request; offline and idle shows an alert
        // carrying CHAT_USER_LIST for retry; a pending request makes this call do nothing.
        if (Utils.checkInternetConnection() && !isApiCalling) {
            isApiCalling = true;
            chatUserSerializer.callChatUserListAPI(parent, this, RequestCode.CHAT_USER_LIST, isShowLoader, getMapObject(), "getChatUserListV1");
        } else if (!isApiCalling) {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CHAT_USER_LIST, this);
        }
    }

    private void setDataInAdapter() {
        // A null or empty list, for example a user with zero conversations, switches to the
        // no-data text instead of the list.
        if (chatUserSerializer.getUserChatList() != null && chatUserSerializer.getUserChatList().size() > 0) {
            setNoData(false);
            ChatUserListAdapter chatUserListAdapter = (ChatUserListAdapter) chatUserBinding.recyclerList.getAdapter();
            // An existing adapter is reused only while it still holds rows; if it is missing or
            // empty, a new adapter is built and attached.
            if (chatUserListAdapter != null && chatUserListAdapter.getItemCount() > 0) {
                chatUserListAdapter.setData(chatUserSerializer.getUserChatList());
            } else {
                chatUserListAdapter = new ChatUserListAdapter(parent, chatUserSerializer.getUserChatList());
                chatUserBinding.recyclerList.setAdapter(chatUserListAdapter);
            }
        } else {
            setNoData(true);
        }
    }

    private void setNoData(boolean isNoData) {
        if (isNoData) {
            // Hiding the swipe layout also hides the list inside it and its pull-to-refresh
            // gesture.
            chatUserBinding.swipeRefreshLayout.setVisibility(View.GONE);
            chatUserBinding.tvNoData.setVisibility(View.VISIBLE);
            chatUserBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoConversations));
        } else {
            chatUserBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            chatUserBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Public so other code can force a reload with the full loader; it does nothing while a
     * request is pending.
     */
    public void refreshConversationList() {
        isShowLoader = true;
        callChatUserListAPI();
    }

    //==========overriding methods================
    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.rlParentChatFriend:
                ChatUserDetail chatUserDetail = (ChatUserDetail) v.getTag();
                // The row's tag must hold a ChatUserDetail with a positive user id, or the tap is
                // ignored.
                if (chatUserDetail != null && chatUserDetail.getUserId() > 0) {
                    parent.pushFragments(GroceryChatFragment.getInstance(chatUserDetail), true);
                }
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case CHAT_USER_LIST:
                isApiCalling = false;
                chatUserBinding.swipeRefreshLayout.setRefreshing(false);
                // Replaces the local serializer with the one from the static accessor, and
                // setDataInAdapter reads the list from that instance.
                chatUserSerializer = ChatUserSerializer.getChatUserSerializer();
                setDataInAdapter();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        super.OnFailure(requestCode, msg);
        // Cleared for every request code, so a failure never leaves later refreshes blocked.
        isApiCalling = false;
        chatUserBinding.swipeRefreshLayout.setRefreshing(false);
        if (msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(parent, msg, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        else
            Utils.showSnackBar(chatUserBinding.lnAddress, msg);
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Reset before the request code is checked, so the retried call gets past the isApiCalling
        // guard.
        isApiCalling = false;
        chatUserBinding.swipeRefreshLayout.setRefreshing(false);
        switch (requestCode) {
            case CHAT_USER_LIST:
                callChatUserListAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the screen was opened from a notification and no HomeFragment is underneath, back
        // pushes a new HomeFragment instead of popping, so the user reaches the home screen.
        if (isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName()))
            parent.pushFragments(HomeFragment.getInstance(), true);
        else
            parent.popFragment();
    }


}
