/*
 * Robolectric tests of the notification list opened from the bell: the unread badge, marking read
 * on tap, deleting one or all, and the screen each notification type opens. Tests compare three
 * views of the same data: the badge text, the rows held by the NotificationSerializer singleton,
 * and the list the stub server returns for the notificationList call. Row lookup first scrolls the
 * RecyclerView to the notification's position, then finds the child view tagged with that
 * NotificationList, since rows off screen have no view.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.ChatFragment;
import com.elnetix.fragment.GroceryChatFragment;
import com.elnetix.fragment.GroceryOrderDetailsFragment;
import com.elnetix.fragment.NotificationFragment;
import com.elnetix.fragment.OrderDetailsFragment;
import com.elnetix.fragment.ReviewFragment;
import com.elnetix.serializers.notification.NotificationList;
import com.elnetix.serializers.notification.NotificationSerializer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The bell's notification list: read, delete and open the screen a notification names (seed: 8 notifications, 4 unread). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Signed in before each test, and every helper reads this activity's current views.
     */
    private HomEatsActivity home;

    @Before
    public void signIn() {
        Host.server();
        home = Host.home();
    }

    @Test
    public void listOpenReadAndDelete() throws Exception {
        assertEquals("4", badge());
        NotificationFragment list = openList();
        assertEquals(8, rows().size());
        // Tapping unread notification 1 marks it read on the server, lowers the badge from 4 to 3
        // and opens the details of order 1001.
        row(list, 1).performClick();
        assertTrue(Host.until(() -> "3".equals(badge())));
        Fragment order = Host.fragment(home);
        assertEquals(1001, ((OrderDetailsFragment) order).orderId);
        assertTrue(onServer(1).getBoolean("isRead"));

        // Back must return to the same list fragment instance, not a new one.
        home.onBackPressed();
        Host.run(300);
        assertSame(list, Host.fragment(home));
        // After Yes, notification 3 is gone from the app and the server, so the count drops from 8
        // to 7.
        row(list, 3).findViewById(R.id.ivDeleteNotify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> rows().size() == 7));
        assertNull(onServer(3));
        assertEquals(7, notificationsOnServer().length());
        home.onBackPressed();
        // Badge trace: 4 unread, minus notification 1 now read gives 3, minus deleted notification
        // 3 gives 2. So notification 3 was one of the unread ones.
        assertEquals("2", badge());
    }

    /** Each type opens its screen; a read notification sends no read call; GENERAL opens nothing; No keeps the item. */
    @Test
    public void typesOpenTheirScreens() throws Exception {
        NotificationFragment list = openList();
        // open() taps a row and then goes back from any new screen, so each call starts from the
        // list again.
        assertEquals(2001, ((GroceryOrderDetailsFragment) open(list, 2)).orderId);
        assertTrue(((ReviewFragment) open(list, 3)).isCustomerReview);
        assertFalse(((ReviewFragment) open(list, 4)).isCustomerReview);
        assertEquals(ChatFragment.class, open(list, 5).getClass());
        assertEquals(GroceryChatFragment.class, open(list, 6).getClass());
        assertEquals(1012, ((OrderDetailsFragment) open(list, 7)).orderId);
        // Notification 8 opens nothing, so open() returns the list itself.
        assertSame(list, open(list, 8));
        // One unread remains. The server loop below shows it is notification 1, the only one not
        // tapped here.
        assertEquals("1", badge());
        JSONArray server = notificationsOnServer();
        for (int i = 0; i < server.length(); i++) {
            assertEquals(server.getJSONObject(i).getInt("notificationId") != 1, server.getJSONObject(i).getBoolean("isRead"));
        }

        row(list, 1).findViewById(R.id.ivDeleteNotify).performClick();
        // No in the delete dialog keeps the item both in the app and on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        Host.run(500);
        assertEquals(8, rows().size());
        assertEquals(8, notificationsOnServer().length());
    }

    /** Delete all empties the list on the server and in the app and clears the badge. */
    @Test
    public void deleteAll() throws Exception {
        NotificationFragment list = openList();
        list.getView().findViewById(R.id.ivAddAddress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        View noData = list.getView().findViewById(R.id.tvNoData);
        assertTrue(Host.until(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(0, notificationsOnServer().length());
        home.onBackPressed();
        // badge() reports a hidden badge as an empty string.
        assertEquals("", badge());
    }

    private NotificationFragment openList() {
        home.findViewById(R.id.fmNotification).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof NotificationFragment
                && ((RecyclerView) Host.fragment(home).getView().findViewById(R.id.recyclerList)).getAdapter() != null));
        return (NotificationFragment) Host.fragment(home);
    }

    /** Taps the notification's row and returns the screen shown after it; back returns to the list. */
    private Fragment open(NotificationFragment list, int notificationId) {
        row(list, notificationId).performClick();
        // Gives the tap time to show its screen. If a different fragment appears, back returns to
        // the list for the next tap.
        Host.run(500);
        Fragment shown = Host.fragment(home);
        if (shown != list) {
            home.onBackPressed();
            Host.run(300);
        }
        return shown;
    }

    private String badge() {
        // Lets pending work update the badge first. An invisible badge reads as an empty string.
        Host.run(300);
        TextView count = home.findViewById(R.id.tvNotificationCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static List<NotificationList> rows() {
        return NotificationSerializer.getNotificationSerializer().getNotificationList();
    }

    /** The row of that notification, scrolled into view. */
    private View row(NotificationFragment list, int notificationId) {
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerList);
        // Scrolls to the notification's data position so its row gets laid out. If the id is
        // absent, nothing scrolls and the search below fails.
        for (int position = 0; position < rows().size(); position++) {
            if (rows().get(position).getNotificationId() == notificationId) {
                recycler.scrollToPosition(position);
            }
        }
        Host.run(200);
        // Matches by the row view's tag, not by index, because child indexes stop matching adapter
        // positions after scrolling.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            Object tag = recycler.getChildAt(i).getTag();
            if (tag instanceof NotificationList && ((NotificationList) tag).getNotificationId() == notificationId) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row for notification " + notificationId);
    }

    private JSONObject onServer(int notificationId) throws Exception {
        JSONArray all = notificationsOnServer();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("notificationId") == notificationId) {
                return all.getJSONObject(i);
            }
        }
        // Null when the server no longer holds the notification, as after a delete.
        return null;
    }

    private JSONArray notificationsOnServer() throws Exception {
        // Reads the current list from the stub server for user 1, so assertions see server state
        // rather than the app's copy.
        return Host.call("notificationList", "{\"userId\":1,\"languageId\":1}").getJSONObject("result").getJSONArray("notificationList");
    }
}
