/*
 * Shows the current user's chat conversations in a RecyclerView and opens a ChatFragment when a
 * row is tapped. The list is loaded through ChatUserSerializer on screen creation, on
 * pull-to-refresh, through the public refreshConversationList, and on retry after a connection
 * error. All these paths share the isApiCalling flag, so only one request runs at a time; the flag
 * is cleared in OnSuccess, OnFailure and onRetryRequest. Back navigation depends on whether the
 * screen was opened from a notification.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

/**
 * This fragment display all the conversation list and its related operation
 */
public class ChatUserListFragment extends GlobalFragment {

    /**
     * Uses the notifications layout; its tvSelectAddress serves as the title and lnAddress hosts
     * error snackbars.
     */
    private FragNotificationsBinding chatUserBinding;

    /**
     * Replaced in OnSuccess by the instance from ChatUserSerializer.getChatUserSerializer(), so
     * later requests and setDataInAdapter use that object.
     */
    private ChatUserSerializer chatUserSerializer;

    /**
     * isShowLoader starts true for the first load, becomes false after a swipe refresh and stays
     * false until refreshConversationList sets it back; isFromNotification is read from the
     * arguments.
     */
    private boolean isApiCalling = false, isShowLoader = true, isFromNotification = false;

    /**
     * Stores the flag in the arguments bundle so it survives recreation of the fragment.
     */
    public static ChatUserListFragment getInstance(boolean isFromNotification) {
        ChatUserListFragment chatUserListFragment = new ChatUserListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", isFromNotification);
        chatUserListFragment.setArguments(bundle);
        return chatUserListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.freeMemory();

        chatUserSerializer = new ChatUserSerializer();

        // getArguments is non-null only when the fragment is created through getInstance, and this
        // read relies on that.
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatUserBinding = DataBindingUtil.inflate(inflater, R.layout.frag_notifications, container, false);
        return chatUserBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        parent.hideHeader();

        chatUserBinding.recyclerList.setLayoutManager(new LinearLayoutManager(parent));
        // Removes the padding the shared layout gives the list container.
        chatUserBinding.lnRecycler.setPadding(0, 0, 0, 0);

        chatUserBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblCookConversation));

        setScrollListener();

        // The first load starts here, with isShowLoader still true.
        callChatUserListAPI();
    }

    private void setScrollListener() {
        chatUserBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload without the blocking loader; the swipe indicator is shown instead
                if (!isApiCalling) {
                    isShowLoader = false;
                    callChatUserListAPI();
                }
            }
        });
    }

    /**
     * Request body: the current driver id as userId, plus fixed userType and chatType values of 3.
     */
    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("userType", 3);
            jsonObject.put("chatType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Three outcomes: online and idle sends the request; offline and idle shows the retry alert; a
     * running request makes this do nothing. Example: a swipe during the initial load is dropped
     * silently.
     */
    private void callChatUserListAPI() {
        if (Utils.checkInternetConnection() && !isApiCalling) {
            isApiCalling = true;
            chatUserSerializer.callChatUserListAPI(parent, this, RequestCode.CHAT_USER_LIST, isShowLoader, getMapObject(), "getChatUserListV1");
        } else if (!isApiCalling) {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CHAT_USER_LIST, this);
        }
    }

    /**
     * Creates an adapter when there is none or it is empty; otherwise it passes the new list to
     * setData. A null or empty list switches to the no-data view instead. Example: a first success
     * with 4 items creates the adapter, and a refresh with 5 items calls setData on it.
     */
    private void setDataInAdapter() {
        if (chatUserSerializer.getUserChatList() != null && chatUserSerializer.getUserChatList().size() > 0) {
            setNoData(false);
            ChatUserListAdapter adapter = (ChatUserListAdapter) chatUserBinding.recyclerList.getAdapter();
            if (adapter == null || adapter.getItemCount() <= 0) {
                adapter = new ChatUserListAdapter(parent, chatUserSerializer.getUserChatList());
                chatUserBinding.recyclerList.setAdapter(adapter);
            } else {
                adapter.setData(chatUserSerializer.getUserChatList());
            }
        } else {
            setNoData(true);
        }
    }

    /**
     * Hiding the SwipeRefreshLayout also hides its pull gesture, so while the empty text shows, a
     * reload comes only from refreshConversationList or a retry.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            chatUserBinding.swipeRefreshLayout.setVisibility(View.GONE);
            chatUserBinding.tvNoData.setVisibility(View.VISIBLE);
            chatUserBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoConversations));
        } else {
            chatUserBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            chatUserBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Public reload that always uses the blocking loader; it does nothing while a request is
     * already running.
     */
    public void refreshConversationList() {
        isShowLoader = true;
        callChatUserListAPI();
    }

    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);

        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.rlParentChatFriend:
                // Row views carry their ChatUserDetail as the tag; rows with no tag or a userId of
                // 0 or less are ignored.
                ChatUserDetail chatUserDetail = (ChatUserDetail) v.getTag();
                if (chatUserDetail != null && chatUserDetail.getUserId() > 0) {
                    parent.pushFragments(ChatFragment.getInstance(chatUserDetail), true);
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
                // Stops the swipe spinner whichever way the load was started.
                chatUserBinding.swipeRefreshLayout.setRefreshing(false);

                chatUserSerializer = ChatUserSerializer.getChatUserSerializer();
                setDataInAdapter();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {
        super.OnFailure(requestCode, errorMessage);
        // Cleared first so that a retry or a later refresh is allowed.
        isApiCalling = false;
        chatUserBinding.swipeRefreshLayout.setRefreshing(false);

        // Connection errors, matched by exact localized text, get a retry dialog; other messages
        // get a snackbar.
        if (errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(chatUserBinding.lnAddress, errorMessage);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Resetting the flag here lets the following call run even if the flag was left set.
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

        // When opened from a notification with no HomeFragment in the stack, back pushes a
        // HomeFragment instead of popping.
        if (isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName())) {
            parent.pushFragments(HomeFragment.getInstance(), true);
        } else {
            parent.popFragment();
        }
    }
}
