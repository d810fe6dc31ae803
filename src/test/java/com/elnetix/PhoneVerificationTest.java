/*
 * Signs in a driver whose phone is not verified and checks the verification screen against the
 * codes the service prints. listen tees System.out into a buffer before the driver is added, so
 * codes can read every code sent to a number, the first included; restore puts the original stream
 * back after each test. The tests enter right, wrong and malformed codes, ask for a resend, change
 * the number through MobileActivity, and feed SMS Retriever broadcasts, then check the screen, the
 * local user and the service's own sign-in answer.
 */
package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.MobileActivity;
import com.elnetix.activities.MobileVerificationActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    static final String EMAIL = "new.driver@example.com";
    static final String PASSWORD = "Secret@1";
    static final String PHONE = "5551112233";
    /** The service's answer to signing in as a driver who has verified the phone but is not activated yet. */
    static final String AWAITING_ACTIVATION = "Your account is waiting for approval.";
    /**
     * Static and synchronized, as it outlives each test; listen empties it, so codes only ever
     * sees the current test's output.
     */
    private static final StringBuffer printed = new StringBuffer();
    /**
     * The stream that was in place before listen; null when none is redirected, which keeps
     * restoreOutput harmless when called twice.
     */
    private static PrintStream console;
    private MobileVerificationActivity verification;

    @Before
    public void unverifiedDriverSignsIn() throws Exception {
        Host.server();
        listen();
        addUnverifiedDriver();
        verification = (MobileVerificationActivity) Host.signIn(EMAIL, PASSWORD);
        // the code of the registration, then the one the screen asks for on opening, whose answer closes the progress
        assertTrue(Host.until(() -> codes(PHONE).size() == 2 && !CustomDialog.getInstance().isDialogShowing()));
    }

    @After
    public void restore() {
        restoreOutput();
        // The app's one dialog is a static: close it before the next test's app starts.
        CustomDialog.getInstance().hide();
    }

    @Test
    public void sentCodeVerifiesThePhoneAndOpensHome() throws Exception {
        enterCode(codes(PHONE).get(1));
        assertEquals(HomEatsActivity.class, Host.nextScreen(verification).getClass());
        // Verification must show both locally and in the service's sign-in answer.
        assertTrue(CustomerDetailsSerializer.getCurrentLoginUser().isVerified());
        assertEquals(AWAITING_ACTIVATION, signInOnServer(EMAIL).getString("message"));
    }

    @Test
    public void wrongOrMalformedCodeIsRefused() {
        // An empty code is refused on the screen: no progress dialog means no request was sent.
        enterCode("");
        assertFalse(CustomDialog.getInstance().isDialogShowing());
        assertTrue(Host.snackbarShows(verification, Utils.getAppKeyValue(verification, R.string.errorMsgEnterOtp)));
        // Three digits are refused as a malformed code, again with no request sent.
        enterCode("123");
        assertFalse(CustomDialog.getInstance().isDialogShowing());
        assertTrue(Host.snackbarShows(verification, Utils.getAppKeyValue(verification, R.string.errorMsgValidEnterOtp)));
        // A well-formed but wrong code: the sent code plus one, wrapped to four digits, e.g. 0999
        // gives 1000 and 9999 gives 0000, so it passes the length check and is refused by the
        // service.
        enterCode(String.format(Locale.ROOT, "%04d", (Integer.parseInt(codes(PHONE).get(1)) + 1) % 10000));
        assertTrue(Host.snackbarShows(verification, "The verification code is not correct."));
        assertFalse(CustomerDetailsSerializer.getCurrentLoginUser().isVerified());
        // No next screen may have been started after the refusals.
        assertNull(shadowOf(verification).getNextStartedActivity());
    }

    @Test
    public void resendSendsAnotherCode() {
        verification.findViewById(R.id.tvResendCode).performClick();
        // A third code, after the registration code and the one sent on opening.
        assertTrue(Host.until(() -> codes(PHONE).size() == 3));
        assertTrue(Host.snackbarShows(verification, Utils.getAppKeyValue(verification, R.string.successMsgResendCode)));
    }

    @Test
    public void changedNumberGetsTheCode() throws Exception {
        verification.findViewById(R.id.tvChangePhoneNo).performClick();
        // The intent the screen started is used to build MobileActivity and later to return its
        // result.
        Intent request = shadowOf(verification).getNextStartedActivity();
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class, request).setup().get();
        // A number that is too short and one with a "+" prefix are both refused before any
        // request.
        for (String invalid : new String[]{"12345", "+905559998877"}) {
            submitPhone(mobile, invalid);
            assertFalse(CustomDialog.getInstance().isDialogShowing());
            assertTrue(Host.snackbarShows(mobile, Utils.getAppKeyValue(mobile, R.string.errorMsgValidPhone)));
        }
        // A number the service already holds for another driver is refused by the service.
        submitPhone(mobile, "5321234567");
        assertTrue(Host.snackbarShows(mobile, "This phone number is already registered."));
        submitPhone(mobile, "5559998877");
        assertTrue(Host.until(mobile::isFinishing));
        // The screen finishes with result code 100, which is handed back to the verification
        // screen below.
        assertEquals(100, shadowOf(mobile).getResultCode());
        assertEquals("5559998877", CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
        // On the returned result the verification screen asks for a code to the new number, the
        // first code that number gets.
        shadowOf(verification).receiveResult(request, shadowOf(mobile).getResultCode(), shadowOf(mobile).getResultIntent());
        assertTrue(Host.until(() -> codes("5559998877").size() == 1));
        enterCode(codes("5559998877").get(0));
        assertEquals(HomEatsActivity.class, Host.nextScreen(verification).getClass());
        assertEquals(AWAITING_ACTIVATION, signInOnServer("5559998877").getString("message"));
    }

    @Test
    public void smsRetrieverFillsTheCode() {
        // The service's SMS names the app as its home screen does, and ends with the app's hash.
        String app = HomEatsActivity.class.getSimpleName().replace("Activity", "").toLowerCase(Locale.ROOT);
        String hash = PrefHelper.getInstance().getString(PrefHelper.KEY_APP_SIGNATURE, "");
        TextView field = verification.findViewById(R.id.evOtp);
        retrieved("<#> Your code is 4821\n" + hash);
        // A message that does not name the app leaves the field empty.
        assertEquals("", field.getText().toString());
        retrieved("<#> Your " + app + " code is 4821\n" + hash);
        assertEquals("4821", field.getText().toString());
        // A later message replaces the earlier code in the field.
        retrieved("<#> Your " + app + " code is 1357\n" + hash);
        assertEquals("1357", field.getText().toString());
        // A hash is Base64 and may hold "+": it is taken out as plain text.
        PrefHelper.getInstance().setString(PrefHelper.KEY_APP_SIGNATURE, "+Xq3/7Bz9kL");
        retrieved("<#> Your " + app + " code is 2468\n+Xq3/7Bz9kL");
        assertEquals("2468", field.getText().toString());
    }

    /** Does Google Play services' part: the SMS Retriever's broadcast with the received message. */
    private void retrieved(String message) {
        // A SUCCESS status and the message text are the two extras the receiver is given.
        verification.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        Host.run(100);
    }

    private static void submitPhone(MobileActivity mobile, String phone) {
        ((TextView) mobile.findViewById(R.id.evPhone)).setText(phone);
        mobile.findViewById(R.id.tvPhoneSubmit).performClick();
    }

    private void enterCode(String code) {
        ((TextView) verification.findViewById(R.id.evOtp)).setText(code);
        verification.findViewById(R.id.tvOtpSubmit).performClick();
    }

    /** Copies what the stand-in prints (its SMS and mail gateways write to stdout) for the test to read. */
    static void listen() {
        // The original stream is kept so output still reaches the console and can be restored.
        PrintStream original = System.out;
        console = original;
        printed.setLength(0);
        // Every write goes to the original stream and into the buffer; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // A single byte goes through the array write, so both targets see it.
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                original.write(b, off, len);
                printed.append(new String(b, off, len, StandardCharsets.UTF_8));
            }
        }, true));
    }

    static void restoreOutput() {
        if (console != null) {
            System.setOut(console);
            console = null;
        }
    }

    /** Every value printed after the prefix, in order (e.g. the codes of "SMS to PHONE: "). */
    static List<String> printedAfter(String prefix) {
        List<String> values = new ArrayList<>();
        // Pattern.quote makes characters in the prefix literal; the value runs to the next
        // whitespace, so "SMS to PHONE: 4821\n" yields "4821".
        Matcher matcher = Pattern.compile(Pattern.quote(prefix) + "(\\S+)").matcher(printed);
        while (matcher.find()) {
            values.add(matcher.group(1));
        }
        return values;
    }

    static List<String> codes(String phone) {
        // Codes in send order; index 0 is the oldest for that number.
        return printedAfter("SMS to " + phone + ": ");
    }

    /** A new driver, created on the service directly; the service sends the first code. */
    static void addUnverifiedDriver() throws Exception {
        // Added directly through the service, which must answer with status 1.
        assertEquals(1, Host.call("AddDriver", "{\"name\":\"Ali Veli\",\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD
                + "\",\"phone\":\"" + PHONE + "\",\"countryId\":1}").getInt("status"));
    }

    static JSONObject signInOnServer(String user) throws Exception {
        // The user goes in the email field, and is also given a phone number in
        // changedNumberGetsTheCode.
        return Host.call("LoginVerification", "{\"email\":\"" + user + "\",\"password\":\"" + PASSWORD + "\"}");
    }
}
