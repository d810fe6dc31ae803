/*
 * Robolectric tests of what the splash screen does on start. It stores the service's country,
 * language and question lists and its texts. It chooses the next screen from the stored language
 * choice and the signed-in driver, and it shows an optional or forced update dialog from the
 * service's version codes. Tests that need other service data change its seed with Host.seed.
 * cleanUp then clears the stubserver.seed property and hides the shared CustomDialog, so neither
 * carries into the next test.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LanguageActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.activities.MobileVerificationActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() {
        Host.server();
    }

    @After
    public void cleanUp() {
        System.clearProperty("stubserver.seed");
        CustomDialog.getInstance().hide();
    }

    @Test
    public void firstRunStoresTheServiceDataAndOpensLanguageChoice() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version label is the build's version name with a leading V, so 1.2 shows as V1.2.
        assertEquals("V" + BuildConfig.VERSION_NAME, ((TextView) splash.findViewById(R.id.tvAppVersion)).getText().toString());
        // Host.run gives the splash's requests time to answer; afterwards the lists are in
        // preferences, and getAppKeyValue returns the service's text.
        Host.run(2000);
        assertTrue(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "").contains("United Kingdom"));
        assertTrue(PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, "").contains("Türkçe"));
        assertTrue(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, "").contains("Motorcycle"));
        assertEquals("Registration complete. Your account will be activated after review.",
                Utils.getAppKeyValue(splash, R.string.successMsgRegistration));
        Activity screen = Host.follow(splash);
        // The screen's class and texts are printed, so a failed check shows where the start flow
        // stopped.
        System.out.println(screen.getClass().getSimpleName() + "\n" + Host.texts(screen.getWindow().getDecorView()));
        // With no language chosen yet, the first run goes to the language choice.
        assertEquals(LanguageActivity.class, screen.getClass());
    }

    /** A first run whose version answer brings no messages keeps the texts working, and the next answer's messages are taken. */
    @Test
    public void versionAnswerWithoutMessagesKeepsTheNextOnes() throws IOException {
        // Every language in the seed gets an empty messages object, so the version answer brings
        // no texts.
        Host.seed(seed -> seed.getAsJsonArray("languages").forEach(language -> language.getAsJsonObject().add("messages", new JsonObject())));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run(2000);
        // Without service texts, getAppKeyValue falls back to the app's own string resource.
        assertEquals(splash.getString(R.string.successMsgRegistration), Utils.getAppKeyValue(splash, R.string.successMsgRegistration));
        // Clearing the seed property and starting the service again brings back the default seed,
        // whose texts the second splash must take.
        System.clearProperty("stubserver.seed");
        Host.server();
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run(2000);
        assertEquals("Registration complete. Your account will be activated after review.",
                Utils.getAppKeyValue(again, R.string.successMsgRegistration));
    }

    @Test
    public void storedDriverDecidesTheNextScreen() throws Exception {
        // With the language marked as chosen and no driver stored, the start goes to login. After
        // Host.home() signs in, it goes straight to the home screen.
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        assertEquals(LoginActivity.class, start().getClass());
        Host.home();
        assertEquals(HomEatsActivity.class, start().getClass());
        // a driver who has not verified the phone yet is signed out at the start
        PhoneVerificationTest.addUnverifiedDriver();
        assertEquals(MobileVerificationActivity.class,
                Host.signIn(PhoneVerificationTest.EMAIL, PhoneVerificationTest.PASSWORD).getClass());
        assertEquals(LoginActivity.class, start().getClass());
        assertFalse(CustomerDetailsSerializer.isLoggedIn());
    }

    @Test
    public void updateDialogFollowsTheServiceStatus() throws IOException {
        // latest is one above the installed code and minimum equals it, so the update is offered
        // but not required, and Later continues to the language choice.
        serverVersions(BuildConfig.VERSION_CODE + 1, BuildConfig.VERSION_CODE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog();
        assertEquals("A new version is available.", ((TextView) dialog.findViewById(R.id.tvAlert)).getText().toString());
        dialog.findViewById(R.id.tvLater).performClick();
        assertEquals(LanguageActivity.class, Host.follow(splash).getClass());

        // With the minimum one above the installed code, the update is forced: Later is hidden and
        // Update opens the store page for the package.
        serverVersions(BuildConfig.VERSION_CODE + 1, BuildConfig.VERSION_CODE + 1);
        Activity forced = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = updateDialog();
        assertEquals("Please update the app to continue.", ((TextView) dialog.findViewById(R.id.tvAlert)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvLater).getVisibility());
        dialog.findViewById(R.id.tvUpdate).performClick();
        // getNextStartedActivity takes the intent that the Update tap started.
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elnetix", store.getDataString());
    }

    /** The update dialog once the version check has answered. */
    private static Dialog updateDialog() {
        // The latest dialog must be showing and hold tvUpdate, so another dialog shown first does
        // not count as the update dialog.
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update button's label must be the text getAppKeyValue gives for lblUpdate.
        assertEquals(Utils.getAppKeyValue(dialog.getContext(), R.string.lblUpdate),
                ((TextView) dialog.findViewById(R.id.tvUpdate)).getText().toString());
        return dialog;
    }

    private static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Host.nextScreen gives the screen the splash moves on to, which the callers compare by
        // class.
        return Host.nextScreen(splash);
    }

    /** Restarts the stand-in from its seed with other app versions: the latest one and the lowest one still allowed. */
    private static void serverVersions(int latest, int minimum) throws IOException {
        // Both codes live in the seed's appVersion object; with installed code 5, latest 6 and
        // minimum 5 give the optional case.
        Host.seed(seed -> {
            seed.getAsJsonObject("appVersion").addProperty("latestVersionCode", latest);
            seed.getAsJsonObject("appVersion").addProperty("minimumVersionCode", minimum);
        });
    }
}
