/*
 * Exercises a signed-in driver's home activity against the StubServer: the drawer entries and the
 * screens they open, the availability switch, periodic location upload, location permission
 * prompts and the notification badge. @Before starts or resets the server and calls
 * OrderScreens.record(), whose requests and errors later assertions read. @After clears the seed
 * override that seed(...) sets. Each test signs in with Host.home(), drives views and lets the
 * looper run through Host.run or Host.until. It then reads either the app's stored user or the
 * server's copy of the driver.
 */
package com.elnetix;

import static com.elnetix.Host.call;
import static com.elnetix.Host.seed;
import static com.elnetix.OrderScreens.errors;
import static com.elnetix.OrderScreens.requests;
import static com.elnetix.OrderScreens.requestsFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.fragment.BalanceSettlementFragment;
import com.elnetix.fragment.ChatUserListFragment;
import com.elnetix.fragment.ContactUsFragment;
import com.elnetix.fragment.FaqsFragment;
import com.elnetix.fragment.FeedbackFragment;
import com.elnetix.fragment.GroceryChatUserListFragment;
import com.elnetix.fragment.GroceryHomeFragment;
import com.elnetix.fragment.GroceryReviewFragment;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.fragment.NotificationFragment;
import com.elnetix.fragment.PersonalMerchantFragment;
import com.elnetix.fragment.ProfileFragment;
import com.elnetix.fragment.ReviewFragment;
import com.elnetix.fragment.SettingsFragment;
import com.elnetix.location.LocationServiceClass;
import com.elnetix.serializers.CustomerDetailsSerializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void server() {
        Host.server();
        OrderScreens.record();
    }

    @After
    public void defaultSeed() {
        // seed(...) points the server at a temporary seed file through this property. Clearing it
        // keeps that change out of later tests, which reset to the default seed in @Before.
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        HomEatsActivity home = Host.home();
        // The badge shows the number of unread notifications in the default seed, here 4.
        assertEquals("4", ((TextView) home.findViewById(R.id.tvNotificationCount)).getText().toString());
        // Each row pairs a drawer entry id with the fragment class that entry must show. The
        // customer and cook review entries share fragment types.
        Object[][] entries = {{R.id.layProfile, ProfileFragment.class}, {R.id.layGroceryOrders, GroceryHomeFragment.class},
                {R.id.layOrders, HomeFragment.class}, {R.id.fmNotification, NotificationFragment.class},
                {R.id.layChat, ChatUserListFragment.class}, {R.id.layGroceryChat, GroceryChatUserListFragment.class},
                {R.id.laySubmerchant, PersonalMerchantFragment.class}, {R.id.laySettlement, BalanceSettlementFragment.class},
                {R.id.layCustomerReview, ReviewFragment.class}, {R.id.layCustomerGroceryReview, GroceryReviewFragment.class},
                {R.id.layCookReview, ReviewFragment.class}, {R.id.layGroceryReview, GroceryReviewFragment.class},
                {R.id.layFeedback, FeedbackFragment.class}, {R.id.layContactUs, ContactUsFragment.class},
                {R.id.layFaq, FaqsFragment.class}, {R.id.laySettings, SettingsFragment.class}};
        for (Object[] entry : entries) {
            menu(home, (int) entry[0]);
            assertEquals(entry[1], Host.fragment(home).getClass());
            // Lets the previous screen's loading dialog close, so the next entry is opened with no
            // dialog on top.
            Host.until(() -> !CustomDialog.getInstance().isDialogShowing());
        }
        menu(home, R.id.layJoinCook);
        // The join-cook entry leaves the app. Its intent is read from Robolectric's record and is
        // never opened.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.elnetix.cook", store.getDataString());
        menu(home, R.id.layReferFriend);
        // The refer-a-friend entry shows a dialog; it is dismissed before the logout entry is
        // tapped.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        menu(home, R.id.layLogout);
        // Confirming logout must finish home, start the login screen and clear the stored login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> home.isFinishing()));
        assertEquals(LoginActivity.class, Host.next(home).getClass());
        assertFalse(CustomerDetailsSerializer.isLoggedIn());
    }

    @Test
    public void availabilitySwitchUpdatesTheDriver() throws Exception {
        HomEatsActivity home = Host.home();
        // The switch sits inside layIsOffline; checked means the driver is available for delivery.
        CompoundButton available = home.findViewById(R.id.layIsOffline).findViewById(R.id.swtOffline);
        assertTrue(available.isChecked());
        // Opens the drawer so the switch is shown and laid out, since tap takes its touch point
        // from the view's size.
        home.findViewById(R.id.ivHeaderMenu).performClick();
        tap(available);
        // The flag is waited on in the app's stored user first. It is then read back from the
        // server through CheckAppVersion, so both sides must agree.
        assertTrue(Host.until(() -> !CustomerDetailsSerializer.getCurrentLoginUser().isIsavailablefordelivery()));
        assertFalse(driver().getBoolean("isavailablefordelivery"));

        // Offline the change waits for Retry.
        Host.online(false);
        tap(available);
        // Still one request in total, the one from the first tap: the offline tap sent none and
        // the stored flag kept its value.
        assertEquals(1, requests("updateDriverDeliveryStatus"));
        assertFalse(CustomerDetailsSerializer.getCurrentLoginUser().isIsavailablefordelivery());
        Host.online(true);
        // tvYes of the latest dialog is the retry. It resends the pending change now that the
        // network is back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> CustomerDetailsSerializer.getCurrentLoginUser().isIsavailablefordelivery()));
        assertTrue(driver().getBoolean("isavailablefordelivery"));
    }

    /** The position Google Play services hands over goes up on the next 20-second tick, once per change. */
    @Test
    public void locationGoesUpOnTheTickWhenItChanged() {
        HomEatsActivity home = Host.home();
        // 21 s covers one 20-second tick. With no location reported yet, nothing is sent.
        Host.run(21000);
        assertEquals(0, requests("updateDriverLatelong"));
        LocationServiceClass.getInstance(home).onLocationChanged(location(41.01, 29.02));
        Host.run(21000);
        // The coordinates must appear in the request's JSON as quoted strings.
        assertEquals(1, requestsFor("updateDriverLatelong", "\"latitude\":\"41.01\",\"longitude\":\"29.02\""));
        Host.run(21000);
        // On the next tick the position has not changed, so nothing new is sent and the count
        // stays at one.
        assertEquals(1, requests("updateDriverLatelong"));
        LocationServiceClass.getInstance(home).onLocationChanged(location(41.02, 29.02));
        Host.run(21000);
        // A change of latitude alone is enough for a new upload.
        assertEquals(1, requestsFor("updateDriverLatelong", "\"latitude\":\"41.02\""));
        assertEquals("[]", errors().toString());
    }

    /** Location turned off: the screen on show asks for it, and asks again after a refusal Android may still explain. */
    @Test
    public void locationIsAskedForOnTheScreenShown() {
        HomEatsActivity home = Host.home();
        // Revokes location after sign-in, which granted it, so the next screen finds it missing
        // and asks.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        menu(home, R.id.layGroceryOrders);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        // With a rationale allowed, the refusal is one Android may still explain. A new request
        // object after the result proves a second prompt.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Host.run(300);
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void noBadgeWithoutUnreadNotifications() throws Exception {
        // Every seeded notification is marked read before sign-in, because the badge is read when
        // home opens; seed also resets the server to this data.
        seed(seed -> seed.getAsJsonArray("notifications").forEach(n -> n.getAsJsonObject().addProperty("isRead", true)));
        HomEatsActivity home = Host.home();
        assertEquals(View.GONE, home.findViewById(R.id.tvNotificationCount).getVisibility());
    }

    /** Opens the drawer as a user would and taps the entry. */
    private static void menu(HomEatsActivity home, int entry) {
        // The menu button is tapped only when it is shown. After 300 ms of looper time the entry
        // is clicked, so the drawer's opening has run.
        if (home.findViewById(R.id.ivHeaderMenu).isShown()) {
            home.findViewById(R.id.ivHeaderMenu).performClick();
        }
        Host.run(300);
        home.findViewById(entry).performClick();
        // Gives the chosen screen time to be committed before callers read Host.fragment.
        Host.run(300);
    }

    /** A finger's tap (down and up), so the view is pressed while it is clicked. */
    private static void tap(View view) {
        // Both events carry the same down time, so the view treats them as one gesture; up comes
        // 50 ms after down.
        long now = SystemClock.uptimeMillis();
        // The centre of the view, which must already be laid out; a view of zero size is touched
        // at (0, 0).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(300);
    }

    private static Location location(double latitude, double longitude) {
        // Only latitude and longitude are set; time and accuracy keep their defaults.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** The seed driver as the stand-in holds him. */
    private static org.json.JSONObject driver() throws Exception {
        // CheckAppVersion returns the user record under result.userInfo. This reads the server's
        // copy of customer 1, not the app's stored one.
        return call("CheckAppVersion", "{\"appVersion\":1,\"customerId\":1}").getJSONObject("result").getJSONObject("userInfo");
    }
}
