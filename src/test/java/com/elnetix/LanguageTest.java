/*
 * Checks the first-run path from the splash screen through language choice to login. After the
 * splash's delay the test follows the started activities to the language list, picks the second
 * row and confirms. It then checks the stored preferences, the default locale and a translated
 * string. Finally it checks that a failed login shows the server's message in the chosen language.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.LanguageActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void server() {
        Host.server();
    }

    @After
    public void cleanUp() {
        // Hides the shared progress dialog, a singleton that would otherwise stay showing into the
        // next test.
        CustomDialog.getInstance().hide();
    }

    @Test
    public void chosenLanguageIsStoredAndUsedFromThenOn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash start its next screen.
        Host.run(2000);
        LanguageActivity language = (LanguageActivity) Host.follow(splash);
        RecyclerView list = language.findViewById(R.id.recyclerLanguage);
        // Rows are read by position, and each holds a single visible text.
        assertEquals("English\n", Host.texts(list.getChildAt(0)));
        assertEquals("Türkçe\n", Host.texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        language.findViewById(R.id.tvDone).performClick();
        Activity login = Host.nextScreen(language);
        assertEquals(LoginActivity.class, login.getClass());
        // The second row is stored as 2, so the stored value is not the row's list position.
        assertEquals(2, PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 0));
        assertEquals("tr", PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_CODE, ""));
        assertTrue(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, false));
        // The default locale changes as well, which is why lblYes resolves to its Turkish text.
        assertEquals("tr", Locale.getDefault().getLanguage());
        assertEquals("Evet", Utils.getAppKeyValue(login, R.string.lblYes));
        // every request carries the language: the service answers in Turkish
        ((TextView) login.findViewById(R.id.evUsername)).setText(Host.DRIVER_EMAIL);
        ((TextView) login.findViewById(R.id.evPassword)).setText("Wrong@123");
        login.findViewById(R.id.tvLoginSubmit).performClick();
        // The wrong password makes the server reply with an error. The exact Turkish text shows
        // that the request carried the chosen language.
        assertTrue(Host.snackbarShows(login, "E-posta/telefon veya şifre hatalı."));
    }
}
