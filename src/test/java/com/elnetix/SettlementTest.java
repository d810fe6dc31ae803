/*
 * Robolectric tests that reach the balance settlement screen through the home activity's drawer
 * and check the total it shows against the service's answer. Before each test the service is
 * started and a signed-in HomEatsActivity is obtained. openSettlement opens the drawer item, waits
 * until the fragment has a non-empty total and returns it. A payment is started by tapping tvDone,
 * and its id is parsed from the URL the payment WebView loaded. StubServer.markPaid then settles
 * that payment outside the app, after which a reopened screen must show 0.0.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.BalanceSettlementFragment;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.fragment.IziycoBalanceSettlementActivity;
import com.elnetix.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Balance settlement from the drawer. Seed: the driver owes the cash of delivered orders 1006, 1007 and 2004
 * (145 + 180 + 55). The payment provider's stand-in keeps a payment unpaid until the test calls StubServer.markPaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * The signed-in home activity; settleOpensThePaymentPage replaces it with the one reached by
     * going back from the payment page.
     */
    private HomEatsActivity home;

    @Before
    public void signIn() {
        // The service is started first, as Host.home() signs in against it.
        Host.server();
        home = Host.home();
    }

    @Test
    public void settleOpensThePaymentPage() throws Exception {
        assertEquals("380.0", openSettlement());
        home.findViewById(R.id.tvDone).performClick();
        // peekNextStartedActivity only looks at the started intent, and the next line opens the
        // screen that intent names.
        assertTrue(Host.until(() -> shadowOf(home).peekNextStartedActivity() != null));
        Activity payment = Host.next(home);
        assertEquals(IziycoBalanceSettlementActivity.class, payment.getClass());
        String url = shadowOf((WebView) payment.findViewById(R.id.webViewContent)).getLastLoadedUrl();
        // The URL is also the failure message, so a wrong address is shown when this check fails.
        assertTrue(url, url.contains("SettlementPayment.aspx?paymentId="));
        assertTrue(page(url).contains(": Not paid"));

        // Leaving the unpaid page lands on a new home activity at HomeFragment, and the balance is
        // still 380.0 because nothing was paid.
        payment.onBackPressed();
        home = (HomEatsActivity) Host.next(payment);
        assertTrue(Host.fragment(home) instanceof HomeFragment);
        assertEquals("380.0", openSettlement());

        // markPaid gets the id parsed from the URL (paymentId=42 gives 42) and must report
        // success; the page then reads Paid, and the reopened total drops to 0.0.
        assertTrue(StubServer.markPaid(paymentId(url)));
        assertTrue(page(url).contains(": Paid"));
        home.onBackPressed();
        assertEquals("0.0", openSettlement());
    }

    /** Settling orders that were paid meanwhile is refused by the service; an amount of zero is refused before any request. */
    @Test
    public void paidOrdersAndZeroAmountAreRefused() throws Exception {
        assertEquals("380.0", openSettlement());
        // The first tap starts a payment for the whole 380.0. That payment is then marked paid
        // while this screen still shows the old total.
        home.findViewById(R.id.tvDone).performClick();
        assertTrue(Host.until(() -> shadowOf(home).peekNextStartedActivity() != null));
        String url = shadowOf((WebView) Host.next(home).findViewById(R.id.webViewContent)).getLastLoadedUrl();
        assertTrue(StubServer.markPaid(paymentId(url)));

        // The second tap sends the same orders and amount, which are now paid, so the service's
        // refusal is shown and no payment page opens.
        home.findViewById(R.id.tvDone).performClick();
        assertTrue(Host.until(() -> Host.texts(home.getWindow().getDecorView()).contains("The amount or orders do not match your balance.")));
        assertNull(shadowOf(home).peekNextStartedActivity());

        home.onBackPressed();
        // After reopening, the total is 0.0, which the next tap tries to settle.
        assertEquals("0.0", openSettlement());
        home.findViewById(R.id.tvDone).performClick();
        // A fixed wait is used here, not Host.until, because the checks that follow also require
        // that nothing happened in that time.
        Host.run(1000);
        assertTrue(Host.texts(home.getWindow().getDecorView()).contains(Utils.getAppKeyValue(home, R.string.errorEnterAmount)));
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertTrue(Host.fragment(home) instanceof BalanceSettlementFragment);
    }

    /** Offline, the total is fetched when Retry is tapped on the alert. */
    @Test
    public void offlineTotalLoadsOnRetry() {
        Host.online(false);
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(R.id.laySettlement).performClick();
        // The first load runs while offline, so the alert appears. The network returns before
        // Retry (tvYes) is tapped, and only then can the total load.
        Host.run(300);
        Host.online(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> ((TextView) home.findViewById(R.id.tvTotalAmount)).getText().toString().equals("380.0")));
    }

    /** Opens the settlement screen from the drawer and returns the total shown once it has loaded. */
    private String openSettlement() {
        Host.run(300);
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(R.id.laySettlement).performClick();
        // The fragment alone is not enough: its total is empty until the service answers, so the
        // wait also needs text in tvTotalAmount.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof BalanceSettlementFragment
                && ((TextView) home.findViewById(R.id.tvTotalAmount)).length() > 0));
        return ((TextView) home.findViewById(R.id.tvTotalAmount)).getText().toString();
    }

    private static int paymentId(String url) {
        // The id is the run of digits after paymentId=. Asserting find() makes a URL without one
        // fail the test instead of throwing from group(1).
        Matcher matcher = Pattern.compile("paymentId=(\\d+)").matcher(url);
        assertTrue(matcher.find());
        return Integer.parseInt(matcher.group(1));
    }

    /** The payment page as the WebView would load it. */
    private static String page(String url) throws Exception {
        // Robolectric's WebView only records the URL it was given, so the page is fetched over
        // java.net and decoded as UTF-8 to read its text.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
