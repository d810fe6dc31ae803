/*
 * Drives the change-password screen reached from settings in the drawer. Each test fills the three
 * password fields and submits, then checks the snackbar, the screen shown afterwards, and whether
 * a sign-in on the stub server accepts the old or the new password.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.ChangePasswordFragment;
import com.elnetix.fragment.SettingsFragment;
import com.elnetix.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private HomEatsActivity home;

    @Before
    public void openChangePassword() {
        home = Drawer.home();
        assertTrue(Drawer.open(home, R.id.laySettings) instanceof SettingsFragment);
        Drawer.click(home, R.id.tvChangePassword);
        assertTrue(Host.fragment(home) instanceof ChangePasswordFragment);
    }

    @Test
    public void driverChangesPassword() throws Exception {
        // The old password is the seed driver's current one, so only this case is expected to go
        // through and return to settings.
        submit(Host.DRIVER_PASSWORD, "Secret@789", "Secret@789");
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.successMsgChangePassword)));
        assertTrue(Host.fragment(home) instanceof SettingsFragment);
        // A direct sign-in call proves the server stored the change: the new password now answers
        // status 1 and the old one 2.
        assertEquals(1, login("Secret@789"));
        assertEquals(2, login(Host.DRIVER_PASSWORD));
    }

    @Test
    public void wrongOldPasswordOrMismatchIsRefused() throws Exception {
        // Each refused case is checked in turn on the same form; Drawer.type replaces the field
        // text, so nothing carries over between submits.
        submit("Wrong@123", "Secret@789", "Secret@789");
        assertTrue(Host.snackbarShows(home, "The old password is not correct."));
        submit(Host.DRIVER_PASSWORD, "Secret@789", "Secret@788");
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgPwdNotMatch)));
        // "12345" is five characters and is refused with the valid-password message.
        submit(Host.DRIVER_PASSWORD, "12345", "12345");
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgValidPwd)));
        // A single space counts as no old password and gets its own message, not the
        // wrong-password one.
        submit(" ", "Secret@789", "Secret@789");
        assertTrue(Host.snackbarShows(home, Utils.getAppKeyValue(home, R.string.errorMsgOldPwd)));
        assertTrue(Host.fragment(home) instanceof ChangePasswordFragment);
        // None of the refused submits changed the stored password.
        assertEquals(1, login(Host.DRIVER_PASSWORD));
    }

    private void submit(String oldPassword, String newPassword, String confirmPassword) {
        Drawer.type(home, R.id.evOldPassword, oldPassword);
        Drawer.type(home, R.id.evNewPassword, newPassword);
        Drawer.type(home, R.id.evConfirmPassword, confirmPassword);
        Drawer.click(home, R.id.tvChangePasswordSubmit);
    }

    /** The stand-in's answer to a sign-in with that password: 1 accepted, 2 refused. */
    private static int login(String password) throws Exception {
        return Host.call("LoginVerification", new JSONObject().put("email", Host.DRIVER_EMAIL).put("password", password).toString())
                .getInt("status");
    }
}
