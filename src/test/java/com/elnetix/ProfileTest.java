/*
 * Opens the profile from the drawer and checks what editing, picking files and saving do on screen
 * and on the service. Each test starts from Drawer.home and the profile fragment; selections go
 * through Drawer helpers, file choices through answerPicker with files that file makes at an exact
 * size, and the service's copy of the driver is read back through serverDriver. The tests cover a
 * full successful edit, field checks that stop the save, refused picks and server errors, and an
 * upload answer that arrives after an unrelated tap.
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
import com.elnetix.fragment.ProfileFragment;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.Constants;
import com.elnetix.utils.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private HomEatsActivity home;

    @Before
    public void openProfile() {
        home = Drawer.home();
        assertTrue(Drawer.open(home, R.id.layProfile) instanceof ProfileFragment);
    }

    @Test
    public void driverEditsUploadsAndSavesProfile() throws Exception {
        assertEquals("Emre Kaya", text(R.id.evName));
        assertEquals("Motorcycle", text(R.id.tvVehicleType));
        Drawer.click(home, R.id.tvState);
        Drawer.pick(null, "Ankara");
        Drawer.click(home, R.id.tvCity);
        Drawer.pick(null, "Çankaya");
        // Choosing the city must have sent the city broadcast through the application.
        assertTrue(shadowOf(home.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> Constants.CITY_BROADCAST.equals(intent.getAction())));
        Drawer.click(home, R.id.tvVehicleType);
        Drawer.pick(home.findViewById(R.id.frameBottom), "Car");
        Drawer.click(home, R.id.tvDrivingLicenceExpirationDate);
        DatePickerDialog picker = (DatePickerDialog) home.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month argument counts from zero, so 4 shows as 5 in the field.
        picker.onDayOfMonthSelected(2029, 4, 20);
        // The change only applies after the picker's OK button is tapped.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Host.run(300);
        assertEquals("20/5/2029", text(R.id.tvDrivingLicenceExpirationDate));

        Drawer.click(home, R.id.tvEndorsementChoose);
        answerPicker(file("endorsement.pdf", 2048));
        // Offline, the upload is sent on Retry.
        Host.online(false);
        Drawer.click(home, R.id.tvEndorsementUpload);
        Host.online(true);
        Drawer.find(Drawer.dialogView(), R.id.tvYes, null).performClick();
        // The document upload succeeds once retried while online.
        assertTrue(Host.snackbarShows(home, message(R.string.successMsgDocument)));
        Drawer.click(home, R.id.ivProfile);
        answerPicker(file("face.png", 1024));
        assertTrue(Host.snackbarShows(home, message(R.string.successMsgImage)));

        Drawer.type(home, R.id.evName, "Emre Can Kaya");
        Drawer.click(home, R.id.tvProfileSubmit);
        assertTrue(Host.snackbarShows(home, message(R.string.successMsgProfileUpdate)));
        // A successful save leaves the profile screen.
        assertFalse(Host.fragment(home) instanceof ProfileFragment);
        assertEquals("Emre Can Kaya", CustomerDetailsSerializer.getCurrentLoginUser().getName());

        JSONObject driver = serverDriver();
        assertEquals("Emre Can Kaya", driver.getString("name"));
        assertEquals(2, driver.getInt("stateId"));
        assertEquals(4, driver.getInt("cityId"));
        assertEquals(22, driver.getInt("vehicleType"));
        assertEquals("20/5/2029", driver.getString("licenseExpirationDate"));
        // The stored endorsement has the same 2048 bytes as the chosen file.
        assertEquals(2048, Host.get(driver.getString("endorsement")).length());
        assertTrue(driver.getString("ProfilePhoto").endsWith("face.png"));
    }

    @Test
    public void eachFieldShowsItsMessageAndNothingIsSent() throws Exception {
        // A name of only a space is refused like an empty one.
        Drawer.type(home, R.id.evName, " ");
        Drawer.click(home, R.id.tvProfileSubmit);
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgName)));
        Drawer.type(home, R.id.evName, "Emre Kaya");
        // A phone that is too short is refused before the plate check is reached.
        Drawer.type(home, R.id.evPhone, "+905321");
        Drawer.click(home, R.id.tvProfileSubmit);
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgValidPhone)));
        Drawer.type(home, R.id.evPhone, "5321234567");
        // The plate is cleared after a valid phone is restored, so only the plate message can
        // appear.
        Drawer.type(home, R.id.evPlateNo, "");
        Drawer.click(home, R.id.tvProfileSubmit);
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgEnterPlateNo)));

        // A new country drops the state and city: the city cannot be chosen before a state.
        Drawer.click(home, R.id.tvCountry);
        Drawer.pick(null, "United Kingdom");
        assertEquals("", text(R.id.tvState) + text(R.id.tvCity));
        Drawer.click(home, R.id.tvCity);
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgSelectState)));
        Drawer.click(home, R.id.tvProfileSubmit);
        // The save is blocked: the screen stays and the service still holds the first country.
        assertTrue(Host.fragment(home) instanceof ProfileFragment);
        assertEquals(1, serverDriver().getInt("countryId"));
    }

    @Test
    public void refusedPicksAndServerErrorsAreShown() throws Exception {
        Drawer.click(home, R.id.tvEndorsementChoose);
        // One byte over 10 MiB for a document and one byte over 5 MiB for a national ID image,
        // each refused with its own message.
        answerPicker(file("big.pdf", 10 * 1024 * 1024 + 1));
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgDocumentSize)));
        // A refused document leaves the upload button hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tvEndorsementUpload).getVisibility());
        Drawer.click(home, R.id.tvNationalIdChoose);
        answerPicker(file("big.png", 5 * 1024 * 1024 + 1));
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgNationalIdSize)));
        Drawer.click(home, R.id.tvNationalIdChoose);
        // A URI no provider serves is refused as an unreadable image.
        answerPicker(Uri.parse("content://nowhere/none.png"));
        assertTrue(Host.snackbarShows(home, message(R.string.errorMsgPickImage)));
        // The service still holds the seeded image; replaceAll drops everything up to the last
        // slash.
        assertEquals("sample.png", serverDriver().getString("nationalIDImage").replaceAll(".*/", ""));

        // The second seed driver's phone: the server refuses it and the screen stays.
        Drawer.type(home, R.id.evPhone, "5329876543");
        Drawer.click(home, R.id.tvProfileSubmit);
        assertTrue(Host.snackbarShows(home, "This phone number is already registered."));
        assertTrue(Host.fragment(home) instanceof ProfileFragment);
        // After the refusal the service keeps the driver's original phone.
        assertEquals("5321234567", serverDriver().getString("phone"));
    }

    @Test
    public void photoAnswerAfterADateTapStillGoesToThePhoto() throws Exception {
        Drawer.click(home, R.id.ivProfile);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The picker's answer is delivered, then the date is tapped before the upload result is
        // processed.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("face.png", 1024))));
        // The national ID expiry date is tapped before the upload's answer arrives.
        home.findViewById(R.id.tvNationalIdExpirationDate).performClick();
        assertTrue(Host.snackbarShows(home, message(R.string.successMsgImage)));
        CustomerDetailsSerializer driver = CustomerDetailsSerializer.getCurrentLoginUser();
        // The upload result goes to the profile photo, while the national ID image stays the
        // seeded one.
        assertTrue(driver.getProfilePhoto().endsWith("face.png"));
        assertEquals("sample.png", driver.getNationalIDImage().replaceAll(".*/", ""));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private String message(int id) {
        return Utils.getAppKeyValue(home, id);
    }

    /** Answers the picker the screen opened with the file, as the system's picker would. */
    private void answerPicker(Object picked) {
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Accepts a File or a Uri; any other type fails with a ClassCastException.
        Uri uri = picked instanceof File ? Uri.fromFile((File) picked) : (Uri) picked;
        // Answers the most recent picker request with RESULT_OK and the file's URI as data.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Host.run(300);
    }

    private static File file(String name, long size) throws Exception {
        // A new temporary directory per call, so files with the same name never collide.
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly the requested size without writing data.
            out.setLength(size);
        }
        return file;
    }

    /** The driver as the stand-in holds it now. */
    private static JSONObject serverDriver() throws Exception {
        // Reads the driver back as userInfo in the CheckAppVersion answer for customer 1.
        return Host.call("CheckAppVersion", new JSONObject().put("appVersion", 23).put("customerId", 1).toString())
                .getJSONObject("result").getJSONObject("userInfo");
    }
}
