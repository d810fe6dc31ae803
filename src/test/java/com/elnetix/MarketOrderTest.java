/*
 * Robolectric tests of the driver's market order screens: the list tabs, the details screen and
 * its two action buttons, the map and tracking hand-offs, competition with another driver,
 * periodic refresh and paging. Each test signs in, opens market orders from the drawer and drives
 * the OrderScreens helpers. It then checks the buttons shown and the order's status fields as the
 * stub server returns them through order(). Seeds are edited through Host.seed before the first
 * screen loads, and the property is cleared after each test.
 */
package com.elnetix;

import static com.elnetix.Host.call;
import static com.elnetix.Host.seed;
import static com.elnetix.OrderScreens.HISTORY;
import static com.elnetix.OrderScreens.NEW;
import static com.elnetix.OrderScreens.ONGOING;
import static com.elnetix.OrderScreens.act;
import static com.elnetix.OrderScreens.addRejected;
import static com.elnetix.OrderScreens.buttons;
import static com.elnetix.OrderScreens.click;
import static com.elnetix.OrderScreens.open;
import static com.elnetix.OrderScreens.order;
import static com.elnetix.OrderScreens.pull;
import static com.elnetix.OrderScreens.showTab;
import static com.elnetix.OrderScreens.shown;
import static com.elnetix.OrderScreens.tab;
import static com.elnetix.OrderScreens.tabTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.TrackOrderActivity;
import com.elnetix.fragment.GroceryHomeFragment;
import com.elnetix.fragment.GroceryOrderDetailsFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {
    @Before
    public void server() {
        Host.server();
        OrderScreens.record();
    }

    @After
    public void defaultSeed() {
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void driverTakesAMarketOrderFromAssignmentToDelivery() throws Exception {
        HomEatsActivity home = marketOrders();
        open(home, "MK2001");
        // Before any action, the details screen must list the order's items.
        String screen = Host.texts(Host.fragment(home).getView());
        assertTrue(screen, screen.contains("Milk 1 L") && screen.contains("Bread"));
        // The same two button ids change meaning with the status. Accept sets flag 9 and offers
        // cancel or pick up. Then the second button (pick up) sets flag 5 and offers directions or
        // delivered.
        act(home, R.id.tvAcceptOrder);
        assertTrue(Host.until(() -> buttons(home).equals("Cancel order delivery | Pick up order")));
        assertEquals(9, order(2001).getInt("orderStatusFlag"));
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> buttons(home).equals("Directions | Delivered")));
        assertEquals(5, order(2001).getInt("orderStatusFlag"));

        // Tapping the address opens a maps intent carrying the full delivery address as its q
        // query parameter.
        click(home, R.id.lnDeliveryAddress);
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("Moda Cd. 5 Daire #3, Kadıköy, İstanbul", maps.getData().getQueryParameter("q"));
        // In this state tvAcceptOrder reads Directions and opens tracking for the order.
        click(home, R.id.tvAcceptOrder);
        Activity track = Host.next(home);
        assertEquals(TrackOrderActivity.class, track.getClass());
        assertTrue(Host.texts(track.getWindow().getDecorView()).contains("#MK2001"));

        // tvRejectOrder now reads Delivered. After it no buttons remain, the flag is 6, and the
        // order leaves the new tab for history.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> buttons(home).isEmpty()));
        assertEquals(6, order(2001).getInt("orderStatusFlag"));
        click(home, R.id.ivBack);
        assertTrue(Host.until(() -> tabTexts(home).equals("No orders found.\n")));
        showTab(home, HISTORY);
        assertTrue(Host.until(() -> tabTexts(home).contains("#MK2001")));
    }

    @Test
    public void rejectedAndCancelledOrdersMoveToHistory() throws Exception {
        HomEatsActivity home = marketOrders();
        open(home, "MK2001");
        // Rejecting a new order removes all buttons and sets driverOrderStatus to 3. Cancelling
        // the accepted 2002 on the ongoing tab sets orderStatusFlag to 13. Both then appear in
        // history.
        act(home, R.id.tvRejectOrder);
        assertTrue(Host.until(() -> buttons(home).isEmpty()));
        assertEquals(3, order(2001).getInt("driverOrderStatus"));
        click(home, R.id.ivBack);
        showTab(home, ONGOING);
        open(home, "MK2002");
        act(home, R.id.tvAcceptOrder);
        assertTrue(Host.until(() -> buttons(home).isEmpty()));
        assertEquals(13, order(2002).getInt("orderStatusFlag"));
        click(home, R.id.ivBack);
        showTab(home, HISTORY);
        assertTrue(Host.until(() -> tabTexts(home).contains("#MK2001") && tabTexts(home).contains("#MK2002")));
    }

    /** The same rules as for food orders; 2009 was accepted by driver 2. */
    @Test
    public void eachStatusOffersItsButtons() {
        HomEatsActivity home = marketOrders();
        // Each case is a tab index, an order number and the expected button labels joined by " |
        // ". An empty string means no buttons.
        String[][] cases = {{"0", "MK2001", "Accept order | Reject order"}, {"1", "MK2002", "Cancel order delivery | Pick up order"},
                {"1", "MK2003", "Directions | Delivered"}, {"2", "MK2004", ""}, {"2", "MK2009", ""}, {"2", "MK2008", ""}};
        for (String[] order : cases) {
            showTab(home, Integer.parseInt(order[0]));
            open(home, order[1]);
            // The order number is the failure message, so a mismatch names its case.
            assertEquals(order[1], order[2], buttons(home));
            click(home, R.id.ivBack);
        }
    }

    /** 2001 is offered to driver 2 too; he accepts first, so driver 1's accept is refused. */
    @Test
    public void orderTakenByAnotherDriverCannotBeAccepted() throws Exception {
        seed(MarketOrderTest::offerToDriver2);
        HomEatsActivity home = marketOrders();
        open(home, "MK2001");
        // Driver 2 accepts through the API first, and that call must return status 1.
        assertEquals(1, call("driverGroceryOrderConfirmation", "{\"orderId\":2001,\"driverId\":2,\"orderStatus\":9}").getInt("status"));
        act(home, R.id.tvAcceptOrder);
        // Driver 1's accept is then refused with this text, the details screen stays, and
        // driverOrderStatus becomes 4. Going back shows the new tab empty.
        assertTrue(Host.until(() -> Host.texts(home.getWindow().getDecorView()).contains("This order is no longer available to you.")));
        assertTrue(Host.fragment(home) instanceof GroceryOrderDetailsFragment);
        assertEquals(4, order(2001).getInt("driverOrderStatus"));
        click(home, R.id.ivBack);
        assertTrue(Host.until(() -> tabTexts(home).equals("No orders found.\n")));
    }

    /** The list refreshes itself every 25 s while on screen, not while an order's details are open. */
    @Test
    public void listRefreshesOnlyWhileShown() {
        OrderScreens.refreshesOnlyWhileShown(marketOrders(), "MK2001", "getDriverGroceryOrderList");
    }

    @Test
    public void listsPageAndRefresh() throws Exception {
        seed(seed -> {
            offerToDriver2(seed);
            // The extra rejected orders push history past one page: the first load shows 30 rows,
            // and scrolling to the end loads the rest, 38 in all.
            addRejected(seed, "market", 3000, 31);
        });
        HomEatsActivity home = marketOrders();
        showTab(home, HISTORY);
        assertTrue(Host.until(() -> shown(home) == 30));
        RecyclerView list = tab(home).getView().findViewById(R.id.recyclerList);
        list.scrollBy(0, 100000);
        assertTrue(Host.until(() -> shown(home) == 38));
        showTab(home, NEW);
        // While the new tab is shown, driver 2 takes 2001 through the API. A pull-to-refresh must
        // then drop it, leaving the tab empty.
        assertEquals(1, call("driverGroceryOrderConfirmation", "{\"orderId\":2001,\"driverId\":2,\"orderStatus\":9}").getInt("status"));
        pull(tab(home).getView().findViewById(R.id.swipeRefreshLayout));
        assertTrue(Host.until(() -> tabTexts(home).equals("No orders found.\n")));
    }

    /** Offers order 2001 to driver 2 as well. */
    private static void offerToDriver2(JsonObject seed) {
        // Adds driver 2 to order 2001's assignments, keyed by the driver id as a string. Other
        // orders are left unchanged.
        seed.getAsJsonArray("orders").forEach(order -> {
            if (order.getAsJsonObject().get("orderId").getAsInt() == 2001) {
                order.getAsJsonObject().getAsJsonObject("assignments").addProperty("2", 1);
            }
        });
    }

    /** Signs in and opens the market orders from the drawer. */
    private static HomEatsActivity marketOrders() {
        HomEatsActivity home = Host.home();
        // Opens the drawer through the header menu, then taps its market orders entry.
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(R.id.layGroceryOrders).performClick();
        // Waits until the list shows MK2001, so callers start from a loaded list.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryHomeFragment && tabTexts(home).contains("#MK2001")));
        return home;
    }
}
