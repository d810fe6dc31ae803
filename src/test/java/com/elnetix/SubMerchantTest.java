/*
 * Robolectric tests of the personal sub-merchant form opened from the home drawer. The form is
 * filled from the index-aligned FIELDS and VALUES and submitted with a short wait. Its effect is
 * then checked by calling the service's RetrievePersonalSubmerchant directly, not through the
 * screen. createThenUpdate creates a record, reopens the form offline, loads it on Retry and then
 * changes only the IBAN. validation checks the snackbar for each refused input and that retrieve
 * answers status 4, not the 1 it gives once a record exists.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.fragment.HomeFragment;
import com.elnetix.fragment.PersonalMerchantFragment;
import com.elnetix.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The driver's personal sub-merchant (payout) record from the drawer: created when there is none, then updated. */
@RunWith(RobolectricTestRunner.class)
public class SubMerchantTest {
    /**
     * FIELDS[i] is filled with VALUES[i]. evExternalId comes first because an empty form is
     * refused on it.
     */
    private static final int[] FIELDS = {R.id.evExternalId, R.id.evIndentity, R.id.evSurname, R.id.evContactName, R.id.evIban,
            R.id.evAddress, R.id.evGsmNumber, R.id.evEmail, R.id.evName};
    /**
     * VALUES[1] has eleven digits, enough for the national ID rule that refuses five characters;
     * VALUES[7] is the email that validation puts back.
     */
    private static final String[] VALUES = {"EXT-1", "12345678901", "Kaya", "Emre", "TR330006100519786457841326",
            "Bagdat Cd. 12, Kadikoy", "+905321234567", "driver@example.com", "Emre Kaya"};
    private HomEatsActivity home;

    @Before
    public void signIn() {
        Host.server();
        home = Host.home();
    }

    @Test
    public void createThenUpdate() throws Exception {
        open();
        // Submit means no record exists yet; once one is found, the same button reads Update.
        assertEquals("Submit", text(R.id.tvRegisterSubmit));
        for (int i = 0; i < FIELDS.length; i++) {
            field(FIELDS[i]).setText(VALUES[i]);
        }
        submit();
        // A successful submit returns to HomeFragment.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment));
        JSONObject created = retrieve();
        assertEquals(1, created.getInt("status"));
        assertEquals("TR330006100519786457841326", created.getJSONObject("result").getString("Iban"));
        assertEquals("12345678901", created.getJSONObject("result").getString("IdentityNumber"));

        // Offline, the lookup runs on Retry.
        Host.online(false);
        open();
        Host.online(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // The fields are filled only once the lookup run by Retry has answered.
        assertTrue(Host.until(() -> text(R.id.evName).equals("Emre Kaya")));
        assertEquals("Update", text(R.id.tvRegisterSubmit));
        field(R.id.evIban).setText("TR120006200000000123456789");
        submit();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof HomeFragment));
        assertEquals("TR120006200000000123456789", retrieve().getJSONObject("result").getString("Iban"));
        open();
        // Reopening shows the updated IBAN as read back from the service.
        assertEquals("TR120006200000000123456789", text(R.id.evIban));
    }

    /** The first empty field is named and a national ID of five characters or fewer is refused; nothing reaches the service. */
    @Test
    public void validation() throws Exception {
        open();
        submit();
        assertTrue(shown(R.string.errorEnterExternalId));
        for (int i = 0; i < FIELDS.length; i++) {
            field(FIELDS[i]).setText(VALUES[i]);
        }
        // An email made only of spaces is refused with the valid-email message.
        field(R.id.evEmail).setText("   ");
        submit();
        assertTrue(shown(R.string.errorMsgValidEmailAddress));
        field(R.id.evEmail).setText(VALUES[7]);
        field(R.id.evIndentity).setText("12345");
        submit();
        assertTrue(shown(R.string.errorMsgIndentityValidation));
        assertTrue(Host.fragment(home) instanceof PersonalMerchantFragment);
        assertEquals(4, retrieve().getInt("status"));
    }

    private void open() {
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(R.id.laySubmerchant).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof PersonalMerchantFragment));
        // lets the retrieve answer's message run out, so the next one is not queued behind it
        Host.run(4000);
    }

    private void submit() {
        home.findViewById(R.id.tvRegisterSubmit).performClick();
        // The 500 ms give the submit's validation or request time to run before the caller checks
        // the result.
        Host.run(500);
    }

    private TextView field(int id) {
        // Fields are looked up in the current fragment's view; an EditText comes back as a
        // TextView, which is enough for setText and getText.
        return Host.fragment(home).getView().findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    private boolean shown(int message) {
        // The expected message is the app's current text for that key, as getAppKeyValue gives it.
        return Host.snackbarShows(home, Utils.getAppKeyValue(home, message));
    }

    private JSONObject retrieve() throws Exception {
        return Host.call("RetrievePersonalSubmerchant", "{\"driverId\":1,\"languageId\":1}");
    }
}
