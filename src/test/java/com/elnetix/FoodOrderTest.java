/*
 * Walks food orders through the driver's order tabs against the stub server. Each test opens an
 * order's details and taps the two action buttons, whose labels change with the order's state,
 * then reads the order back from the server to check its status fields. Other tests seed extra
 * orders and payments, take an order as a second driver, and check the list's paging, refresh and
 * empty text. Seed changes made by a test are dropped afterwards by clearing the seed property.
 */
package com.elnetix;

import static com.elnetix.Host.call;
import static com.elnetix.Host.seed;
import static com.elnetix.OrderScreens.HISTORY;
import static com.elnetix.OrderScreens.NEW;
import static com.elnetix.OrderScreens.ONGOING;
import static com.elnetix.OrderScreens.act;
import static com.elnetix.OrderScreens.addRejected;
import static com.elnetix.OrderScreens.answered;
import static com.elnetix.OrderScreens.buttons;
import static com.elnetix.OrderScreens.click;
import static com.elnetix.OrderScreens.errors;
import static com.elnetix.OrderScreens.open;
import static com.elnetix.OrderScreens.order;
import static com.elnetix.OrderScreens.pull;
import static com.elnetix.OrderScreens.requests;
import static com.elnetix.OrderScreens.requestsFor;
import static com.elnetix.OrderScreens.showTab;
import static com.elnetix.OrderScreens.shown;
import static com.elnetix.OrderScreens.tab;
import static com.elnetix.OrderScreens.tabTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.TrackOrderActivity;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.fragment.OrderDetailsFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {
    @Before
    public void server() {
        Host.server();
        OrderScreens.record();
    }

    @After
    public void defaultSeed() {
        // Tests that call seed change the server's data; clearing the property returns the next
        // test to the default seed.
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void driverTakesAnOrderFromAssignmentToDelivery() throws Exception {
        HomEatsActivity home = Host.home();
        open(home, "FD1001");
        String screen = Host.texts(Host.fragment(home).getView());
        // The screen text is the failure message, so a miss prints what was shown.
        assertTrue(screen, screen.contains("2 x\nLentil soup") && screen.contains("Stuffed peppers\nYoghurt") && screen.contains("245.00"));
        act(home, R.id.tvAcceptOrder);
        // After accepting, the app returns to the list, and the order has left the tab shown
        // there.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment && !tabTexts(home).contains("#FD1001")));
        assertEquals(9, order(1001).getInt("orderStatusFlag"));

        showTab(home, ONGOING);
        open(home, "FD1001");
        // Once an order is accepted, the same two button ids read Cancel order delivery and Pick
        // up order, so tvRejectOrder picks the order up here.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment));
        assertEquals(5, order(1001).getInt("orderStatusFlag"));

        showTab(home, ONGOING);
        open(home, "FD1001");
        click(home, R.id.lnDeliveryAddress);
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The address row opens a map search whose q parameter is the full delivery address.
        assertEquals("Moda Cd. 5 Daire #3, Kadıköy, İstanbul", maps.getData().getQueryParameter("q"));
        // Once the order is picked up, tvAcceptOrder reads Directions and opens TrackOrderActivity
        // for it.
        click(home, R.id.tvAcceptOrder);
        Activity track = Host.next(home);
        assertEquals(TrackOrderActivity.class, track.getClass());
        assertTrue(Host.texts(track.getWindow().getDecorView()).contains("#FD1001"));

        // tvRejectOrder now reads Delivered, and the order then shows in history.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment));
        assertEquals(6, order(1001).getInt("orderStatusFlag"));
        showTab(home, HISTORY);
        assertTrue(Host.until(() -> tabTexts(home).contains("#FD1001")));
    }

    @Test
    public void rejectedAndCancelledOrdersMoveToHistory() throws Exception {
        HomEatsActivity home = Host.home();
        open(home, "FD1002");
        // On an assignment tvRejectOrder reads Reject order; the wait also needs FD1001 listed, so
        // it passes only once the refreshed list is in.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment && tabTexts(home).contains("#FD1001")
                && !tabTexts(home).contains("#FD1002")));
        assertFalse(tabTexts(home).contains("#FD1002"));
        assertEquals(3, order(1002).getInt("driverOrderStatus"));

        showTab(home, ONGOING);
        open(home, "FD1003");
        // On an accepted order tvAcceptOrder reads Cancel order delivery, and the cancelled order
        // also goes to history.
        act(home, R.id.tvAcceptOrder);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment));
        assertEquals(13, order(1003).getInt("orderStatusFlag"));
        showTab(home, HISTORY);
        assertTrue(Host.until(() -> tabTexts(home).contains("#FD1002") && tabTexts(home).contains("#FD1003")));
    }

    /** Accept/reject for an assignment, cancel/pick up once accepted, directions/delivered once picked up; else none. */
    @Test
    public void eachStatusOffersItsButtons() {
        HomEatsActivity home = Host.home();
        // Each case holds the tab number showTab takes, the order number and the expected button
        // labels joined by " | ", empty for none.
        String[][] cases = {{"0", "FD1001", "Accept order | Reject order"}, {"1", "FD1003", "Cancel order delivery | Pick up order"},
                {"1", "FD1004", "Directions | Delivered"}, {"1", "FD1005", ""}, {"1", "FD1015", ""},
                {"2", "FD1006", ""}, {"2", "FD1011", ""}, {"2", "FD1010", ""}};
        for (String[] order : cases) {
            showTab(home, Integer.parseInt(order[0]));
            open(home, order[1]);
            // The order number is the failure message; going back between cases returns to the
            // list.
            assertEquals(order[1], order[2], buttons(home));
            click(home, R.id.ivBack);
        }
    }

    /** Order 1002 was offered to drivers 1 and 2: once driver 2 took it, driver 1's accept is refused. */
    @Test
    public void orderTakenByAnotherDriverCannotBeAccepted() throws Exception {
        HomEatsActivity home = Host.home();
        open(home, "FD1002");
        // Driver 2 confirms directly on the server first, answered with status 1, while driver 1
        // still has the details open.
        assertEquals(1, call("driverOrderConfirmation", "{\"orderId\":1002,\"driverId\":2,\"orderStatus\":9}").getInt("status"));
        act(home, R.id.tvAcceptOrder);
        assertTrue(Host.until(() -> Host.texts(home.getWindow().getDecorView()).contains("This order is no longer available to you.")));
        // The refusal is shown on the details screen, which stays open, and the server keeps
        // driver 2 on the order.
        assertTrue(Host.fragment(home) instanceof OrderDetailsFragment);
        assertEquals(2, order(1002).getInt("driverId"));
        assertEquals(4, order(1002).getInt("driverOrderStatus"));
        click(home, R.id.ivBack);
        showTab(home, HISTORY);
        open(home, "FD1002");
        // In history the refused order offers no buttons at all.
        assertEquals("", buttons(home));
    }

    /** An online-paid (Iyizco) order registers its payment items on accept and approves the payment on pick-up. */
    @Test
    public void onlinePaymentIsRegisteredOnAcceptAndApprovedOnPickUp() throws Exception {
        seed(seed -> {
            // Adds order 1020 assigned to driver 1 with paymentTypeFlag 2, and a sub-merchant key
            // for driver 1.
            seed.getAsJsonArray("orders").add(JsonParser.parseString("{\"kind\":\"food\",\"orderId\":1020,\"orderStatusFlag\":3,"
                    + "\"assignments\":{\"1\":1},\"orderDate\":\"05/02/2025 12:50:00 PM\",\"paymentTypeFlag\":2,\"paymentType\":\"Iyizco\","
                    + "\"orderItems\":[{\"itemName\":\"Pide\",\"quantity\":1,\"totalPrice\":95}]}"));
            seed.getAsJsonArray("subMerchants").add(JsonParser.parseString("{\"driverId\":1,\"SubMerchantKey\":\"SMK1\"}"));
        });
        HomEatsActivity home = Host.home();
        open(home, "FD1020");
        act(home, R.id.tvAcceptOrder);
        // Accepting sends UpdatePaymentItem2 exactly once before the list comes back.
        assertTrue(Host.until(() -> requests("UpdatePaymentItem2") == 1 && Host.fragment(home) instanceof HomeFragment));
        showTab(home, ONGOING);
        open(home, "FD1020");
        // Picking up asks for the payment's approval; it is answered, and no error is collected.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> requests("IyzicoApproveOrderApp") == 1 && answered("IyzicoApproveOrderApp")));
        assertEquals("[]", errors().toString());
        assertEquals(5, order(1020).getInt("orderStatusFlag"));

        // 1003's payment items were never registered: the stand-in refuses its approval.
        showTab(home, ONGOING);
        open(home, "FD1003");
        // 1003 is picked up the same way; its approval is refused, and the server's message is the
        // one error collected.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> requests("IyzicoApproveOrderApp") == 2 && answered("IyzicoApproveOrderApp")));
        assertEquals("[The payment of this order is not ready for approval.]", errors().toString());
    }

    /** The list refreshes itself every 25 s while on screen, not while an order's details are open. */
    @Test
    public void listRefreshesOnlyWhileShown() {
        // Opening FD1001 and counting getDriverOrderList requests are left to OrderScreens.
        OrderScreens.refreshesOnlyWhileShown(Host.home(), "FD1001", "getDriverOrderList");
    }

    @Test
    public void listsPageRefreshAndShowWhenEmpty() throws Exception {
        seed(seed -> {
            // Drops the seed's first order and adds rejected food orders through addRejected.
            seed.getAsJsonArray("orders").remove(0);
            addRejected(seed, "food", 3000, 31);
        });
        HomEatsActivity home = Host.home();
        assertTrue(Host.until(() -> tabTexts(home).contains("#FD1002")));
        showTab(home, HISTORY);
        // History shows 30 rows at first; a long scroll to the end loads the next page and brings
        // the list to 43.
        assertTrue(Host.until(() -> shown(home) == 30));
        RecyclerView list = tab(home).getView().findViewById(R.id.recyclerList);
        list.scrollBy(0, 100000);
        assertTrue(Host.until(() -> shown(home) == 43));
        list.scrollBy(0, 100000);
        // A further scroll at the end loads nothing more: after a second there are still 43 rows
        // and only two history requests carrying orderFlag 3.
        Host.run(1000);
        assertEquals(43, shown(home));
        assertEquals(2, requestsFor("getDriverOrderList", "\"orderFlag\":3"));

        showTab(home, NEW);
        // Driver 2 takes FD1002; a pull to refresh then leaves the new tab empty, showing only its
        // No orders found. text.
        assertEquals(1, call("driverOrderConfirmation", "{\"orderId\":1002,\"driverId\":2,\"orderStatus\":9}").getInt("status"));
        pull(tab(home).getView().findViewById(R.id.swipeRefreshLayout));
        assertTrue(Host.until(() -> tabTexts(home).equals("No orders found.\n")));
    }
}
