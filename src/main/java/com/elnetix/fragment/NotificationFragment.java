/*
 * Shows the signed-in driver's notifications in a pull-to-refresh list and lets the user open,
 * mark read or delete them through NotificationSerializer requests, whose results come back to
 * OnSuccess and OnFailure keyed by RequestCode. A tap on a row routes by notification type to
 * order, review or chat screens; chat waits for the storage permission, and
 * onRequestPermissionsResult reopens it. Deleting is two-step: a delete button stores the target
 * in notificationObj and sets deleteFlag, then the dialog's Yes sends the request that OnSuccess
 * finishes with that same state. Network failures show a retry dialog whose choice comes back
 * through onRetryRequest with the failing request code.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.R;
import com.elnetix.adapter.NotificationAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragNotificationsBinding;
import com.elnetix.enumerations.NotificationType;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.notification.NotificationList;
import com.elnetix.serializers.notification.NotificationSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

/**
 * Display list of all the Notifications
 */
public class NotificationFragment extends GlobalFragment {
    /**
     * Permission request code that onRequestPermissionsResult matches to know the storage request
     * came from openChatFragment.
     */
    private static final int RC_STORAGE = 10001;
    private FragNotificationsBinding notificationsBinding;
    /**
     * Read from the arguments in onCreate; onBackPressed uses it to decide between pushing the
     * home screen and popping.
     */
    private boolean isFromNotification = false;
    /**
     * Last row tapped or picked for deletion; getNotifyDeleteMapObject, openChatFragment and the
     * NOTIFICATION_DELETE success case all read it, so it must still be that item when they run.
     */
    private NotificationList notificationObj;
    /**
     * The notification the read request was sent for, which its success handler marks read.
     */
    private NotificationList readNotificationObj;
    /**
     * Starts as a new instance, and a successful list response replaces it with the one returned
     * by NotificationSerializer.getNotificationSerializer().
     */
    private NotificationSerializer notificationSerializer;
    /**
     * True only until the first swipe refresh, which sets it false for every later list request,
     * leaving the swipe spinner as the progress indicator.
     */
    private boolean isShowLoader = true;
    /**
     * Set when a list request is sent and cleared on list success, on any failure and on retry, so
     * a swipe during a pending request is ignored.
     */
    private boolean isApiCalling = false;
    /**
     * Chooses between GroceryChatFragment and ChatFragment in openChatFragment, and stays set
     * across the permission request.
     */
    private boolean isGroceryConversation = false;
    /**
     * 1 means delete the single notificationObj, 2 means delete all; the button that opened the
     * confirm dialog sets it, and both the request body and the success handling branch on it.
     */
    private int deleteFlag = 1;

    /**
     * Stores the flag in the fragment's arguments, which onCreate reads back, so create this
     * fragment through this method.
     */
    public static NotificationFragment getInstance(boolean isFromNotification) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", isFromNotification);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        notificationSerializer = new NotificationSerializer();
        // getArguments() is expected to be non-null here, which holds when the fragment is built
        // by getInstance.
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        notificationsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_notifications, container, false);
        return notificationsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        setMultiLanguageText();
        setLayoutManager();
        setScrollListener();
        // Items the serializer already holds are shown without a request; an empty or null list
        // triggers a fetch.
        if (notificationSerializer.getNotificationList() != null && notificationSerializer.getNotificationList().size() > 0) {
            setDataInAdapter();
        } else {
            callNotificationListAPI();
        }
    }

    /**
     * This method is used to set multi language text
     */
    private void setMultiLanguageText() {
        // The header's ivAddAddress view is reused as the delete-all button, and tvSelectAddress
        // shows the screen title.
        notificationsBinding.ivAddAddress.setVisibility(View.VISIBLE);
        notificationsBinding.ivAddAddress.setImageResource(R.drawable.ic_delete_notifications);
        notificationsBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblNotifications));
    }

    /**
     * This method is used to set swipe refresh listener for api calling
     */
    private void setScrollListener() {
        notificationsBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends false as the loader flag, so the swipe spinner shows progress instead of
                // the blocking loader.
                if (!isApiCalling) {
                    isShowLoader = false;
                    callNotificationListAPI();
                }
            }
        });
    }

    /**
     * This method is used to set layout manager
     */
    private void setLayoutManager() {
        notificationsBinding.recyclerList.setLayoutManager(new LinearLayoutManager(parent));
        notificationsBinding.lnRecycler.setPadding(0, 0, 0, 0);
    }

    /**
     * This method is used to get map object
     *
     * @return pass map object
     */
    private JSONObject getMapObject() {
        JSONObject object = new JSONObject();
        try {
            // The user id is the logged-in user's driver id, or 0 when nobody is logged in; the
            // same two keys are sent with delete requests.
            object.put("userId", CustomerDetailsSerializer.isLoggedIn() ? CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() : 0);
            object.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * This method is used to call api for notification list
     */
    private void callNotificationListAPI() {
        if (Utils.checkInternetConnection()) {
            isApiCalling = true;
            // The response returns to OnSuccess or OnFailure with RequestCode NOTIFICATION_LIST.
            notificationSerializer.callNotificationListAPI(parent, this, isShowLoader, getMapObject(), "notificationList");
        } else {
            // With no connection nothing is sent and isApiCalling stays false; the dialog's retry
            // reaches onRetryRequest with NOTIFICATION_LIST.
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.NOTIFICATION_LIST, this);
        }
    }

    /**
     * This method is used to get map object
     *
     * @return pass map object
     */
    private JSONObject getNotifyReadMapObject() {
        JSONObject object = new JSONObject();
        try {
            // Uses readNotificationObj rather than notificationObj, so a retried read request
            // still targets the item it was first sent for.
            object.put("notificationId", readNotificationObj.getNotificationId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * This method is used to get map object
     *
     * @return pass map object
     */
    private JSONObject getNotifyDeleteMapObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", CustomerDetailsSerializer.isLoggedIn() ? CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() : 0);
            object.put("appType", 3);
            // For a single delete of id 57 the body carries notificationId 57 and deleteFlag 1;
            // delete-all sends notificationId 0 with deleteFlag 2.
            object.put("notificationId", deleteFlag == 1 ? notificationObj.getNotificationId() : 0);
            object.put("deleteFlag", deleteFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * This method is used to call read notification api
     */
    private void callNotificationReadAPI() {
        // Offline, the read request is skipped with no dialog, so the item stays unread until it
        // is tapped again while online.
        if (Utils.checkInternetConnection()) {
            notificationSerializer.callNotificationReadAPI(parent, this, getNotifyReadMapObject(), "notificationUnread");
        }
    }

    /**
     * This method is used to call api for deleting notifications
     */
    private void callNotificationDeleteAPI() {
        if (Utils.checkInternetConnection()) {
            // Passes true, so the loader shows while the delete is pending.
            notificationSerializer.callNotificationDeleteAPI(parent, this, true, getNotifyDeleteMapObject(), "notificationDelete");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.NOTIFICATION_DELETE, this);
        }
    }

    /**
     * Hands the serializer's list to the existing adapter when that adapter already has rows;
     * otherwise, including an attached but empty adapter, it attaches a new NotificationAdapter.
     * An empty or null list shows the empty state instead.
     */
    private void setDataInAdapter() {
        if (notificationSerializer.getNotificationList() != null && notificationSerializer.getNotificationList().size() > 0) {
            setNoData(false);
            NotificationAdapter adapter = (NotificationAdapter) notificationsBinding.recyclerList.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.setData(notificationSerializer.getNotificationList());
            } else {
                notificationsBinding.recyclerList.setAdapter(new NotificationAdapter(parent, notificationSerializer.getNotificationList()));
            }
        } else {
            setNoData(true);
        }
    }

    /**
     * This method is used to set no data
     *
     * @param isNoData whether there is no data to show
     */
    private void setNoData(boolean isNoData) {
        // The empty state also hides the delete-all button, since there is nothing left to delete.
        if (isNoData) {
            notificationsBinding.swipeRefreshLayout.setVisibility(View.GONE);
            notificationsBinding.ivAddAddress.setVisibility(View.GONE);
            notificationsBinding.tvNoData.setVisibility(View.VISIBLE);
            notificationsBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoNotification));
        } else {
            notificationsBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            notificationsBinding.ivAddAddress.setVisibility(View.VISIBLE);
            notificationsBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivAddAddress:
                // Set before the dialog opens, so Yes sends a delete-all request.
                deleteFlag = 2;
                // This dialog carries no request code; its Yes and No buttons come back to the
                // tvYes and tvNo cases below.
                CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgDeleteAllNotification), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                break;

            case R.id.rlNotification:
                // The row's tag is expected to hold its NotificationList item; a row without one
                // does nothing.
                notificationObj = (NotificationList) view.getTag();
                if (notificationObj != null) {
                    // The read request is sent only for a real id (> 0) that is still unread.
                    // Navigation below does not wait for its response, and its success handler
                    // marks the item the request was sent for.
                    if (notificationObj.getNotificationId() > 0 && !notificationObj.isRead()) {
                        readNotificationObj = notificationObj;
                        callNotificationReadAPI();
                    }
                    // Only the types listed below open a screen; for any other type the tap only
                    // sends the read request.
                    NotificationType type = NotificationType.get(notificationObj.getNotificationType());
                    switch (type) {
                        case ORDER_ASSIGNED_DRIVER:
                        case ORDER_CANCELLED_COOK:
                        case ORDER_REJECTED_COOK:
                        case ORDER_CANCELLED_CUSTOMER:
                        case ASSIGN_DRIVER_DELETE:
                            // Order screens receive the order id carried by the notification.
                            parent.pushFragments(OrderDetailsFragment.getInstance(notificationObj.getOrderId(), false), true);
                            break;

                        case ORDER_REVIEW_DRIVER:
                            parent.pushFragments(ReviewFragment.getInstance(true, false), true);
                            break;

                        case REVIEW_DRIVER_BY_VENDOR:
                            parent.pushFragments(ReviewFragment.getInstance(false, false), true);
                            break;

                        case CHAT_MESSAGE:
                        case DRIVER_TO_VENDOR_CHAT_MESSAGE:
                            // The flag is stored before openChatFragment because a permission
                            // grant calls it again later and relies on this value and
                            // notificationObj.
                            isGroceryConversation = false;
                            openChatFragment();
                            break;

                        case DRIVER_TO_GROCERY_CHAT_MESSAGE:
                            isGroceryConversation = true;
                            openChatFragment();
                            break;

                        case GROCERY_ORDER_ASSIGNED_DRIVER:
                        case ORDER_CANCELLED_GROCERY:
                        case ORDER_REJECTED_GROCERY:
                        case GROCERY_ORDER_CANCELLED_CUSTOMER:
                        case GROCERY_ASSIGN_DRIVER_DELETE:
                            parent.pushFragments(GroceryOrderDetailsFragment.getInstance(notificationObj.getOrderId(), false), true);
                            break;

                        case ORDER_REVIEW_GROCERY:
                            parent.pushFragments(GroceryReviewFragment.getInstance(true, false), true);
                            break;

                        case REVIEW_DRIVER_BY_GROCERY:
                        case GROCERY_ORDER_REVIEW_DRIVER:
                            parent.pushFragments(GroceryReviewFragment.getInstance(false, false), true);
                            break;
                    }
                }
                break;

            case R.id.ivDeleteNotify:
                notificationObj = (NotificationList) view.getTag();
                // Items without a positive id are never offered for deletion, which keeps 0
                // reserved for the delete-all body.
                if (notificationObj != null && notificationObj.getNotificationId() > 0) {
                    deleteFlag = 1;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgDeleteNotification), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                }
                break;

            case R.id.tvYes:
                // The dialog closes before the delete is sent with the deleteFlag and
                // notificationObj chosen when it opened.
                CustomDialog.getInstance().hide();
                callNotificationDeleteAPI();
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    /**
     * Checks whether the storage write permission is granted
     */
    private boolean checkWriteStorage() {
        // Only WRITE_EXTERNAL_STORAGE is checked; the chat screens open only once it is granted.
        return ContextCompat.checkSelfPermission(parent, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Open Chat Screen
     */
    private void openChatFragment() {
        // Without the permission it requests it instead of opening chat;
        // onRequestPermissionsResult calls this method again on a grant.
        if (checkWriteStorage()) {
            if (isGroceryConversation) {
                parent.pushFragments(GroceryChatFragment.getInstance(notificationObj), true);
            } else {
                parent.pushFragments(ChatFragment.getInstance(notificationObj), true);
            }
        } else {
            ActivityCompat.requestPermissions(parent, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STORAGE);
        }
    }

    /**
     * This method is used to refresh notification feed
     */
    public void refreshNotificationList() {
        // Uses the current isShowLoader, so after any swipe refresh this also runs without the
        // loader.
        callNotificationListAPI();
    }

    /**
     * On API success response.
     *
     * @param requestCode unique code used to identify which api response come from server.
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case NOTIFICATION_LIST:
                isApiCalling = false;
                notificationsBinding.swipeRefreshLayout.setRefreshing(false);
                // The old list is emptied before the serializer is replaced, and setDataInAdapter
                // then shows the list of the new serializer.
                notificationSerializer.getNotificationList().clear();
                notificationSerializer = NotificationSerializer.getNotificationSerializer();
                setDataInAdapter();
                break;

            case NOTIFICATION_READ:
                // Marks the item the read request was sent for, lowers the badge count by one and
                // redraws the list so the row shows as read.
                readNotificationObj.setRead(true);
                parent.decreaseNotificationCount();
                parent.setBadgeCount();
                setDataInAdapter();
                break;

            case NOTIFICATION_DELETE:
                Utils.showSnackBar(notificationsBinding.lnAddress, Utils.getAppKeyValue(parent, R.string.successMsgDeleteNotify));
                // For a single delete the unread count drops only if the removed item was unread;
                // removing the last item also stores 0 as the saved notification count.
                if (deleteFlag == 1) {
                    if (!notificationObj.isRead()) {
                        parent.decreaseNotificationCount();
                    }
                    notificationSerializer.getNotificationList().remove(notificationObj);
                    if (notificationSerializer.getNotificationList().size() > 0) {
                        setDataInAdapter();
                    } else {
                        PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0);
                        setNoData(true);
                    }
                } else {
                    // Delete-all empties the local list and stores a saved count of 0 without a
                    // new list request.
                    notificationSerializer.getNotificationList().clear();
                    setNoData(true);
                    PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0);
                }
                break;
        }
    }

    /**
     * On API error or failure response.
     *
     * @param requestCode unique code used to identify which api response come from server.
     * @param errorMsg    error message in string.
     */
    @Override
    public void OnFailure(RequestCode requestCode, String errorMsg) {
        super.OnFailure(requestCode, errorMsg);
        // Every failure, whatever the request, clears isApiCalling and stops the swipe spinner so
        // refresh works again.
        isApiCalling = false;
        notificationsBinding.swipeRefreshLayout.setRefreshing(false);
        // Network failures are recognised by comparing the message text with the localized
        // connection strings, and they get a retry dialog carrying the failing request code.
        if (errorMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMsg, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            switch (requestCode) {
                // Other read failures stay silent; list and delete failures show the server
                // message in a snackbar.
                case NOTIFICATION_READ:
                    break;

                default:
                    Utils.showSnackBar(notificationsBinding.lnAddress, errorMsg);
                    break;
            }
        }
    }

    /**
     * Retries the api call chosen from the retry dialog.
     *
     * @param requestCode unique code used to identify which api response come from server.
     */
    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Resets the request state before reissuing, so the list request can set isApiCalling
        // again.
        isApiCalling = false;
        notificationsBinding.swipeRefreshLayout.setRefreshing(false);
        // List, read and delete requests are reissued.
        switch (requestCode) {
            case NOTIFICATION_LIST:
                callNotificationListAPI();
                break;

            case NOTIFICATION_READ:
                callNotificationReadAPI();
                break;

            case NOTIFICATION_DELETE:
                callNotificationDeleteAPI();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant reopens chat for the stored notificationObj; a denial shows a snackbar only when
        // the system says a rationale should be shown, otherwise nothing happens.
        if (requestCode == RC_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openChatFragment();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(parent, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Utils.showSnackBar(notificationsBinding.lnAddress, Utils.getAppKeyValue(parent, R.string.msgPermissionImage));
            }
        }
    }

    /**
     * back press of fragment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When opened from a notification and no HomeFragment is in the back stack, back pushes
        // the home screen instead of popping, so it goes to home rather than popping the last
        // screen; otherwise it pops.
        if (isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName())) {
            parent.pushFragments(HomeFragment.getInstance(), true);
        } else {
            parent.popFragment();
        }
    }
}
