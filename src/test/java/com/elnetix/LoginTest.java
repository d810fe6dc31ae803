/*
 * Robolectric tests of sign-in, input validation, password recovery and logout, each run against
 * the stub server that Host.server() starts before every test. Each test drives real activities by
 * clicking their views. It then checks the outcome three ways: what the screen shows, which
 * activity starts next, and what CustomerDetailsSerializer reports about the signed-in driver.
 * Cleanup restores captured output, hides the shared CustomDialog instance and clears the
 * stubserver.seed property, so state changed by one test cannot carry into the next.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elnetix.activities.ForgotPasswordActivity;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.fragment.NotificationFragment;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void server() {
        // A fresh stub server for every test. The location permission is granted ahead of time so
        // no screen under test finds it missing.
        Host.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void cleanUp() {
        // Pairs with PhoneVerificationTest.listen(), which forgottenPasswordIsReplacedByMail uses
        // to capture printed output.
        PhoneVerificationTest.restoreOutput();
        // CustomDialog is a shared instance. A progress dialog left showing would make
        // assertRefused fail in a later test.
        CustomDialog.getInstance().hide();
        // refusedLogoutLeavesTheNextDialogToItsScreen changes this property through Host.seed.
        // Clearing it gives later servers their default data back.
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void driverSignsInToHome() {
        HomEatsActivity home = Host.home();
        // Gives the home screen's startup work 1000 ms before the stored user is checked.
        Host.run(1000);
        // Prints the current fragment and all visible texts to help diagnose a failure. Nothing is
        // asserted on this output.
        System.out.println(Host.fragment(home) + "\n" + Host.texts(home.getWindow().getDecorView()));
        // The stored login user must be driver 1 with the email that was typed, which shows the
        // service's answer was saved.
        assertEquals(1, CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
        assertEquals(Host.DRIVER_EMAIL, CustomerDetailsSerializer.getCurrentLoginUser().getEmail());
        // the password typed in goes to the service only, not to the system log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log message itself is the failure text, so a failing run names the offending
            // line.
            assertFalse(item.msg, item.msg.contains(Host.DRIVER_PASSWORD));
        }
    }

    @Test
    public void invalidFieldsShowTheirMessageAndSendNothing() {
        // setup() takes the activity through create, start and resume so its views can be clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Three cases in turn: an empty email, an address with no dot after the @, and a password
        // of only spaces, which must be treated like an empty one. Each must be refused locally,
        // before any request goes out.
        submit(login, "", Host.DRIVER_PASSWORD);
        assertRefused(login, R.string.errorMsgEmailAddress);
        submit(login, "driver@example", Host.DRIVER_PASSWORD);
        assertRefused(login, R.string.errorMsgValidEmailAddress);
        submit(login, Host.DRIVER_EMAIL, "   ");
        assertRefused(login, R.string.errorMsgPwd);
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A well-formed but wrong password does reach the service. Its error text is shown as is,
        // no screen starts and no session is stored.
        submit(login, Host.DRIVER_EMAIL, "Wrong@123");
        assertTrue(Host.snackbarShows(login, "Invalid e-mail/phone or password."));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(CustomerDetailsSerializer.isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsReplacedByMail() {
        // Starts capturing printed output, which printedAfter later searches for the mailed
        // password.
        PhoneVerificationTest.listen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        // Host.next returns the activity the tap started, here the reset screen.
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) Host.next(login);
        TextView email = forgot.findViewById(R.id.evUsername);
        // An incomplete address is refused locally: no progress dialog appears and the validation
        // message shows.
        email.setText("driver@");
        forgot.findViewById(R.id.tvForgotPasswordSubmit).performClick();
        assertFalse(CustomDialog.getInstance().isDialogShowing());
        assertTrue(Host.snackbarShows(forgot, Utils.getAppKeyValue(forgot, R.string.errorMsgValidEmailAddress)));
        // A valid but unknown address reaches the service, which answers with its own message.
        email.setText("nobody@example.com");
        forgot.findViewById(R.id.tvForgotPasswordSubmit).performClick();
        assertTrue(Host.snackbarShows(forgot, "Driver not found."));
        email.setText(Host.DRIVER_EMAIL);
        forgot.findViewById(R.id.tvForgotPasswordSubmit).performClick();
        // The success text is searched for among all visible texts, and then the screen must
        // finish on its own.
        assertTrue(Host.until(() -> Host.texts(forgot.getWindow().getDecorView()).contains(Utils.getAppKeyValue(forgot, R.string.successMsgEmailSent))));
        assertTrue(Host.until(forgot::isFinishing));
        // The new password is the text that follows the mail prefix. Exactly one mail proves a
        // single reset, and signing in with that password must reach the home screen.
        List<String> mailed = PhoneVerificationTest.printedAfter("E-mail to " + Host.DRIVER_EMAIL + ": your new password is ");
        assertEquals(1, mailed.size());
        assertEquals(HomEatsActivity.class, Host.signIn(Host.DRIVER_EMAIL, mailed.get(0)).getClass());
    }

    @Test
    public void logoutReturnsToLoginWithTheDriverCleared() {
        HomEatsActivity home = Host.home();
        home.findViewById(R.id.layLogout).performClick();
        // Before Yes is pressed, the confirmation dialog's alert text must be the logout message.
        assertEquals(Utils.getAppKeyValue(home, R.string.msgLogout),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlert)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Yes starts the login screen, finishes home and clears the stored session.
        assertEquals(LoginActivity.class, Host.nextScreen(home).getClass());
        assertTrue(home.isFinishing());
        assertFalse(CustomerDetailsSerializer.isLoggedIn());
    }

    @Test
    public void refusedLogoutLeavesTheNextDialogToItsScreen() throws Exception {
        HomEatsActivity home = Host.home();
        // The service does not know the driver for a while, and refuses the logout.
        Host.seed(seed -> seed.getAsJsonArray("drivers").get(0).getAsJsonObject().addProperty("driverId", 99));
        home.findViewById(R.id.layLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.snackbarShows(home, "Driver not found."));
        // Clearing the seed and starting a new server restore the default data before the
        // notification part.
        System.clearProperty("stubserver.seed");
        Host.server();

        // Yes of the notification list's delete-all dialog deletes them, and does not log out.
        home.findViewById(R.id.fmNotification).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof NotificationFragment));
        Host.run(500);
        View list = Host.fragment(home).getView();
        // The notification fragment uses the ivAddAddress id for its delete-all button. The latest
        // dialog is now that one, and its Yes must act only for the list.
        list.findViewById(R.id.ivAddAddress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(Host.until(() -> list.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE));
        // The driver is still signed in and home is not finishing, so the earlier refused logout
        // left no pending action on the shared dialog.
        assertTrue(CustomerDetailsSerializer.isLoggedIn());
        assertFalse(home.isFinishing());
    }

    /**
     * Fills both fields and taps submit. The caller asserts the result.
     */
    private static void submit(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.evUsername)).setText(user);
        ((TextView) login.findViewById(R.id.evPassword)).setText(password);
        login.findViewById(R.id.tvLoginSubmit).performClick();
    }

    /** The field's message is shown, and no request went out (no progress dialog, no next screen). */
    private static void assertRefused(Activity login, int message) {
        assertFalse(CustomDialog.getInstance().isDialogShowing());
        assertTrue(Host.snackbarShows(login, Utils.getAppKeyValue(login, message)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
