/*
 * Drives driver sign-up under Robolectric, from the splash and login screens through the register
 * form, submission and phone verification. Setup grants permissions and calls
 * PhoneVerificationTest.listen() so that sent codes can be read later. Teardown pairs that call
 * with restoreOutput() and hides the shared CustomDialog, so a dialog left showing by one test
 * does not carry over. The helpers answer each gallery, file and date picker the way the system
 * would, and fill() sets the fields in an order where the country comes before the state and city.
 */
package com.elnetix;

import static com.elnetix.PhoneVerificationTest.EMAIL;
import static com.elnetix.PhoneVerificationTest.PASSWORD;
import static com.elnetix.PhoneVerificationTest.PHONE;
import static com.elnetix.PhoneVerificationTest.codes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.activities.CmsContentActivity;
import com.elnetix.activities.MobileVerificationActivity;
import com.elnetix.activities.RegisterActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.enumerations.CMSContentType;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.GraphicsUtil;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * These bytes are written as the picked profile, ID and licence files. The registration test
     * later downloads the uploaded ID image and expects exactly these bytes back.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * Readable PDF bytes used for the endorsement. The Word test writes the same bytes under a
     * .docx name, so there the viewer type can follow only from the file name.
     */
    private static final byte[] PDF = "%PDF-1.1\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);

    @Before
    public void server() {
        Host.server();
        // Granted in advance so the app's permission checks pass without a prompt during the form
        // steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PhoneVerificationTest.listen();
    }

    @After
    public void cleanUp() {
        PhoneVerificationTest.restoreOutput();
        CustomDialog.getInstance().hide();
    }

    @Test
    public void driverRegistersWithDocumentsAndVerifiesThePhone() throws IOException {
        RegisterActivity register = openFromLogin();
        TextView terms = register.findViewById(R.id.chkCookiePolicy);
        assertEquals("I accept the terms of use and the privacy policy", terms.getText().toString());
        // The terms text carries two ClickableSpans in order. The first opens the driver terms
        // page and the second the driver privacy page; both go to CmsContentActivity with a
        // cmsContentId extra.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(CmsContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(CMSContentType.TERMS_CONDITION_DRIVER.getType(), page.getIntExtra("cmsContentId", 0));
        links[1].onClick(terms);
        assertEquals(CMSContentType.PRIVACY_POLICY_DRIVER.getType(), shadowOf(register).getNextStartedActivity().getIntExtra("cmsContentId", 0));

        fill(register, EMAIL);
        register.findViewById(R.id.tvRegisterSubmit).performClick();
        MobileVerificationActivity verification = (MobileVerificationActivity) Host.nextScreen(register);
        assertTrue(verification.getIntent().getBooleanExtra("fromRegistration", false));
        // The signed-in user is already saved from the form before the phone is verified. Its city
        // and licence expiry come from fill(), where the date picker was confirmed on today's
        // date.
        CustomerDetailsSerializer driver = CustomerDetailsSerializer.getCurrentLoginUser();
        assertEquals(EMAIL, driver.getEmail());
        assertEquals("Kadıköy", driver.getCityName());
        assertEquals(22, driver.getVehicleType());
        assertEquals(today(), driver.getLicenseExpirationDate());
        assertFalse(driver.isVerified());
        // Downloading the stored URLs and comparing bytes shows that the picked files were
        // uploaded unchanged.
        assertArrayEquals(PNG, download(driver.getNationalIDImage()));
        assertArrayEquals(PDF, download(driver.getEndorsement()));

        // the phone is verified with the code the service sent; then the driver waits for activation, signed out
        assertTrue(Host.until(() -> codes(PHONE).size() == 2));
        ((TextView) verification.findViewById(R.id.evOtp)).setText(codes(PHONE).get(1));
        // Submits the code typed above, which is the second of the two codes recorded for PHONE.
        // Host.until polls because the completion dialog appears only after the answer arrives.
        verification.findViewById(R.id.tvOtpSubmit).performClick();
        assertTrue(Host.until(() -> Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Registration complete. Your account will be activated after review.")));
        assertFalse(CustomerDetailsSerializer.isLoggedIn());
        // tvUpdate is the dialog's confirm button; pressing it must end the verification screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate).performClick();
        assertTrue(verification.isFinishing());
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() throws IOException {
        RegisterActivity register = openFromLogin();
        // An empty form is refused first for the missing profile image, so the field checks run
        // before anything is sent.
        submit(register);
        assertRefused(register, R.string.errorMsgSelectProfileImage);
        // Tapping the state list before a country is chosen is refused with its own message.
        register.findViewById(R.id.tvState).performClick();
        assertRefused(register, R.string.errorMsgSelectCountry);

        // fill() with the already registered driver e-mail passes every local check. Each
        // assertRefusedWith then breaks one field, expects that field's message and restores the
        // value, so only the server's duplicate answer is left at the end.
        fill(register, Host.DRIVER_EMAIL);
        assertRefusedWith(register, R.id.evUsername, "ali@example", R.string.errorMsgValidEmailAddress);
        assertRefusedWith(register, R.id.evPassword, "12345", R.string.errorMsgValidPwd);
        // The number is expected without the prefix, since the country code is shown in its own
        // field; typing "+90" plus the number is refused.
        assertRefusedWith(register, R.id.evPhone, "+90" + PHONE, R.string.errorMsgValidPhone);
        ((CompoundButton) register.findViewById(R.id.chkDataPolicy)).setChecked(false);
        submit(register);
        assertRefused(register, R.string.errorMsgDataPolicy);
        ((CompoundButton) register.findViewById(R.id.chkDataPolicy)).setChecked(true);
        submit(register);
        // All local checks pass at this point, so the refusal comes from the server's answer and
        // no next screen may start.
        assertTrue(Host.snackbarShows(register, "This e-mail is already registered."));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void pickedWordEndorsementIsViewedAsWord() throws IOException {
        RegisterActivity register = openFromLogin();
        // Picked from the app's documents folder: FileProvider keeps the roots it found first (see ChatTest.prepareDevice).
        ChatTest.prepareDevice();
        // The file is written after prepareDevice so that it lies under
        // GraphicsUtil.DOCUMENT_DIRECTORY; mkdirs creates that folder when it is missing.
        File document = new File(GraphicsUtil.DOCUMENT_DIRECTORY, "endorsement.docx");
        document.getParentFile().mkdirs();
        Files.write(document.toPath(), PDF);
        register.findViewById(R.id.tvEndorsementChoose).performClick();
        // Answers the file chooser's request with the file's URI, as pick() does, but for a file
        // outside the cache directory.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        Host.run(100);
        register.findViewById(R.id.tvEndorsementView).performClick();
        Intent viewer = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", viewer.getType());
    }

    /** Starts the app as a returning user who chose a language, and takes the login screen's sign-up link. */
    private static RegisterActivity openFromLogin() {
        // Setting the language flag skips the language choice, so the splash screen leads on to
        // login.
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity login = Host.nextScreen(splash);
        login.findViewById(R.id.tvSignUp).performClick();
        return (RegisterActivity) Host.next(login);
    }

    /**
     * Both policy boxes are checked last, so a caller can uncheck one afterwards. The vehicle list
     * reuses recyclerCuisineList inside its dialog, and row() reads it directly rather than
     * through choose().
     */
    private static void fill(RegisterActivity register, String email) throws IOException {
        pick(register, R.id.ivProfile, "profile.png", PNG);
        type(register, R.id.evName, "Ali Veli");
        type(register, R.id.evUsername, email);
        type(register, R.id.evPassword, PASSWORD);
        choose(register, R.id.tvCountry, "Türkiye");
        assertEquals("+90", ((TextView) register.findViewById(R.id.tvCountryCode)).getText().toString());
        choose(register, R.id.tvState, "İstanbul");
        choose(register, R.id.tvCity, "Kadıköy");
        type(register, R.id.evPhone, PHONE);
        type(register, R.id.evStreetName, "Moda Cd.");
        type(register, R.id.evBuildingNo, "5");
        register.findViewById(R.id.tvVehicleType).performClick();
        // The vehicle list needs time to appear. If the Car row is not yet attached, row() returns
        // null and the click throws.
        Host.run(400);
        row(register.findViewById(R.id.recyclerCuisineList), "Car").performClick();
        assertEquals("Car", text(register, R.id.tvVehicleType));
        type(register, R.id.evPlateNo, "34 ALI 34");
        pick(register, R.id.tvNationalIdChoose, "national-id.png", PNG);
        type(register, R.id.evNationalIdNo, "11111111110");
        date(register, R.id.tvNationalIdExpirationDate);
        pick(register, R.id.tvDrivingLicenceChoose, "licence.png", PNG);
        type(register, R.id.evDrivingLicenceNo, "LIC-0099");
        date(register, R.id.tvDrivingLicenceExpirationDate);
        pick(register, R.id.tvEndorsementChoose, "endorsement.pdf", PDF);
        ((CompoundButton) register.findViewById(R.id.chkCookiePolicy)).setChecked(true);
        ((CompoundButton) register.findViewById(R.id.chkDataPolicy)).setChecked(true);
    }

    /** Does the gallery's or file picker's part: answers the pick with a file the test wrote. */
    private static void pick(RegisterActivity register, int field, String name, byte[] content) throws IOException {
        // Each file is written under the app's cache directory by name, so two picks with the same
        // name overwrite each other.
        File file = new File(register.getCacheDir(), name);
        Files.write(file.toPath(), content);
        register.findViewById(field).performClick();
        // The request is the intent that the tap started. receiveResult matches it back to its
        // request code, so the app's result handler sees RESULT_OK with the file URI.
        Intent request = shadowOf(register).getNextStartedActivity();
        shadowOf(register).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.run(100);
    }

    /** Opens the date picker and takes its preset date (today) with OK. */
    private static void date(RegisterActivity register, int field) {
        register.findViewById(field).performClick();
        Host.run(200);
        // The picker is found by its fragment tag, and its OK button uses the picker library's own
        // id. If no fragment has that tag, picker is null and the next line throws.
        DialogFragment picker = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Host.run(200);
        // The picker opens on the current date, so after OK the field must read today().
        assertEquals(today(), text(register, field));
    }

    /** Picks the named row of the country, state or city list dialog. */
    private static void choose(RegisterActivity register, int field, String name) {
        register.findViewById(field).performClick();
        // The list fills only after its data arrives, so Host.until polls listRow until the named
        // row exists; the row is then clicked and its name must show in the field.
        assertTrue(Host.until(() -> listRow(name) != null));
        listRow(name).performClick();
        Host.run(100);
        assertEquals(name, text(register, field));
    }

    /**
     * Returns null while no dialog is showing, or while the dialog has no list or no matching row,
     * so choose() can keep polling.
     */
    private static View listRow(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recyclerCuisineList);
        return list == null ? null : row(list, name);
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is not found. Matching is
     * by substring of the row's texts, and the first match wins.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void type(Activity activity, int field, String value) {
        ((TextView) activity.findViewById(field)).setText(value);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    private static void submit(RegisterActivity register) {
        register.findViewById(R.id.tvRegisterSubmit).performClick();
    }

    /** Submits with one field changed to a wrong value, expects its message, and puts the value back. */
    private static void assertRefusedWith(RegisterActivity register, int field, String wrong, int message) {
        // Putting the right value back means the next check starts from a fully valid form again.
        String right = text(register, field);
        type(register, field, wrong);
        submit(register);
        assertRefused(register, message);
        type(register, field, right);
    }

    /**
     * A refusal means no progress dialog, a snackbar with the message resolved through
     * Utils.getAppKeyValue, and no started activity.
     */
    private static void assertRefused(Activity activity, int message) {
        assertFalse(CustomDialog.getInstance().isDialogShowing());
        assertTrue(Host.snackbarShows(activity, Utils.getAppKeyValue(activity, message)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The date as the app writes it from the picker (day/month/year, not padded). */
    private static String today() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; for example, MONTH 2 is written as 3. Day
        // and month have no leading zeros.
        return now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }

    private static byte[] download(String url) throws IOException {
        // try-with-resources closes the stream even when reading fails, and readAllBytes returns
        // the whole body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
