/*
 * Drives the help screens that a signed-in driver opens from the drawer: FAQs, contact us and
 * feedback. Each test starts from the home activity that the @Before step returns and opens an
 * entry through Drawer. It then acts on the views as a user would and checks the outcome with
 * Host's waits: the loaded list texts, snackbar messages and the fragment shown afterwards.
 * Host.online swaps the active network to force offline behaviour. Gallery picks are answered
 * through Robolectric's record of the activity that was started for a result.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.ContactUsFragment;
import com.elnetix.fragment.FaqsFragment;
import com.elnetix.fragment.FeedbackFragment;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * Home screen, signed in anew before every test; all finds, taps and picker answers in the
     * tests go through this activity.
     */
    private HomEatsActivity home;

    @Before
    public void signIn() {
        home = Drawer.home();
    }

    @Test
    public void faqsListTheServersQuestionsAfterRetry() {
        // With no active network the FAQ screen shows an alert instead of the list. The alert text
        // is compared with the app's own no-connection string, so the check holds in any language.
        Host.online(false);
        assertTrue(Drawer.open(home, R.id.layFaq) instanceof FaqsFragment);
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgInternetConnUnavailable),
                Drawer.<TextView>find(Drawer.dialogView(), R.id.tvAlert, null).getText().toString());
        // The network is restored before tvYes is pressed, so the retry that the button starts
        // finds a connection.
        Host.online(true);
        Drawer.find(Drawer.dialogView(), R.id.tvYes, null).performClick();
        View list = home.findViewById(R.id.recyclerList);
        // until keeps stepping the looper for up to 20 s while the reply arrives. The next check
        // reads the list without waiting, because it assumes the list is filled once this first
        // text is there.
        assertTrue(Host.until(() -> Host.texts(list).contains("When is cash settled?")));
        assertTrue(Host.texts(list).contains("Open your profile and upload a new document."));
        // tvNoData must stay hidden once rows are shown.
        assertEquals(View.GONE, home.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void contactUsSendsTopicMessageAndPhoto() throws Exception {
        assertTrue(Drawer.open(home, R.id.layContactUs) instanceof ContactUsFragment);
        // The email field starts filled with the signed-in driver's address, the same one Host
        // signs in with.
        assertEquals("driver@example.com", text(R.id.evEmail));
        Drawer.click(home, R.id.tvHowCanHelp);
        // The topics open in frameBottom. The check pins which set of topics the screen offers:
        // order topics are present and this excluded entry is not.
        String topics = Host.texts(home.findViewById(R.id.frameBottom));
        assertTrue(topics.contains("Problem with an order") && !topics.contains("Motorcycle"));
        Drawer.pick(home.findViewById(R.id.frameBottom), "Payment question");
        Drawer.type(home, R.id.evMessage, "My cash balance looks wrong.");
        Drawer.click(home, R.id.tvChoosePhoto);
        // A real file in a fresh temp directory, so that the picked Uri can be opened. Its content
        // is three arbitrary bytes; the screen only has to accept the pick for tvViewPhoto to
        // become visible.
        File photo = new File(Files.createTempDirectory("pick").toFile(), "receipt.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        answerPicker(Uri.fromFile(photo));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvViewPhoto).getVisibility());
        Drawer.click(home, R.id.tvContactSubmit);
        // snackbarShows also waits for the message to go away. After a successful send the app is
        // back on the orders screen (HomeFragment).
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.successMsgContact)));
        assertTrue(Host.fragment(home) instanceof HomeFragment);
    }

    @Test
    public void contactUsNeedsValidEmailTopicAndMessage() {
        Drawer.open(home, R.id.layContactUs);
        // The rules are checked in order: email first, then topic, then message. Each submit shows
        // only the first rule that fails, so every step corrects one field and submits again.
        Drawer.type(home, R.id.evEmail, "driver@example");
        Drawer.click(home, R.id.tvContactSubmit);
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgValidEmailAddress)));
        Drawer.type(home, R.id.evEmail, "driver@example.com");
        Drawer.click(home, R.id.tvContactSubmit);
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgSelectHowCanHelp)));
        Drawer.click(home, R.id.tvHowCanHelp);
        Drawer.pick(home.findViewById(R.id.frameBottom), "Other");
        Drawer.click(home, R.id.tvContactSubmit);
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgEnterMessage)));
        Drawer.click(home, R.id.tvChoosePhoto);
        // A content Uri that no provider serves. The pick is rejected with the pick error, and the
        // photo link stays hidden.
        answerPicker(Uri.parse("content://nowhere/none.png"));
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgPickImage)));
        assertEquals(View.GONE, home.findViewById(R.id.tvViewPhoto).getVisibility());
        // None of the failed submits leaves the contact screen.
        assertTrue(Host.fragment(home) instanceof ContactUsFragment);
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        assertTrue(Drawer.open(home, R.id.layFeedback) instanceof FeedbackFragment);
        // The help email is read through the same string resource, so the check does not depend on
        // its value.
        assertTrue(text(R.id.tvFeedbackDesc).contains(Utils.getAppKeyValue(home, R.string.helpEmail)));
        // Three spaces must be rejected like an empty field, and the screen must stay open.
        Drawer.type(home, R.id.evFeedback, "   ");
        Drawer.click(home, R.id.tvFeedbackSubmit);
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgEnterFeedback)));
        assertTrue(Host.fragment(home) instanceof FeedbackFragment);
        Drawer.type(home, R.id.evFeedback, "The new order sound is great.");
        Drawer.click(home, R.id.tvFeedbackSubmit);
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.successMsgFeedback)));
        // After the success message the feedback screen is left; the test does not pin which
        // screen follows.
        assertFalse(Host.fragment(home) instanceof FeedbackFragment);
    }

    /**
     * Current text of a TextView in the home activity. It throws ClassCastException if the id
     * belongs to a view that is not a TextView, and NullPointerException if no such view exists.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Answers the gallery the screen opened with the picked Uri, as the system's picker would. */
    private void answerPicker(Uri picked) {
        // Takes the screen's latest startActivityForResult record. receiveResult matches on this
        // intent to deliver the result with the request code the screen chose.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Gives the screen 300 ms of looper time to handle the picked Uri before the caller
        // asserts.
        Host.run(300);
    }
}
