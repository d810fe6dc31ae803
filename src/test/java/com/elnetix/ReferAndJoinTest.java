/*
 * Checks the home drawer's refer-a-friend and join rows under Robolectric. Each test starts from
 * the home activity that Drawer.home() returns, adds fake package-manager entries built by app(),
 * taps a row with Drawer.open, and then reads either the dialog or the next activity that
 * Robolectric recorded as started.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferAndJoinTest {
    private HomEatsActivity home;

    @Before
    public void signIn() {
        home = Drawer.home();
    }

    @Test
    public void referFriendSendsTheMessageToThePickedApp() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Both entries resolve the same share intent. The assertion below therefore shows that the
        // dialog leaves the Bluetooth entry out rather than listing everything that resolves.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(share, app("org.chat", "Chat"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(share, app("org.radio", "Bluetooth"));
        Drawer.open(home, R.id.layReferFriend);
        String apps = Host.texts(Drawer.dialogView());
        assertTrue(apps.contains("Chat") && !apps.contains("Bluetooth"));
        // Picking a row must close the dialog and start a share aimed at that entry's package,
        // with the app link in its text.
        Drawer.pick(Drawer.dialogView(), "Chat");
        assertFalse(Drawer.dialog().isShowing());
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.chat", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(Utils.getAppKeyValue(home, R.string.androidAppLink)));
    }

    @Test
    public void joinRowsOpenTheStorePageOfEachApp() {
        int[] rows = {R.id.layJoinCustomer, R.id.layJoinCook, R.id.layJoinGrocery};
        int[] packages = {R.string.customerPackageName, R.string.cookPackageName, R.string.groceryPackageName};
        // rows and packages are parallel arrays. Row i must open the market details page for
        // package string i; for example, layJoinCook pairs with cookPackageName.
        for (int i = 0; i < rows.length; i++) {
            Drawer.open(home, rows[i]);
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + home.getString(packages[i]), store.getDataString());
        }

        // Without a store app the store's web page opens.
        String page = "https://play.google.com/store/apps/details?id=" + home.getString(R.string.cookPackageName);
        // With checkActivities(true), Robolectric throws when no activity resolves an intent. Only
        // the browser is registered for the web address, so the market intent cannot start and the
        // web page is what gets recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)),
                app("org.browser", "Browser"));
        Drawer.open(home, R.id.layJoinCook);
        assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * The class name is derived as packageName plus ".ShareActivity", so org.chat gives
     * org.chat.ShareActivity. nonLocalizedLabel is the label that a list of resolved apps shows.
     */
    private static ResolveInfo app(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        return info;
    }
}
