/*
 * Hosts the driver's main screen: a navigation drawer and a header around one content container,
 * whose fragment is swapped by pushFragments and popFragment. Those two methods also point the
 * shared click and back handlers at the fragment being shown. Launch and new intents either open
 * the home list or, when flagged as coming from a notification, route by notification type to
 * refresh the matching screen in place or push a new one. While resumed, a handler re-posts itself
 * every 20 seconds to send changed location from preferences, and a receiver forwards city updates
 * to the profile screen. Network calls report back through OnSuccess, OnFailure and
 * onRetryRequest, keyed by RequestCode.
 */
package com.elnetix.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.elnetix.R;
import com.elnetix.adapter.IntentItemAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityHomEatsBinding;
import com.elnetix.databinding.DialogReferFriendBinding;
import com.elnetix.enumerations.NotificationType;
import com.elnetix.fragment.BalanceSettlementFragment;
import com.elnetix.fragment.ChatUserListFragment;
import com.elnetix.fragment.ContactUsFragment;
import com.elnetix.fragment.FaqsFragment;
import com.elnetix.fragment.FeedbackFragment;
import com.elnetix.fragment.GroceryChatUserListFragment;
import com.elnetix.fragment.GroceryHomeFragment;
import com.elnetix.fragment.GroceryOrderDetailsFragment;
import com.elnetix.fragment.GroceryReviewFragment;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.fragment.NotificationFragment;
import com.elnetix.fragment.OrderDetailsFragment;
import com.elnetix.fragment.PersonalMerchantFragment;
import com.elnetix.fragment.ProfileFragment;
import com.elnetix.fragment.ReviewFragment;
import com.elnetix.fragment.SettingsFragment;
import com.elnetix.interfaces.ClickEvent;
import com.elnetix.interfaces.OnBackPressedEvent;
import com.elnetix.listner.IVisibleFragment;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.notification.NotificationSerializer;
import com.elnetix.utils.Constants;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements IVisibleFragment so a fragment can hand itself over as the click target. The
 * OnSuccess, OnFailure and onRetryRequest overrides each call the GlobalActivity version first.
 */
public class HomEatsActivity extends GlobalActivity implements IVisibleFragment {

    ActivityHomEatsBinding homEatsBinding;

    /**
     * Marks that the open confirmation dialog is the logout prompt, so a tvYes click logs out
     * instead of being passed to the current fragment.
     */
    private boolean isLogout = false;
    public FragmentManager fragmentManager;
    /**
     * Static, so it is shared by every instance of this activity. pushFragments and popFragment
     * set it, and notification routing and menu taps read it to choose between refreshing and
     * pushing.
     */
    public static Fragment currentFragment;
    /**
     * onClick and onBackPressedEvent receive the clicks and back presses the activity doesn't
     * handle itself. Both point at the shown fragment, which must implement ClickEvent and
     * OnBackPressedEvent.
     */
    public ClickEvent onClick;
    OnBackPressedEvent onBackPressedEvent;
    private CustomerDetailsSerializer customerDetailsSerializer;
    /**
     * Keeps registration and unregistration paired. Both onPause and onDestroy try to unregister,
     * and unregistering a receiver that isn't registered throws IllegalArgumentException.
     */
    private boolean isReceiverRegistered = false;

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    public static final int RC_STORAGE = 10001;

    /**
     * Set when the permission request came from opening a chat list, so a grant finishes that
     * navigation instead of forwarding the result to the fragment.
     */
    private boolean isOpenConversation = false;
    /**
     * Chooses which chat list openConversationFragment shows. It must be set before that call, and
     * it keeps its value through the permission round trip.
     */
    private boolean isGroceryConversation = false;

    private Handler handler;
    private Dialog dialog;
    /**
     * Last coordinates sent. Because they start at 0.0, the first non-zero stored position is sent
     * on the first tick.
     */
    private double lastLatitude = 0.0;
    private double lastLongitude = 0.0;
    /**
     * Static and public, so it is shared across instances. It blocks a second location update
     * while one is in flight, and every OnSuccess, OnFailure or onRetryRequest clears it, whatever
     * the request type.
     */
    public static boolean isApiCalling = false;
    /**
     * 1 when the availability switch is on, 0 when it is off; getUpdateStatusMapObject reads it.
     */
    private int driverStatus = 0;
    private NotificationSerializer notificationSerializer;
    /**
     * Id of the notification last opened. 0 means none and suppresses the read call.
     */
    private int notificationId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homEatsBinding = DataBindingUtil.setContentView(this, R.layout.activity_hom_eats);
        Utils.freeMemory();
        initView();
    }

    private void initView() {
        customerDetailsSerializer = new CustomerDetailsSerializer();
        notificationSerializer = new NotificationSerializer();
        // fragmentManager must be assigned before moveToFragment, because every push begins a
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        setDrawerMenuText();
        moveToFragment(getIntent());
    }

    private void moveToFragment(Intent intent) {
        // Both conditions are needed. An intent without extras, or with extras but no true
        // isFromNotification flag, shows the home list.
        if (intent.getExtras() != null && intent.getBooleanExtra("isFromNotification", false)) {
            handleNotification(intent.getExtras());
        } else {
            // Also added to the back stack, so this first entry gives a stack count of 1 and a
            // popFragment call from here finishes the activity.
            pushFragments(HomeFragment.getInstance(), true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the already-running activity receives a new intent. The badge is re-read from
        // preferences, and the same routing as on create runs for the new intent instead of
        // getIntent().
        setBadgeCount();
        moveToFragment(intent);
    }

    /**
     * Lowers the stored unread count by one but not below zero: 3 becomes 2, while 0 is left
     * untouched. The badge isn't redrawn here; OnSuccess calls setBadgeCount right after.
     */
    public void decreaseNotificationCount() {
        int notificationCount = 0;
        if (PrefHelper.getInstance().getInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0) > 0) {
            notificationCount = PrefHelper.getInstance().getInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0) - 1;
            PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, notificationCount);
        }
    }

    private void handleNotification(Bundle bundle) {
        // Every notification raises these three order-changed flags and sends the read call before
        // any navigation, whatever its type.
        Constants.IS_NEW_ORDER_CHANGED = true;
        Constants.IS_ONGOING_ORDER_CHANGED = true;
        Constants.IS_HISTORY_ORDER_CHANGED = true;

        // A missing type reads as 0 and is mapped by NotificationType.get. Types with no case
        // below get only the flags and the read call.
        NotificationType notificationType = NotificationType.get(bundle.getInt("notificationType", 0));
        // A missing id gives 0, which makes callNotificationReadAPI send nothing.
        notificationId = bundle.getInt("notificationId", 0);
        callNotificationReadAPI();

        // Each case follows one rule. The current screen is refreshed in place only if it is the
        // matching screen, is still added, and shows the same order or review kind. Otherwise a
        // new instance is pushed with its second flag set to true.
        switch (notificationType) {
            case ORDER_ASSIGNED_DRIVER:
            case ORDER_CANCELLED_COOK:
            case ORDER_REJECTED_COOK:
            case ORDER_CANCELLED_CUSTOMER:
            case ASSIGN_DRIVER_DELETE:
                // Bundle.getInt returns 0 when orderId is absent. Example: with
                // OrderDetailsFragment showing order 42, a notification for 42 refreshes it, while
                // one for 43 pushes a new details screen.
                int orderId = bundle.getInt("orderId");
                if (currentFragment instanceof OrderDetailsFragment) {
                    OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) currentFragment;
                    if (orderId == orderDetailsFragment.orderId) {
                        // The in-place refresh is used only while the fragment is attached.
                        // Otherwise a new instance replaces it.
                        if (orderDetailsFragment.isAdded()) {
                            orderDetailsFragment.refreshOrderDetails();
                        } else {
                            pushFragments(OrderDetailsFragment.getInstance(orderId, true), true);
                        }
                    } else {
                        pushFragments(OrderDetailsFragment.getInstance(orderId, true), true);
                    }
                } else {
                    pushFragments(OrderDetailsFragment.getInstance(orderId, true), true);
                }
                break;

            // The target is the customer-review list, where isCustomerReview is true. A current
            // ReviewFragment showing the other kind is replaced by one built with true.
            case ORDER_REVIEW_DRIVER:
                if (currentFragment instanceof ReviewFragment) {
                    ReviewFragment reviewFragment = (ReviewFragment) currentFragment;
                    if (reviewFragment.isCustomerReview) {
                        if (reviewFragment.isAdded()) {
                            reviewFragment.refreshReviewList();
                        } else {
                            pushFragments(ReviewFragment.getInstance(true, true), true);
                        }
                    } else {
                        pushFragments(ReviewFragment.getInstance(true, true), true);
                    }
                } else {
                    pushFragments(ReviewFragment.getInstance(true, true), true);
                }
                break;

            // Same rule with the opposite review kind: only a current ReviewFragment whose
            // isCustomerReview is false is refreshed.
            case REVIEW_DRIVER_BY_VENDOR:
                if (currentFragment instanceof ReviewFragment) {
                    ReviewFragment reviewFragment = (ReviewFragment) currentFragment;
                    if (!reviewFragment.isCustomerReview) {
                        if (reviewFragment.isAdded()) {
                            reviewFragment.refreshReviewList();
                        } else {
                            pushFragments(ReviewFragment.getInstance(false, true), true);
                        }
                    } else {
                        pushFragments(ReviewFragment.getInstance(false, true), true);
                    }
                } else {
                    pushFragments(ReviewFragment.getInstance(false, true), true);
                }
                break;

            case GENERAL:
                if (currentFragment instanceof NotificationFragment) {
                    NotificationFragment notificationFragment = (NotificationFragment) currentFragment;
                    if (notificationFragment.isAdded()) {
                        notificationFragment.refreshNotificationList();
                    } else {
                        pushFragments(NotificationFragment.getInstance(true), true);
                    }
                } else {
                    pushFragments(NotificationFragment.getInstance(true), true);
                }
                break;
            // Both chat message types lead to the same conversation list.
            case CHAT_MESSAGE:
            case DRIVER_TO_VENDOR_CHAT_MESSAGE:
                if (currentFragment instanceof ChatUserListFragment) {
                    ChatUserListFragment chatUserListFragment = (ChatUserListFragment) currentFragment;
                    if (chatUserListFragment.isAdded()) {
                        chatUserListFragment.refreshConversationList();
                    } else {
                        pushFragments(ChatUserListFragment.getInstance(true), true);
                    }
                } else {
                    pushFragments(ChatUserListFragment.getInstance(true), true);
                }
                break;
            // Grocery chat messages go to their own list, with the same refresh-or-push rule.
            case DRIVER_TO_GROCERY_CHAT_MESSAGE:
                if (currentFragment instanceof GroceryChatUserListFragment) {
                    GroceryChatUserListFragment chatUserListFragment = (GroceryChatUserListFragment) currentFragment;
                    if (chatUserListFragment.isAdded()) {
                        chatUserListFragment.refreshConversationList();
                    } else {
                        pushFragments(GroceryChatUserListFragment.getInstance(true), true);
                    }
                } else {
                    pushFragments(GroceryChatUserListFragment.getInstance(true), true);
                }
                break;
            // Grocery counterparts of the order cases above, matched against
            // GroceryOrderDetailsFragment's orderId.
            case GROCERY_ORDER_ASSIGNED_DRIVER:
            case ORDER_CANCELLED_GROCERY:
            case ORDER_REJECTED_GROCERY:
            case GROCERY_ORDER_CANCELLED_CUSTOMER:
            case GROCERY_ASSIGN_DRIVER_DELETE:
                int groceryOrderId = bundle.getInt("orderId");
                if (currentFragment instanceof GroceryOrderDetailsFragment) {
                    GroceryOrderDetailsFragment groceryOrderDetailsFragment = (GroceryOrderDetailsFragment) currentFragment;
                    if (groceryOrderId == groceryOrderDetailsFragment.orderId) {
                        if (groceryOrderDetailsFragment.isAdded()) {
                            groceryOrderDetailsFragment.refreshOrderDetails();
                        } else {
                            pushFragments(GroceryOrderDetailsFragment.getInstance(groceryOrderId, true), true);
                        }
                    } else {
                        pushFragments(GroceryOrderDetailsFragment.getInstance(groceryOrderId, true), true);
                    }
                } else {
                    pushFragments(GroceryOrderDetailsFragment.getInstance(groceryOrderId, true), true);
                }
                break;

            // Customer-review kind of the grocery review list.
            case ORDER_REVIEW_GROCERY:
                if (currentFragment instanceof GroceryReviewFragment) {
                    GroceryReviewFragment reviewFragment = (GroceryReviewFragment) currentFragment;
                    if (reviewFragment.isCustomerReview) {
                        if (reviewFragment.isAdded()) {
                            reviewFragment.refreshReviewList();
                        } else {
                            pushFragments(GroceryReviewFragment.getInstance(true, true), true);
                        }
                    } else {
                        pushFragments(GroceryReviewFragment.getInstance(true, true), true);
                    }
                } else {
                    pushFragments(GroceryReviewFragment.getInstance(true, true), true);
                }
                break;

            // Two notification types share the non-customer grocery review list.
            case REVIEW_DRIVER_BY_GROCERY:
            case GROCERY_ORDER_REVIEW_DRIVER:
                if (currentFragment instanceof GroceryReviewFragment) {
                    GroceryReviewFragment reviewFragment = (GroceryReviewFragment) currentFragment;
                    if (!reviewFragment.isCustomerReview) {
                        if (reviewFragment.isAdded()) {
                            reviewFragment.refreshReviewList();
                        } else {
                            pushFragments(GroceryReviewFragment.getInstance(false, true), true);
                        }
                    } else {
                        pushFragments(GroceryReviewFragment.getInstance(false, true), true);
                    }
                } else {
                    pushFragments(GroceryReviewFragment.getInstance(false, true), true);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Arms the 20 second location timer each time the screen comes to the front. onPause
        // cancels it, so no updates are posted while paused.
        startHandler();
        setBadgeCount();
        // Registered here and unregistered in onPause, so city broadcasts reach the activity only
        // while it is resumed. The flag prevents a second registration.
        if (!isReceiverRegistered) {
            isReceiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Constants.CITY_BROADCAST);
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending location runnable. By this point, startHandler in onResume has created
        // handler.
        handler.removeCallbacksAndMessages(null);
        if (broadcastReceiver != null && isReceiverRegistered) {
            isReceiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Repeats the onPause cleanup. The flag turns it into a no-op when onPause already
        // unregistered.
        if (broadcastReceiver != null && isReceiverRegistered) {
            isReceiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Reads the unread count from preferences. A positive count shows the number with the
     * ic_notification_read icon; zero or less hides the counter.
     */
    public void setBadgeCount() {
        int count = PrefHelper.getInstance().getInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0);

        if (count > 0) {
            homEatsBinding.ivNotification.setImageResource(R.drawable.ic_notification_read);
            homEatsBinding.tvNotificationCount.setVisibility(View.VISIBLE);
            homEatsBinding.tvNotificationCount.setText(String.valueOf(count));
        } else {
            homEatsBinding.ivNotification.setImageResource(R.drawable.ic_notification);
            homEatsBinding.tvNotificationCount.setVisibility(View.GONE);
        }
    }

    private void setDrawerMenuText() {
        // Filled first, so the switch state comes from the stored user before its listener is
        // attached below.
        setCustomerDetails();
        homEatsBinding.layoutMenu.layProfile.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblProfile));
        homEatsBinding.layoutMenu.layOrders.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblFoodOrders));
        homEatsBinding.layoutMenu.layGroceryOrders.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblMarketOrders));
        // This row shows a switch in place of its plain label.
        homEatsBinding.layoutMenu.layIsOffline.tvSubMenu.setVisibility(View.GONE);
        homEatsBinding.layoutMenu.layIsOffline.swtOffline.setVisibility(View.VISIBLE);
        homEatsBinding.layoutMenu.layIsOffline.swtOffline.setText(Utils.getAppKeyValue(this, R.string.lblIsOffline1));
        homEatsBinding.layoutMenu.layChat.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblCookConversation));
        homEatsBinding.layoutMenu.layGroceryChat.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblMarketConversation));
        homEatsBinding.layoutMenu.layReferFriend.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblReferFriend));
        homEatsBinding.layoutMenu.layCustomerReview.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblCustomerFoodOrderReview));
        homEatsBinding.layoutMenu.layCustomerGroceryReview.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblCustomerMarketOrderReview));
        homEatsBinding.layoutMenu.layCookReview.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblCookReview));
        homEatsBinding.layoutMenu.layGroceryReview.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblGroceryReview));
        homEatsBinding.layoutMenu.layJoinCustomer.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblJoinCustomer));
        homEatsBinding.layoutMenu.layJoinCook.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblJoinCook));
        homEatsBinding.layoutMenu.layJoinGrocery.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblJoinGrocery));
        homEatsBinding.layoutMenu.layHelp.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblHelp));
        homEatsBinding.layoutMenu.layFeedback.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblFeedback));
        homEatsBinding.layoutMenu.layContactUs.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblContactUs));
        homEatsBinding.layoutMenu.layFaq.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblFAQs));
        homEatsBinding.layoutMenu.laySettings.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblSettings));
        homEatsBinding.layoutMenu.layLogout.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.lblLogout));

        // For languages 1 and 2 the bundled string resources are shown, otherwise the app key values.
        if (String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)).equalsIgnoreCase("1") || String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)).equalsIgnoreCase("2")) {
            homEatsBinding.layoutMenu.laySubmerchant.tvSubMenu.setText(R.string.menuItemSubmerchant);
            homEatsBinding.layoutMenu.laySettlement.tvSubMenu.setText(R.string.menuItemSettlement);
        } else {
            homEatsBinding.layoutMenu.laySubmerchant.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.menuItemSubmerchant));
            homEatsBinding.layoutMenu.laySettlement.tvSubMenu.setText(Utils.getAppKeyValue(this, R.string.menuItemSettlement));
        }


        // Example: a version name of 2.1 is shown as V2.1.
        String strVersionName = "V" + Utils.getAppVersionName();
        homEatsBinding.layoutMenu.tvMenuAppVersion.setText(strVersionName);

        homEatsBinding.layoutMenu.layProfile.ivSubMenu.setImageResource(R.drawable.ic_profile);
        homEatsBinding.layoutMenu.layOrders.ivSubMenu.setImageResource(R.drawable.ic_orders);
        homEatsBinding.layoutMenu.laySettlement.ivSubMenu.setImageResource(R.drawable.settle);
        homEatsBinding.layoutMenu.laySubmerchant.ivSubMenu.setImageResource(R.drawable.ic_orders);
        homEatsBinding.layoutMenu.layGroceryOrders.ivSubMenu.setImageResource(R.drawable.ic_market_orders);
        homEatsBinding.layoutMenu.layIsOffline.ivSubMenu.setImageResource(R.drawable.ic_driver);
        homEatsBinding.layoutMenu.layChat.ivSubMenu.setImageResource(R.drawable.ic_chat);
        homEatsBinding.layoutMenu.layGroceryChat.ivSubMenu.setImageResource(R.drawable.ic_chat);
        homEatsBinding.layoutMenu.layReferFriend.ivSubMenu.setImageResource(R.drawable.ic_refer_friend);
        homEatsBinding.layoutMenu.layCustomerReview.ivSubMenu.setImageResource(R.drawable.ic_customer_review);
        homEatsBinding.layoutMenu.layCustomerGroceryReview.ivSubMenu.setImageResource(R.drawable.ic_customer_review);
        homEatsBinding.layoutMenu.layCookReview.ivSubMenu.setImageResource(R.drawable.ic_cook_review);
        homEatsBinding.layoutMenu.layGroceryReview.ivSubMenu.setImageResource(R.drawable.ic_cook_review);
        homEatsBinding.layoutMenu.layJoinCustomer.ivSubMenu.setImageResource(R.drawable.ic_customer);
        homEatsBinding.layoutMenu.layJoinCook.ivSubMenu.setImageResource(R.drawable.ic_cook);
        homEatsBinding.layoutMenu.layJoinGrocery.ivSubMenu.setImageResource(R.drawable.ic_grocery_store);
        homEatsBinding.layoutMenu.layHelp.ivSubMenu.setImageResource(R.drawable.ic_help);
        homEatsBinding.layoutMenu.layFeedback.ivSubMenu.setImageResource(R.drawable.ic_feedback);
        homEatsBinding.layoutMenu.layContactUs.ivSubMenu.setImageResource(R.drawable.ic_contact);
        homEatsBinding.layoutMenu.layFaq.ivSubMenu.setImageResource(R.drawable.ic_faq);
        homEatsBinding.layoutMenu.laySettings.ivSubMenu.setImageResource(R.drawable.ic_settings);
        homEatsBinding.layoutMenu.layLogout.ivSubMenu.setImageResource(R.drawable.ic_logout);
        homEatsBinding.layoutMenu.layIsOffline.swtOffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user touches the switch. Programmatic
                // setChecked calls, such as the one in setCustomerDetails on every click,
                // therefore don't send a status update.
                if (buttonView.isPressed()) {
                    // Example: turning the switch on records 1 and sends it as the new status.
                    driverStatus = isChecked ? 1 : 0;
                    callUpdateDriverStatusAPI();
                }
            }
        });
    }


    /**
     * Body for the read call. It holds only notificationId, taken from the field that
     * handleNotification set.
     */
    private JSONObject getNotifyReadMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notificationId", notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /*Call notification read api for when notification related data is opened*/
    private void callNotificationReadAPI() {
        // Skipped silently when offline or when the notification carried no id, and no retry
        // dialog is offered. A success lowers the badge count in OnSuccess.
        if (Utils.checkInternetConnection() && notificationId > 0) {
            notificationSerializer.callNotificationReadAPI(this, this, getNotifyReadMapObject(), "notificationUnread");
        }
    }

    /**
     * Refreshes the drawer header from the stored login user. An empty name or phone leaves the
     * previous text in place.
     */
    private void setCustomerDetails() {
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getName())) {
            homEatsBinding.layoutMenu.tvName.setText(CustomerDetailsSerializer.getCurrentLoginUser().getName());
        }

        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getPhone())) {
            homEatsBinding.layoutMenu.tvPhoneNo.setText(CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
        }
        // The switch listener checks isPressed, so this sync doesn't fire a status update.
        homEatsBinding.layoutMenu.layIsOffline.swtOffline.setChecked(CustomerDetailsSerializer.getCurrentLoginUser().isIsavailablefordelivery());
    }

    /**
     * driverStatus must already be set by the switch listener when this body is built.
     */
    private JSONObject getUpdateStatusMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("status", driverStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * When offline, the alert carries UPDATE_DRIVER_STATUS and this activity as listener, so its
     * retry button leads back here through onRetryRequest.
     */
    private void callUpdateDriverStatusAPI() {
        if (Utils.checkInternetConnection()) {
            customerDetailsSerializer.callUpdateDriverStatusAPI(this, this, true, getUpdateStatusMapObject(), "updateDriverDeliveryStatus");
        } else {
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.UPDATE_DRIVER_STATUS, this);
        }
    }

    /**
     * Latitude and longitude go out as the stored strings, or "0" when none is stored. driverId
     * falls back to 0 when no user is logged in.
     */
    private JSONObject getDriverLocationMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driverId", CustomerDetailsSerializer.isLoggedIn() ? CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() : 0);
            jsonObject.put("latitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0"));
            jsonObject.put("longitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The customerId key carries the user's driverId, or 0 with no logged-in user. deviceToken is
     * empty when none is stored.
     */
    private JSONObject getLogoutMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceType", 2);
            jsonObject.put("deviceToken", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));
            jsonObject.put("appType", 3);
            jsonObject.put("customerId", CustomerDetailsSerializer.isLoggedIn() ? CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callLogoutAPI() {
        if (Utils.checkInternetConnection()) {
            // Success arrives in OnSuccess as LOGOUT, which clears the user and opens login. On
            // failure, OnFailure shows a retry dialog or a snackbar.
            customerDetailsSerializer.callCommonAPI(this, this, true, getLogoutMapObject(), "logout", RequestCode.LOGOUT);
        } else {
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.LOGOUT, this);
        }
    }

    /**
     * Runs on each 20 second tick. It sends an update only when the stored position differs from
     * the last one sent, no location call is in flight, and a user is logged in.
     */
    private void callUpdateLocationApi() {
        // Values missing from preferences parse as 0.
        double currentLatitude = Double.parseDouble(PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0"));
        double currentLongitude = Double.parseDouble(PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0"));

        // Example: with 0.0,0.0 last sent and "12.5","77.1" stored, the update is sent and
        // 12.5,77.1 recorded. The next tick with the same values sends nothing.
        if ((currentLatitude != lastLatitude || currentLongitude != lastLongitude) && !isApiCalling && CustomerDetailsSerializer.isLoggedIn()) {
            lastLatitude = currentLatitude;
            lastLongitude = currentLongitude;
            // Set before the call so overlapping ticks wait. Any OnSuccess or OnFailure clears it.
            isApiCalling = true;
            customerDetailsSerializer.callUpdateLocationApi(this, this, getDriverLocationMapObject(), "updateDriverLatelong");
        }

        // Re-armed whether or not a call was sent. This keeps the 20 second loop running until
        // onPause or onDestroy clears the handler.
        startHandler();

    }

    /**
     * Creates the handler once and otherwise removes any pending post, so at most one location
     * runnable is queued at a time.
     */
    private void startHandler() {
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacksAndMessages(null);
        }

        // 20000 ms is the 20 second gap between location checks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callUpdateLocationApi();
            }
        }, 20000);
    }

    /*Check whether the storage write permission is granted or not*/
    private boolean checkWriteStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /*if storage permission granted then open conversation fragment or either request for storage permission*/
    private void openConversationFragment() {
        // Both chat lists need storage write permission. Without it, the permission is requested,
        // and onRequestPermissionsResult calls this method again on a grant.
        if (checkWriteStorage()) {
            if (isGroceryConversation) {
                // A tap on the list already showing doesn't push a duplicate.
                if (!(currentFragment instanceof GroceryChatUserListFragment)) {
                    pushFragments(GroceryChatUserListFragment.getInstance(false), true);
                }
            } else {
                if (!(currentFragment instanceof ChatUserListFragment)) {
                    pushFragments(ChatUserListFragment.getInstance(false), true);
                }
            }
        } else {
            isOpenConversation = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STORAGE);
        }
    }

    /**
     * Central click handler for drawer rows, the header, alert buttons and the share dialog. Ids
     * it doesn't handle go to onClick, the current fragment's handler, so onClick must be set
     * before such a click arrives.
     */
    @Override
    public void onClickEvent(View view) {
        // Runs first on every click, re-syncing the drawer's name, phone and switch with the
        // stored user.
        setCustomerDetails();
        switch (view.getId()) {
            case R.id.layProfile:
                if (!(currentFragment instanceof ProfileFragment)) {
                    pushFragments(ProfileFragment.getInstance(), true);
                }
                break;
            case R.id.ivHeaderMenu:
                homEatsBinding.drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.lnCustomerDetails:
                break;
            case R.id.layOrders:
                // The orders row leads to the home list, the same screen shown at start.
                if (!(currentFragment instanceof HomeFragment)) {
                    pushFragments(HomeFragment.getInstance(), true);
                }
                break;
            case R.id.layGroceryOrders:
                if (!(currentFragment instanceof GroceryHomeFragment)) {
                    pushFragments(GroceryHomeFragment.getInstance(), true);
                }
                break;
            case R.id.layChat:
                // The flag must be set before openConversationFragment reads it.
                isGroceryConversation = false;
                openConversationFragment();
                break;
            case R.id.layGroceryChat:
                isGroceryConversation = true;
                openConversationFragment();
                break;
            case R.id.laySubmerchant:
                if (!(currentFragment instanceof PersonalMerchantFragment)) {
                    pushFragments(PersonalMerchantFragment.getInstance(), true);
                }
                break;
            case R.id.laySettlement:
                if (!(currentFragment instanceof BalanceSettlementFragment)) {
                    pushFragments(BalanceSettlementFragment.getInstance(), true);
                }
                break;
            case R.id.layReferFriend:
                showIntentDialog();
                break;
            case R.id.layCustomerReview:
                // These menu pushes pass false as the second argument, while the notification path
                // passes true.
                pushFragments(ReviewFragment.getInstance(true, false), true);
                break;
            case R.id.layCustomerGroceryReview:
                pushFragments(GroceryReviewFragment.getInstance(true, false), true);
                break;
            case R.id.layCookReview:
                pushFragments(ReviewFragment.getInstance(false, false), true);
                break;
            case R.id.layGroceryReview:
                pushFragments(GroceryReviewFragment.getInstance(false, false), true);
                break;
            case R.id.layJoinCustomer:
                // These string resources hold package names, which openPlayStore turns into store
                // links.
                openPlayStore(Utils.getAppKeyValue(this, R.string.customerPackageName));
                break;
            case R.id.layJoinCook:
                openPlayStore(Utils.getAppKeyValue(this, R.string.cookPackageName));
                break;
            case R.id.layJoinGrocery:
                openPlayStore(Utils.getAppKeyValue(this, R.string.groceryPackageName));
                break;
            case R.id.layHelp:

                break;
            case R.id.layFeedback:
                pushFragments(FeedbackFragment.getInstance(), true);
                break;
            case R.id.layContactUs:
                pushFragments(ContactUsFragment.getInstance(), true);
                break;
            case R.id.layFaq:
                pushFragments(FaqsFragment.getInstance(), true);
                break;
            case R.id.laySettings:
                pushFragments(SettingsFragment.getInstance(), true);
                break;
            case R.id.layLogout:
                // Remembered so that the shared tvYes id is read as a logout confirmation.
                isLogout = true;
                CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.msgLogout), Utils.getAppKeyValue(this, R.string.lblYes), Utils.getAppKeyValue(this, R.string.lblNo));
                break;
            case R.id.fmNotification:
                if (!(currentFragment instanceof NotificationFragment)) {
                    pushFragments(NotificationFragment.getInstance(false), true);
                }
                break;
            case R.id.lnIntentItem:
                dialog.dismiss();
                String strShareMsg = Utils.getAppKeyValue(this, R.string.msgReferFriendDriver1).replace("%W", Utils.getAppKeyValue(this, R.string.websiteLink)).replace("%A", Utils.getAppKeyValue(this, R.string.androidAppLink)).replace("%I", Utils.getAppKeyValue(this, R.string.iosAppLink));
                // The tapped view's tag must hold a ResolveInfo. A null tag closes the dialog
                // without sharing.
                ResolveInfo info = (ResolveInfo) view.getTag();
                if (info != null) {
                    ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strShareMsg);
                    // Setting the component sends the text straight to the app picked in the grid,
                    // with no system chooser.
                    shareIntent.setComponent(name);
                    startActivity(shareIntent);
                }
                break;
            case R.id.tvYes:
                // A tvYes from any other dialog goes to the current fragment.
                if (isLogout) {
                    // Cleared here too, so a failed logout leaves no mark for the next dialog's tvYes.
                    isLogout = false;
                    CustomDialog.getInstance().hide();
                    callLogoutAPI();
                } else {
                    onClick.onClickEvent(view);
                }
                break;
            case R.id.tvNo:
                isLogout = false;
                CustomDialog.getInstance().hide();
                break;
            default:
                onClick.onClickEvent(view);
        }
        // Every click ends with the drawer closed, so a row tap both navigates and hides the menu.
        if (homEatsBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            homEatsBinding.drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * The market scheme opens the store app. ActivityNotFoundException, thrown when nothing
     * handles that scheme, falls back to the web page for the same package.
     */
    private void openPlayStore(String appPackageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Builds a full-screen dialog listing the apps that accept plain-text sends. The dialog is
     * kept in the field so the lnIntentItem click can dismiss it.
     */
    public void showIntentDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        DialogReferFriendBinding referFriendBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_refer_friend, null, false);
        dialog.setContentView(referFriendBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.DialogThemeAnimation);
        // Three columns per row in the app grid.
        referFriendBinding.recyclerIntentList.setLayoutManager(new GridLayoutManager(this, 3));


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        PackageManager pm = getPackageManager();
        // Lists every activity that can handle a text/plain ACTION_SEND.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        for (int i = 0; i < activityList.size(); i++) {
            ResolveInfo info = activityList.get(i);
            // Labels are matched case-sensitively on substrings. A label like Quick Save is
            // dropped, while one reading quick save is kept.
            if (info.loadLabel(pm).toString().contains("Bluetooth") || info.loadLabel(pm).toString().contains("Transfer") || info.loadLabel(pm).toString().contains("Save")) {
                activityList.remove(info);
                // Stay on the same index, the next entry has moved into it
                i--;
            }
        }
        // The adapter gets the filtered list and the PackageManager, which it needs to load labels
        // and icons for display.
        IntentItemAdapter listAdapter = new IntentItemAdapter(pm, activityList);
        referFriendBinding.recyclerIntentList.setAdapter(listAdapter);

        referFriendBinding.lnUnUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Back is left to the current fragment's handler, and super is not called. With no handler
     * set, the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (onBackPressedEvent != null) {
            onBackPressedEvent.onBackPressed();
            Utils.freeMemory();
        }
    }

    /**
     * Clears the stored user, opens the login screen and finishes this activity, so back can't
     * return to it.
     */
    private void logoutFromApp() {
        CustomerDetailsSerializer.logoutUser();
        openActivity(this, LoginActivity.class);
        finish();
    }

    /**
     * Also sets the title to the food orders label and unlocks the drawer, so swiping can open it
     * again.
     */
    public void showHeader() {
        homEatsBinding.rltHeader.setVisibility(View.VISIBLE);
        homEatsBinding.viewHeader.setVisibility(View.VISIBLE);
        homEatsBinding.tvHeaderTitle.setText(Utils.getAppKeyValue(this, R.string.lblFoodOrders));
        homEatsBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    /**
     * Locking closed stops the drawer from being swiped open while the header and its menu button
     * are hidden.
     */
    public void hideHeader() {
        homEatsBinding.rltHeader.setVisibility(View.GONE);
        homEatsBinding.viewHeader.setVisibility(View.GONE);
        homEatsBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Replaces the content container with fragment, using its class name both as the tag and as
     * the back-stack entry name. popFragment and isFragmentAvailableInStack rely on that naming.
     */
    public void pushFragments(Fragment fragment, boolean addToBackStack) {
        try {
            // The fragment must implement ClickEvent and OnBackPressedEvent. A failed cast is
            // caught below and nothing is committed, though onClick keeps the new fragment if only
            // the second cast fails.
            onClick = (ClickEvent) fragment;
            onBackPressedEvent = (OnBackPressedEvent) fragment;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Set before the commit, so it names the new fragment even while the transaction is
            // still pending.
            currentFragment = fragment;
            ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            if (addToBackStack) {
                ft.addToBackStack(fragment.getClass().getName());
            }
            ft.replace(R.id.content, fragment, fragment.getClass().getName());
            // commitAllowingStateLoss doesn't throw when called after the activity state is saved.
            // Such a change can be lost if that saved state is later restored.
            ft.commitAllowingStateLoss();
            Utils.freeMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes back one screen, or finishes the activity when one entry or none is left.
     */
    public void popFragment() {
        try {
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 1) {
                // Entry count-2 is the one under the top. Example: with three entries at indexes 0
                // to 2, index 2 is popped and the fragment tagged with index 1's name becomes
                // current.
                String tag = fragmentManager.getBackStackEntryAt(count - 2).getName();
                // The pop runs at once, so the tag then finds the revealed fragment even when the
                // popped one has the same class (and tag), and the click and back handlers never
                // point at the fragment being removed.
                fragmentManager.popBackStackImmediate();
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                currentFragment = fragment;
                onClick = (ClickEvent) fragment;
                onBackPressedEvent = (OnBackPressedEvent) fragment;
                Utils.freeMemory();
            } else {
                // With only the first screen left, the activity closes instead of emptying the
                // container.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Check if particular fragment is found in stack or not
    public boolean isFragmentAvailableInStack(String tag) {
        // findFragmentByTag searches the fragments the manager holds, and pushFragments tags with
        // the class name, so pass getClass().getName(). A null or empty tag returns false.
        Fragment fragment = null;
        if (!TextUtils.isEmpty(tag)) {
            fragment = fragmentManager.findFragmentByTag(tag);
        }
        return fragment != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever fragment is current, so the fragment that started the request
        // must still be current when the result returns.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An RC_STORAGE grant first serves a pending chat-list open. Other grants and every other
        // request code are passed to the current fragment.
        switch (requestCode) {
            case RC_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isOpenConversation) {
                        isOpenConversation = false;
                        openConversationFragment();
                    } else {
                        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // When the user denied but can still be asked again, a snackbar with the
                    // msgPermissionImage text appears. A permanent denial or an empty result shows
                    // nothing, and the chat list stays closed.
                    Utils.showSnackBar(homEatsBinding.drawerLayout, Utils.getAppKeyValue(this, R.string.msgPermissionImage));
                }
                break;

            default:
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void getVisibleFragment(Fragment fragment) {
        // Only the click target changes; currentFragment and the back handler stay as
        // pushFragments or popFragment left them.
        onClick = (ClickEvent) fragment;
    }

    /**
     * Initialized with the field, so it exists before onResume registers it. It acts only when the
     * profile screen is current; city broadcasts arriving while another screen is shown are
     * dropped.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(Constants.CITY_BROADCAST)) {
                if (currentFragment instanceof ProfileFragment) {
                    ((ProfileFragment) currentFragment).updateCityValue();
                }
            }
        }
    };

    @Override
    public void OnSuccess(RequestCode type) {
        super.OnSuccess(type);
        // Cleared for every request type, so a status or logout success also frees the location
        // guard.
        isApiCalling = false;
        switch (type) {
            case UPDATE_DRIVER_STATUS:
                // From here customerDetailsSerializer refers to the object returned by
                // getCurrentLoginUser instead of the one built in initView, and later API calls go
                // through it.
                customerDetailsSerializer = CustomerDetailsSerializer.getCurrentLoginUser();
                // The stored availability flag is inverted, then the user is saved back to
                // preferences as JSON for later reads of the logged-in user.
                customerDetailsSerializer.setIsavailablefordelivery(!customerDetailsSerializer.isIsavailablefordelivery());
                PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, new Gson().toJson(customerDetailsSerializer));
                Utils.showSnackBar(homEatsBinding.drawerLayout, Utils.getAppKeyValue(this, R.string.successMsgDriverStatus));
                break;
            case LOGOUT:
                logoutFromApp();
                break;
            case NOTIFICATION_READ:
                // Pairs with callNotificationReadAPI: one successful read lowers the count by one
                // and redraws the badge.
                decreaseNotificationCount();
                setBadgeCount();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode type, String errorMsgString) {
        super.OnFailure(type, errorMsgString);
        isApiCalling = false;
        // Only status and logout failures are reported. Location and read failures just clear the
        // guard above.
        switch (type) {
            case UPDATE_DRIVER_STATUS:
            case LOGOUT:
                // Errors are told apart by exact comparison with the two localized network
                // messages. Those two get a retry dialog for the same type; anything else gets a
                // snackbar.
                if (errorMsgString.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetSlow)) || errorMsgString.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable))) {
                    CustomDialog.getInstance().showAlert(this, errorMsgString, Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), type, this);
                } else {
                    Utils.showSnackBar(homEatsBinding.drawerLayout, errorMsgString);
                }
                break;
        }
    }

    @Override
    public void onRetryRequest(RequestCode type) {
        super.onRetryRequest(type);
        isApiCalling = false;
        // Retry buttons from this activity's alerts arrive here and re-run the matching call.
        switch (type) {
            case UPDATE_DRIVER_STATUS:
                callUpdateDriverStatusAPI();
                break;
            case LOGOUT:
                callLogoutAPI();
                break;
        }
    }
}
