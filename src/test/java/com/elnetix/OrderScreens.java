/*
 * Helpers that drive the order screens of HomEatsActivity and read what the app sent and received.
 * tab finds the fragment Host.fragment returns, requires its view pager, and picks the visible
 * page; row, shown and tabTexts read that page, and open combines row with a wait on the details
 * header. record installs a listener that fills SENT, which requests and requestsFor count, so
 * record must run before any count. answered and errors read the "RestClient" log, and order and
 * addRejected read or extend the service's orders.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.elnetix.activities.HomEatsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the order tests do on the order screens (food and market alike) and ask of the stand-in. */
final class OrderScreens {
    /**
     * Tab positions in the TabLayout, passed to showTab as the index of the tab to tap.
     */
    static final int NEW = 0, ONGOING = 1, HISTORY = 2;
    /**
     * Pairs of URL and UTF-8 body, shared by all tests and emptied only by record; the
     * copy-on-write list lets requestsFor iterate while the listener appends, without a
     * ConcurrentModificationException.
     */
    private static final List<String[]> SENT = new CopyOnWriteArrayList<>();

    private OrderScreens() {
    }

    /** The visible tab of the order lists on screen. */
    static Fragment tab(HomEatsActivity home) {
        Fragment lists = Host.fragment(home);
        // Null until the lists fragment has a view holding the pager, so callers poll through
        // Host.until instead of failing at once.
        if (lists == null || lists.getView() == null || lists.getView().findViewById(R.id.viewPager) == null) {
            return null;
        }
        // Only a child page flagged visible that already has a view counts; pages the pager keeps
        // but hides are skipped.
        for (Fragment page : lists.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    static String tabTexts(HomEatsActivity home) {
        Fragment tab = tab(home);
        // An empty string rather than null, so contains checks made while no tab is up simply fail
        // and the poll continues.
        return tab == null ? "" : Host.texts(tab.getView());
    }

    static void showTab(HomEatsActivity home, int index) {
        // Waits for a visible tab first, since the TabLayout lookup below assumes the lists
        // fragment has its view.
        assertTrue(Host.until(() -> tab(home) != null));
        TabLayout tabs = Host.fragment(home).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        Host.run(300);
    }

    /** The row of the order in the visible tab; while not on screen, scrolls on as a user looks for it. */
    static View row(HomEatsActivity home, String orderNo) {
        Fragment tab = tab(home);
        if (tab == null) {
            return null;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The trailing newline keeps "#100" from matching a row that starts "#1001".
            if (Host.texts(list.getChildAt(i)).startsWith("#" + orderNo + "\n")) {
                return list.getChildAt(i);
            }
        }
        // Not found yet: scroll 300 px down, or jump back to the top once the end is reached, so
        // repeated polls cycle through the whole list; null tells the caller to try again.
        list.scrollBy(0, list.canScrollVertically(1) ? 300 : -100000);
        return null;
    }

    /** Taps the list row of the order and waits for its details. */
    static void open(HomEatsActivity home, String orderNo) {
        assertTrue(orderNo + " listed", Host.until(() -> row(home, orderNo) != null));
        // The second lookup returns the same view, because a found row returns before any scroll.
        row(home, orderNo).performClick();
        // The details are taken as open once their header reads "#" plus the order number.
        assertTrue(Host.until(() -> text(home, R.id.tvCart).equals("#" + orderNo)));
    }

    static String text(HomEatsActivity home, int id) {
        Fragment shown = Host.fragment(home);
        // Any missing fragment, view or non-text view yields "" instead of a NullPointerException.
        View view = shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** The labels of the two bottom buttons of the details on screen, "" when none is offered. */
    static String buttons(HomEatsActivity home) {
        // Expects a details fragment on screen; the result has the form "accept label | reject
        // label" when the bar is visible.
        View bottom = Host.fragment(home).getView().findViewById(R.id.lnBottom);
        return bottom.getVisibility() != View.VISIBLE ? "" : text(home, R.id.tvAcceptOrder) + " | " + text(home, R.id.tvRejectOrder);
    }

    static void click(HomEatsActivity home, int id) {
        Host.fragment(home).getView().findViewById(id).performClick();
        Host.run(100);
    }

    /** Taps the button and answers Yes in the dialog it opens. */
    static void act(HomEatsActivity home, int id) {
        click(home, id);
        // The latest dialog shown is the confirmation the tap opened; its Yes view is tapped
        // directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        Host.run(100);
    }

    /** Rows the visible tab holds. */
    static int shown(HomEatsActivity home) {
        Fragment tab = tab(home);
        RecyclerView list = tab == null ? null : tab.getView().findViewById(R.id.recyclerList);
        // Counts the adapter's items, so rows scrolled out of view are included; 0 with no tab or
        // adapter.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the list down by touch, as a user refreshes it. */
    static void pull(View layout) {
        // All events share one down time, and each later event's time grows with its y, so the
        // gesture reads as a steady downward drag.
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves, 50 px apart, from y = 50 to y = 1000, then the release at 1000.
        for (int y = 50; y <= 1000; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        Host.run(1000);
    }

    /** Counts the list requests while an order's details are open (none) and back on the list (some). */
    static void refreshesOnlyWhileShown(HomEatsActivity home, String orderNo, String function) {
        open(home, orderNo);
        // Needs record to have run; the count taken while the details are open must stay the same
        // for 30 s.
        int requested = requests(function);
        Host.run(30_000);
        assertEquals(requested, requests(function));
        click(home, R.id.ivBack);
        // Back on the list, waits until the order is listed again before taking the new base
        // count.
        assertTrue(Host.until(() -> tabTexts(home).contains("#" + orderNo)));
        int shown = requests(function);
        Host.run(30_000);
        // After another 30 s on the list at least one more request to the function must have been
        // queued.
        assertTrue(requests(function) > shown);
    }

    /** Notes each request the app queues from now on (its address and body), for requests and requestsFor. */
    static void record() {
        SENT.clear();
        // Each call adds a listener to the application's queue; only the queued event is noted,
        // once per request.
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                try {
                    // getBody may throw AuthFailureError, a checked exception the lambda cannot
                    // pass on, so it is rethrown unchecked.
                    byte[] body = request.getBody();
                    SENT.add(new String[]{request.getUrl(), body == null ? "" : new String(body, StandardCharsets.UTF_8)});
                } catch (AuthFailureError e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** The app's requests to the function since record. */
    static int requests(String function) {
        // An empty param matches every body, since any string contains "".
        return requestsFor(function, "");
    }

    static int requestsFor(String function, String param) {
        int count = 0;
        for (String[] request : SENT) {
            // The URL must equal the server address plus the function exactly; the param only has
            // to occur somewhere in the body.
            count += request[0].equals(BuildConfig.SERVER_URL + function) && request[1].contains(param) ? 1 : 0;
        }
        return count;
    }

    /** True when a reply came after the last request to the function. */
    static boolean answered(String function) {
        boolean answered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RestClient")) {
            // A request line for the function resets the flag; any later completion or error line
            // sets it, and it stays set until the next request line for the function.
            answered = item.msg.equals("requestUrl:: " + function) ? false
                    : answered || item.msg.startsWith("onProcessCompleted") || item.msg.startsWith("errorMessage");
        }
        return answered;
    }

    /** The error messages the app got back. */
    static List<String> errors() {
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RestClient")) {
            if (item.msg.startsWith("errorMessage:: ")) {
                // Keeps only the text after the prefix, in log order.
                errors.add(item.msg.substring("errorMessage:: ".length()));
            }
        }
        return errors;
    }

    /** The order as the stand-in holds it for the seed driver. */
    static JSONObject order(int orderId) throws Exception {
        // Ids below 2000 are read with the food call and the rest with the grocery call, e.g. 1001
        // with getDriverOrderDetails and 2001 with getDriverGroceryOrderDetails.
        return Host.call(orderId < 2000 ? "getDriverOrderDetails" : "getDriverGroceryOrderDetails",
                "{\"orderId\":" + orderId + ",\"driverId\":1}").getJSONObject("result");
    }

    /** Adds orders of the kind that the seed driver rejected long ago (his history). */
    static void addRejected(JsonObject seed, String kind, int firstId, int count) {
        // Ids run from firstId to firstId + count - 1; the seed must already hold an "orders"
        // array.
        for (int id = firstId; id < firstId + count; id++) {
            // Each order is parsed fresh from the same template, so the copies share no JSON
            // objects; only kind and orderId differ.
            JsonObject order = JsonParser.parseString("{\"orderStatusFlag\":10,\"assignments\":{\"1\":3},"
                    + "\"orderDate\":\"01/01/2025 10:00:00 AM\",\"orderItems\":[{\"itemName\":\"Tea\",\"productName\":\"Tea\","
                    + "\"quantity\":1,\"totalPrice\":10,\"price\":10}]}").getAsJsonObject();
            order.addProperty("kind", kind);
            order.addProperty("orderId", id);
            seed.getAsJsonArray("orders").add(order);
        }
    }
}
