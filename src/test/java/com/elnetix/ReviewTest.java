/*
 * Checks the driver's customer and cook review lists and their details screens under Robolectric.
 * Tests open a list from the home screen, read rows, open one review's ratings, go back, and cover
 * the empty and offline states. Each step waits with Host.until because fragments and adapters
 * fill after server answers. The static helpers always read the home activity's current fragment,
 * so they follow whichever screen is showing. unreadOnServer queries the server's lists directly
 * to tell which list marked an order read.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.ReviewDetailsFragment;
import com.elnetix.fragment.ReviewFragment;
import com.elnetix.utils.Utils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Customer and cook reviews of food orders. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Before
    public void server() {
        Host.server();
    }

    @Test
    public void customerReviewOpensWithItsRatingsAndIsMarkedRead() throws Exception {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layCustomerReview).performClick();
        // rows() reads the adapter count, not the attached views, so 2 means both reviews arrived.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment && rows(home) == 2));
        assertEquals("Ayşe Yılmaz\nOrder no. #FD1006\n01.05.2025 08:30 PM\nFast and friendly.\n", Host.texts(row(home, 0)));
        // unread compares the row's background colour with notificationUnRead; only the first
        // review starts out unread.
        assertTrue(unread(home, row(home, 0)));
        assertFalse(unread(home, row(home, 1)));

        row(home, 0).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewDetailsFragment && rows(home) == 3));
        assertEquals("#FD1006", text(home, R.id.tvOrderNo));
        assertRatings(home, "1. Was the driver on time?", 5, 5, 4);
        assertEquals("Fast and friendly.", text(home, R.id.tvReviewComment));
        // Opening the details marks order 1006 read in the customer list. unreadOnServer reads
        // isRead for that order from the named list.
        assertFalse(unreadOnServer("getDriverReview", "{driverId:1}", 1006));
        // The cook's review of the same order stays unread.
        assertTrue(unreadOnServer("getCustomerDriverReviewByVendor", "{driverId:1,reviewType:2}", 1006));

        // Back reloads the list, and the first row must no longer have the unread background.
        view(home, R.id.ivBack).performClick();
        Host.run(300);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment && rows(home) == 2));
        assertFalse(unread(home, row(home, 0)));
        row(home, 1).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewDetailsFragment && rows(home) == 3));
        assertRatings(home, "3. Did the order arrive in good condition?", 4, 4, 4);
        // The second review shows no comment, so its comment block is expected to be hidden.
        assertEquals(View.GONE, view(home, R.id.lnComment).getVisibility());
    }

    @Test
    public void cookReviewOpensWithItsRatingsAndIsMarkedRead() throws Exception {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layCookReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment && rows(home) == 2));
        // The same ReviewFragment class shows cook reviews, titled with lblCookReview in
        // tvSelectAddress.
        assertEquals(Utils.getAppKeyValue(home, R.string.lblCookReview), text(home, R.id.tvSelectAddress));
        assertEquals("Anadolu Mutfağı\nOrder no. #FD1006\n01.05.2025 09:00 PM\nPicked up on time.\n", Host.texts(row(home, 0)));

        row(home, 0).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewDetailsFragment && rows(home) == 3));
        assertRatings(home, "2. Was the driver polite?", 5, 5, 5);
        assertEquals("Picked up on time.", text(home, R.id.tvReviewComment));
        // The mirror of the customer test: only the cook list marks order 1006 read, while the
        // customer list keeps it unread.
        assertFalse(unreadOnServer("getCustomerDriverReviewByVendor", "{driverId:1,reviewType:2}", 1006));
        assertTrue(unreadOnServer("getDriverReview", "{driverId:1}", 1006));
    }

    @Test
    public void backFromCookReviewsOpensTheCustomerReviewsRows() throws Exception {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layCustomerReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment && rows(home) == 2));
        // Opening cook reviews while customer reviews are shown replaces the fragment; the two are
        // told apart by isCustomerReview. Back must bring the customer variant back with its two
        // rows.
        home.findViewById(R.id.layCookReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment
                && !((ReviewFragment) Host.fragment(home)).isCustomerReview && rows(home) == 2));
        home.onBackPressed();
        Host.run(300);
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment
                && ((ReviewFragment) Host.fragment(home)).isCustomerReview && rows(home) == 2));

        row(home, 0).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewDetailsFragment && rows(home) == 3));
        assertRatings(home, "1. Was the driver on time?", 5, 5, 4);
        // The restored list still opens the customer review and marks only that list read.
        assertFalse(unreadOnServer("getDriverReview", "{driverId:1}", 1006));
        assertTrue(unreadOnServer("getCustomerDriverReviewByVendor", "{driverId:1,reviewType:2}", 1006));
    }

    @Test
    public void driverWithoutReviewsSeesTheEmptyState() {
        // A second driver with no reviews must see tvNoData with the no-review message, and the
        // list's refresh layout must be hidden.
        HomEatsActivity home = (HomEatsActivity) Host.signIn("mehmet@example.com", "Driver@456");
        home.findViewById(R.id.layCustomerReview).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ReviewFragment && view(home, R.id.tvNoData).getVisibility() == View.VISIBLE));
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgNoReview), text(home, R.id.tvNoData));
        assertEquals(View.GONE, view(home, R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void offlineListOffersRetryThatLoadsIt() {
        HomEatsActivity home = Host.home();
        // With the network reported as down, tapping the row shows the connection alert instead of
        // loading, so the adapter count stays 0.
        Host.online(false);
        home.findViewById(R.id.layCookReview).performClick();
        Host.run(500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgInternetConnUnavailable), ((TextView) alert.findViewById(R.id.tvAlert)).getText().toString());
        assertEquals(0, rows(home));

        // Retry after going back online must close the alert and load both rows.
        Host.online(true);
        alert.findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> rows(home) == 2));
        assertFalse(alert.isShowing());
    }

    // Helpers shared with MarketReviewTest.

    static View view(HomEatsActivity home, int id) {
        // Searches inside the current fragment's view, so ids resolve against whichever screen is
        // on top.
        return Host.fragment(home).getView().findViewById(id);
    }

    static String text(HomEatsActivity home, int id) {
        return ((TextView) view(home, id)).getText().toString();
    }

    /** The list of the screen: reviews, or the ratings of one review. */
    static RecyclerView list(HomEatsActivity home) {
        View list = view(home, R.id.recyclerList);
        // recyclerList is tried first, and when it is null recyclerRating is used.
        return (RecyclerView) (list != null ? list : view(home, R.id.recyclerRating));
    }

    static int rows(HomEatsActivity home) {
        RecyclerView list = list(home);
        // A list without an adapter counts as 0, so polling can start before any data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(HomEatsActivity home, int position) {
        // Only positions the RecyclerView has bound have a holder; for any other position this
        // returns null and the call throws.
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean unread(HomEatsActivity home, View row) {
        // The row background is cast to ColorDrawable, so any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) row.getBackground()).getColor() == ContextCompat.getColor(home, R.color.notificationUnRead);
    }

    /** Checks the stars of every rating row and that one row asks the question. */
    static void assertRatings(HomEatsActivity home, String question, float... stars) {
        // stars holds one expected rating per position, compared exactly (delta 0). asked is OR-ed
        // over the rows, so the question may sit on any row; in the first review, "1. Was the
        // driver on time?" is on row 0.
        boolean asked = false;
        for (int position = 0; position < stars.length; position++) {
            View row = row(home, position);
            assertEquals(stars[position], ((RatingBar) row.findViewById(R.id.rtbRest)).getRating(), 0);
            asked |= Host.texts(row).startsWith(question);
        }
        assertTrue(question, asked);
    }

    /** Whether the stand-in still keeps the order's review of the given list unread. */
    static boolean unreadOnServer(String function, String query, int orderId) throws Exception {
        // Reads result.reviewList and returns the inverse of isRead for the first entry with
        // orderId. If no entry matches, the test fails.
        JSONArray reviews = Host.call(function, query).getJSONObject("result").getJSONArray("reviewList");
        for (int i = 0; i < reviews.length(); i++) {
            if (reviews.getJSONObject(i).getInt("orderId") == orderId) {
                return !reviews.getJSONObject(i).getBoolean("isRead");
            }
        }
        throw new AssertionError("no review of order " + orderId);
    }
}
