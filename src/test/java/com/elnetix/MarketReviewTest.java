/*
 * Robolectric tests of the market review screens reached from the drawer: customer reviews, market
 * reviews, their details with ratings, read marking and the empty state. Server-side read state is
 * checked through ReviewTest.unreadOnServer with the query strings below. The shared ReviewTest
 * helpers read rows and texts from the current fragment.
 */
package com.elnetix;

import static com.elnetix.ReviewTest.assertRatings;
import static com.elnetix.ReviewTest.row;
import static com.elnetix.ReviewTest.rows;
import static com.elnetix.ReviewTest.text;
import static com.elnetix.ReviewTest.unread;
import static com.elnetix.ReviewTest.unreadOnServer;
import static com.elnetix.ReviewTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.GroceryReviewDetailsFragment;
import com.elnetix.fragment.GroceryReviewFragment;
import com.elnetix.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer and market reviews of market orders. */
@RunWith(RobolectricTestRunner.class)
public class MarketReviewTest {
    /**
     * Query bodies for the review list request. They differ only in senderUserType, so the
     * customer review and the market review of the same order can be told apart.
     */
    private static final String CUSTOMER_REVIEWS = "{userId:1,senderUserType:1,receiverUserType:3}";
    private static final String MARKET_REVIEWS = "{userId:1,senderUserType:4,receiverUserType:3}";

    @Before
    public void server() {
        Host.server();
    }

    @Test
    public void customerMarketReviewOpensWithItsRatingsAndIsMarkedRead() throws Exception {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layCustomerGroceryReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewFragment && rows(home) == 1));
        assertEquals("Ayşe Yılmaz\nOrder no. #MK2004\n01.05.2025 06:00 PM\nEverything arrived fine.\n", Host.texts(row(home, 0)));
        // The row starts unread. Opening it must mark only this review read on the server.
        assertTrue(unread(home, row(home, 0)));

        row(home, 0).performClick();
        // The details list holds three rating rows.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewDetailsFragment && rows(home) == 3));
        assertEquals("#MK2004", text(home, R.id.tvOrderNo));
        assertRatings(home, "1. Was the driver on time?", 5, 5, 5);
        assertEquals("Everything arrived fine.", text(home, R.id.tvReviewComment));
        assertFalse(unreadOnServer("getGroceryReview", CUSTOMER_REVIEWS, 2004));
        // The market's review of the same order stays unread.
        assertTrue(unreadOnServer("getGroceryReview", MARKET_REVIEWS, 2004));

        view(home, R.id.ivBack).performClick();
        // Lets the back navigation settle before waiting for the list to reload with the row now
        // read.
        Host.run(300);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewFragment && rows(home) == 1));
        assertFalse(unread(home, row(home, 0)));
    }

    @Test
    public void marketReviewWithoutCommentShowsOnlyItsRatings() throws Exception {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layGroceryReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewFragment && rows(home) == 2));
        // The screen title must be the market review label.
        assertEquals(Utils.getAppKeyValue(home, R.string.lblGroceryReview), text(home, R.id.tvSelectAddress));
        // Row 1 has no comment line, unlike the customer review row, and its details hide
        // lnComment.
        assertEquals("Yeşil Market\nOrder no. #MK2005\n30.04.2025 05:00 PM\n", Host.texts(row(home, 1)));

        row(home, 1).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewDetailsFragment && rows(home) == 3));
        assertRatings(home, "2. Was the driver polite?", 5, 5, 5);
        assertEquals(View.GONE, view(home, R.id.lnComment).getVisibility());
        // Opening the review of MK2005 must still leave the market review of order 2004 unread on
        // the server.
        assertTrue(unreadOnServer("getGroceryReview", MARKET_REVIEWS, 2004));
    }

    @Test
    public void driverWithoutMarketReviewsSeesTheEmptyState() {
        // A second seeded driver who has no market reviews. Host.signIn returns the activity
        // reached, cast here to the home screen.
        HomEatsActivity home = (HomEatsActivity) Host.signIn("mehmet@example.com", "Driver@456");
        home.findViewById(R.id.layGroceryReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryReviewFragment && view(home, R.id.tvNoData).getVisibility() == View.VISIBLE));
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgNoReview), text(home, R.id.tvNoData));
    }
}
