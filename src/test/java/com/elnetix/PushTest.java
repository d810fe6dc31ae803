/*
 * Calls MessagingService directly with the data keys it reads, then taps the notification it posts
 * to check which screen opens and how the stored unread count changes. start resets
 * MyLifecycleHandler's static counters by reflection and records which activities are started, so
 * the background test can stop them and the service sees the app as hidden. tap sends the
 * notification's content intent and builds whatever activity it started; count reads the stored
 * unread count that each push and each opened notification change.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.fragment.GroceryOrderDetailsFragment;
import com.elnetix.fragment.ReviewFragment;
import com.elnetix.fragment.SettingsFragment;
import com.elnetix.utils.MessagingService;
import com.elnetix.utils.MyLifecycleHandler;
import com.elnetix.utils.PrefHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Push messages as Firebase delivers them: the test does the host's part (calls onNewToken and
 * onMessageReceived with the data keys the service reads, taps the posted notification).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Activities started and not yet stopped, in start order; the background test pauses and stops
     * each of them.
     */
    private final Set<Activity> started = new LinkedHashSet<>();
    private MessagingService service;

    @Before
    public void start() throws ReflectiveOperationException {
        Host.server();
        // A new process: Robolectric keeps static fields between tests, so the visible-screen counts start again at zero.
        for (String name : new String[]{"started", "stopped"}) {
            // The counters are private statics, so reflection sets them; a renamed field makes
            // every test fail with NoSuchFieldException.
            Field field = MyLifecycleHandler.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
        // Registered on each test's application, so the set tracks only that test's activities.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(@NonNull Activity activity, Bundle state) {
            }

            public void onActivityStarted(@NonNull Activity activity) {
                started.add(activity);
            }

            public void onActivityResumed(@NonNull Activity activity) {
            }

            public void onActivityPaused(@NonNull Activity activity) {
            }

            public void onActivityStopped(@NonNull Activity activity) {
                started.remove(activity);
            }

            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
            }

            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
        // The service is created as the system would create it, then called directly.
        service = Robolectric.buildService(MessagingService.class).create().get();
    }

    /** App visible: token stored, count stored, notification posted; the tap opens the (newer) market order in HomEatsActivity and marks it read. */
    @Test
    public void pushWhileVisibleOpensTheOrder() {
        service.onNewToken("token-2");
        // onNewToken stores the token in preferences.
        assertEquals("token-2", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));
        Host.home();
        // Two pushes within a second: the tap opens the newer one's screen.
        service.onMessageReceived(push("4", "1", "1001", "4", "Order FD1001 was assigned to you."));
        service.onMessageReceived(push("28", "2", "2001", "5", "Market order MK2001 was assigned to you."));
        // The stored count is the totalUnreadCount of the latest push, here 5.
        assertEquals(5, count());
        Notification notification = posted();
        assertEquals("General-01", notification.getChannelId());
        assertEquals("Market order MK2001 was assigned to you.", notification.extras.getString(Notification.EXTRA_TEXT));

        Activity opened = tap(notification);
        assertEquals(HomEatsActivity.class, opened.getClass());
        Fragment order = Host.fragment(opened);
        assertEquals(2001, ((GroceryOrderDetailsFragment) order).orderId);
        // Opening the order marks it read, taking the count from 5 to 4.
        assertTrue(Host.until(() -> count() == 4));
    }

    /** App in the background: the tap opens SplashActivity, which passes the notification on to HomEatsActivity. */
    @Test
    public void pushInBackgroundGoesThroughSplash() {
        Host.home();
        // A copy of the set, since stopping an activity removes it from the set during the loop.
        for (Activity activity : started.toArray(new Activity[0])) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
        // With every started activity stopped, the app counts as not visible.
        assertFalse(MyLifecycleHandler.isApplicationVisible());
        service.onMessageReceived(push("16", "3", "1006", "4", "A customer reviewed your delivery."));

        Activity splash = tap(posted());
        assertEquals(SplashActivity.class, splash.getClass());
        // Gives the splash screen time before its next screen is followed.
        Host.run(2000);
        Activity screen = Host.follow(splash);
        assertEquals(HomEatsActivity.class, screen.getClass());
        assertTrue(((ReviewFragment) Host.fragment(screen)).isCustomerReview);
        // Opening the review marks it read, taking the count from 4 to 3.
        assertTrue(Host.until(() -> count() == 3));
    }

    /** GENERAL adds one to the stored count; a missing count keeps it; switched off in Settings, nothing is posted but the count is kept. */
    @Test
    public void countAndSettingsRules() {
        HomEatsActivity home = Host.home();
        // A push with a stored count of 20 still leaves 5, as the GENERAL rule applies.
        service.onMessageReceived(push("1", "9", "", "20", "Welcome"));
        assertEquals(5, count());
        // An empty count field keeps the stored 5.
        service.onMessageReceived(push("23", "4", "1006", "", "The restaurant reviewed your delivery."));
        assertEquals(5, count());
        assertEquals(1, notifications().getActiveNotifications().length);

        home.findViewById(R.id.laySettings).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof SettingsFragment));
        home.findViewById(R.id.swtNotifications).performClick();
        assertFalse(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true));
        // Clears earlier notifications so the zero below reflects only the push sent while
        // switched off.
        notifications().cancelAll();
        service.onMessageReceived(push("4", "1", "1001", "6", "Order FD1001 was assigned to you."));
        // The count is still stored while notifications are off.
        assertEquals(6, count());
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    private static RemoteMessage push(String type, String notificationId, String orderId, String count, String message) {
        // Every value travels as a string data entry, including empty ones.
        return new RemoteMessage.Builder("driver@fcm").addData("notificationType", type).addData("notificationId", notificationId)
                .addData("orderId", orderId).addData("totalUnreadCount", count).addData("message", message).build();
    }

    private static int count() {
        return PrefHelper.getInstance().getInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification posted() {
        // Fails at once if nothing was posted under id 111.
        Notification notification = shadowOf(notifications()).getNotification(111);
        assertNotNull(notification);
        return notification;
    }

    /** Taps the notification as the system would: sends its content intent and opens the activity it starts. */
    private static Activity tap(Notification notification) {
        try {
            // send throws a checked exception when the intent is canceled; it becomes an
            // AssertionError so helpers need no throws clause.
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The activity the intent started is taken from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume before the screen is given time to settle.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Host.run(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
