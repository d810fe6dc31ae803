/*
 * Exercises the settings screen opened from the home drawer: a language change that restarts home
 * in the new language, the notification switch deciding whether pushes post, and CMS pages loaded
 * into a WebView, including the offline retry. Every test starts signed in on SettingsFragment.
 * openPage does the WebView's part by fetching the loaded address itself and calling
 * onPageFinished, then returns to settings so the next row can be tapped.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.CmsContentFragment;
import com.elnetix.fragment.SettingsFragment;
import com.elnetix.utils.MessagingService;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private HomEatsActivity home;

    @Before
    public void openSettings() {
        home = Drawer.home();
        assertTrue(Drawer.open(home, R.id.laySettings) instanceof SettingsFragment);
    }

    @Test
    public void languageChangeRelabelsTheScreens() {
        assertEquals("English", text(home, R.id.tvSelectedLanguage));
        // Apply without tapping a language keeps the one in use.
        Drawer.click(home, R.id.rlLanguage);
        Drawer.click(home, R.id.tvDialogApplyCuisine);
        Host.run(500);
        // The stored language stays at 1, the value it holds before Türkçe is chosen, and home is
        // not finishing, so nothing restarts.
        assertEquals(1, PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1));
        assertFalse(home.isFinishing());
        // The language already in use changes nothing.
        chooseLanguage("English");
        assertFalse(home.isFinishing());
        // peekNextStartedActivity leaves the queue untouched; null means no restart was started.
        assertNull(shadowOf(home).peekNextStartedActivity());

        chooseLanguage("Türkçe");
        // Choosing another language finishes home. Host.next returns the new instance, whose
        // header, drawer and settings must show the Turkish labels and whose pages request
        // languageId 2.
        assertTrue(Host.until(home::isFinishing));
        HomEatsActivity relabelled = (HomEatsActivity) Host.next(home);
        Host.run(500);
        assertEquals(2, PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1));
        assertEquals("Yemek siparişleri", text(relabelled, R.id.tvHeaderTitle));
        assertTrue(Host.texts(relabelled.findViewById(R.id.layOrders)).contains("Yemek siparişleri"));
        Drawer.open(relabelled, R.id.laySettings);
        assertEquals("Türkçe", text(relabelled, R.id.tvSelectedLanguage));
        assertTrue(openPage(relabelled, R.id.tvTermsUse, "contentapp.aspx?id=26&languageId=2").contains("Kullanım koşulları"));
    }

    @Test
    public void notificationsSwitchDecidesWhetherPushesShow() {
        // The first tap turns notifications off. The default given to getBoolean is the opposite
        // of the expected value, so a missing key would fail the check.
        Drawer.click(home, R.id.swtNotifications);
        assertFalse(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true));
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        push("Order FD1001 was assigned to you.");
        // With the switch off, the same push must post nothing; after switching back on, it posts
        // exactly one notification.
        assertEquals(0, shadowOf(notifications).size());
        Drawer.click(home, R.id.swtNotifications);
        assertTrue(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, false));
        push("Order FD1001 was assigned to you.");
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void cmsPagesLoadTheServersPageForTheirContent() throws Exception {
        assertTrue(openPage(home, R.id.tvTermsUse, "contentapp.aspx?id=26&languageId=1").contains("Terms and conditions"));
        assertTrue(openPage(home, R.id.tvPrivacyPolicy, "contentapp.aspx?id=24&languageId=1").contains("Privacy policy"));
        assertTrue(openPage(home, R.id.tvCancellationsRefunds, "contentapp.aspx?id=27&languageId=1").contains("Refund policy"));

        // Offline: the page waits for Retry.
        Host.online(false);
        Drawer.click(home, R.id.tvAboutUs);
        WebView webView = home.findViewById(R.id.webViewContent);
        // No URL is loaded while offline. The retry button is taken from the alert before the
        // network comes back.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        TextView retry = Drawer.find(Drawer.dialogView(), R.id.tvYes, null);
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgInternetConnUnavailable),
                Drawer.<TextView>find(Drawer.dialogView(), R.id.tvAlert, null).getText().toString());
        Host.online(true);
        retry.performClick();
        // Retry must load the About page with its own page path and id.
        assertEquals(BuildConfig.CONTENT_URL + "AboutUsApp.aspx?id=15&languageId=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(Host.get(shadowOf(webView).getLastLoadedUrl()).contains("About us"));
    }

    private void chooseLanguage(String name) {
        Drawer.click(home, R.id.rlLanguage);
        Drawer.pick(home.findViewById(R.id.frameBottom), name);
        Drawer.click(home, R.id.tvDialogApplyCuisine);
    }

    /**
     * Taps the settings row, checks the address the page's WebView loads, fetches it and tells the
     * page it finished, as the WebView would; back to the settings. Returns the page.
     */
    private static String openPage(HomEatsActivity activity, int rowId, String address) {
        Drawer.click(activity, rowId);
        assertTrue(Host.fragment(activity) instanceof CmsContentFragment);
        WebView webView = activity.findViewById(R.id.webViewContent);
        ShadowWebView page = shadowOf(webView);
        // The expected address is CONTENT_URL plus the page's path, id and languageId; for
        // example, the terms page in English uses id 26 and languageId 1.
        assertEquals(BuildConfig.CONTENT_URL + address, page.getLastLoadedUrl());
        String html;
        // An IOException is rethrown as an AssertionError, so callers need no throws clause.
        try {
            html = Host.get(page.getLastLoadedUrl());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // onPageFinished is called by hand, and the test then expects the WebView to be visible
        // and the progress bar gone.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        Drawer.click(activity, R.id.ivBack);
        assertTrue(Host.fragment(activity) instanceof SettingsFragment);
        return html;
    }

    /** Delivers a push as the messaging service would. */
    private static void push(String message) {
        // A fresh service is built and created for each push. The message carries the data fields
        // notificationType, notificationId, orderId and message, and whether it posts depends on
        // the switch stored in PrefHelper.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("driver@fcm").addData("notificationType", "4")
                .addData("notificationId", "1").addData("orderId", "1001").addData("message", message).build());
    }

    private static String text(HomEatsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
