/*
 * Shows and edits the logged-in driver's profile. On creation it loads cached vehicle-type entries
 * and the cached country list from preferences, then fills the name, contact, location, vehicle
 * and document fields from the current login user. Taps arrive through onClickEvent, which opens
 * the country, state and city pickers, a vehicle-type bottom sheet, a date picker and gallery or
 * document pickers; state and city lists are fetched from the server when the cached list belongs
 * to another parent. Picked files are size-checked in onActivityResult and uploaded one at a time,
 * and OnSuccess writes the returned server path into the login user and saves it to preferences.
 * The shared fileType field decides which document a pick, upload or date belongs to, so each
 * click handler sets it before opening a picker, and submitting runs checkValidation, which copies
 * the form into the str* fields that getMapObject then sends.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.adapter.ContactUsAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragProfileBinding;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.QuestionList;
import com.elnetix.service.AllCountryListIntentService;
import com.elnetix.utils.ImageRealPathUtils;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * The type Profile fragment.
 */
public class ProfileFragment extends GlobalFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Issues the update-profile and upload calls; their results are read back through the static
     * CustomerDetailsSerializer accessors, not through this instance.
     */
    private CustomerDetailsSerializer customerDetailsSerializer;

    /**
     * Issues the state and city list calls; OnSuccess replaces it with the static
     * CountrySerializer.getCountrySerializer() instance, which holds the fetched lists.
     */
    private CountrySerializer countrySerializer;

    /**
     * Created in onCreateView; every other method reaches the views through it, so none of them
     * may run before onCreateView.
     */
    private FragProfileBinding profileBinding;
    /**
     * Kept between openings and set back to null after a date is set or the dialog is cancelled,
     * so the next opening builds a new dialog instead of re-initialising the old one.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Each code is used both for startActivityForResult and for the matching permission request,
     * so onRequestPermissionsResult can reopen the same picker once access is granted.
     */
    private static final int RC_GALLERY = 1001, RC_DOCUMENT = 1003;


    /**
     * The str* values are captured from the form by checkValidation and read by getMapObject. The
     * *Path values hold local files that were picked but not yet uploaded; OnSuccess resets each
     * one to empty after its upload succeeds, which also keeps an Upload tap from resending it.
     */
    private String strName = "", strPhone = "", strStreetName = "", strBuildingNo = "", strNationalIdNo = "", strNationalIdDate = "",
            strLicenceNo = "", strLicenceDate = "", nationalIdPath = "", strPlateNo = "", strOtherCity = "", drivingLicencePath = "",
            profilePath = "", endorsementDocumentPath = "";

    /**
     * Replaced wholesale by getCountryList from the cached JSON; it stays empty until a cache
     * exists.
     */
    private List<CountrySerializer.CountryList> listCountry = new ArrayList<>();
    /**
     * The countryId of the first entry tells the state tap whether these states belong to the
     * currently selected country.
     */
    private List<CountrySerializer.StateList> listState = new ArrayList<>();
    /**
     * The stateId of the first entry tells the city tap whether these cities belong to the
     * currently selected state.
     */
    private List<CountrySerializer.CityList> listCity = new ArrayList<>();
    /**
     * Filled once in onCreate from the cached question list and never cleared, so it feeds both
     * setUploadDetails and the vehicle-type sheet.
     */
    private List<QuestionList> listVehicle = new ArrayList<>();

    // fileType: 1 national id, 2 driving licence, 3 profile image, 4 endorsement document
    private int countryId = 0, stateId = 0, cityId = 0, fileType = 1, vehicleId = 0;
    // fileType of the upload in flight; its answer goes to that document whatever is tapped meanwhile
    private int uploadFileType = 1;


    /**
     * Get Instance of Profile Fragment object.
     *
     * @return ProfileFragment frag object.
     */
    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    /**
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        customerDetailsSerializer = new CustomerDetailsSerializer();
        countrySerializer = new CountrySerializer();
        // The vehicle list is built here, before onActivityCreated, because setUploadDetails looks
        // up the saved vehicle type in it.
        getVehicleList();
    }

    /**
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.frag_profile, container, false);
        return profileBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        // Runs before setBasicDetails: it preselects the country matching the device, and
        // setBasicDetails then overwrites countryId and the label with the login user's saved
        // country, so a saved country always wins over the detected one.
        getCountryList();
        Utils.setupOutSideTouchHideKeyboard(profileBinding.lbRegister);
        setFontText();
        // Must run after getCountryList, because its final loop needs listCountry filled in order
        // to show the ISD code for the saved country.
        setBasicDetails();
        setLocationDetails();
        setUploadDetails();
    }

    private void getVehicleList() {
        // When no cached list exists, listVehicle stays empty and nothing is fetched here, so the
        // vehicle-type sheet opens with no rows.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""))) {
            List<QuestionList> questionLists = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""),
                    new TypeToken<ArrayList<QuestionList>>() {
                    }.getType());
            for (int i = 0; i < questionLists.size(); i++) {
                QuestionList questionList = questionLists.get(i);
                // Only entries whose queType is 4 are kept as vehicle types; every other entry is
                // ignored.
                if (questionList.getQueType() == 4) {
                    listVehicle.add(questionList);
                }
            }
        }
    }

    /**
     * Get country list
     */
    private void getCountryList() {
        // With cached JSON present, the list is parsed, sorted and a country is preselected;
        // otherwise AllCountryListIntentService is started and listCountry keeps its old contents.
        // A later tap on tvCountry with an empty list calls this method again to retry from the
        // cache.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, ""))) {
            listCountry = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, ""),
                    new TypeToken<ArrayList<CountrySerializer.CountryList>>() {
                    }.getType());

            // String.compareTo is case-sensitive, so a name starting with a lower-case letter
            // sorts after every upper-case one; for example "albania" would come after "Zimbabwe".
            Collections.sort(listCountry, new Comparator<CountrySerializer.CountryList>() {
                public int compare(CountrySerializer.CountryList v1, CountrySerializer.CountryList v2) {
                    return v1.getCountryName().compareTo(v2.getCountryName());
                }
            });

            if (listCountry != null && listCountry.size() > 0) {
                String strCountryCode;
                // The code from Utils.getPhoneCountry is preferred, and Utils.getLocalCountry is
                // used only when that code is empty.
                if (!TextUtils.isEmpty(Utils.getPhoneCountry())) {
                    strCountryCode = Utils.getPhoneCountry();
                } else {
                    strCountryCode = Utils.getLocalCountry();
                }
                if (!TextUtils.isEmpty(strCountryCode)) {
                    for (int i = 0; i < listCountry.size(); i++) {
                        CountrySerializer.CountryList countryList = listCountry.get(i);
                        // Both codes are upper-cased, so "in" matches "IN". The loop does not stop
                        // at the first match, so if several entries share a code the last one is
                        // applied.
                        if (countryList.getCountryCode().toUpperCase().equals(strCountryCode.toUpperCase())) {
                            setCountryName(countryList);
                        }
                    }
                }
            }
        } else {
            getActivity().startService(new Intent(getActivity(), AllCountryListIntentService.class));
        }
    }

    /**
     * Sets countryId and the visible name but leaves tvCountry's tag untouched; the state tap and
     * checkValidation read the tag, not countryId.
     */
    private void setCountryName(CountrySerializer.CountryList countryList) {
        countryId = countryList.getCountryId();
        profileBinding.tvCountry.setText(countryList.getCountryName());
        // Whether the code label is shown depends on the country code being non-empty, but the
        // text shown is the ISD code.
        if (!TextUtils.isEmpty(countryList.getCountryCode())) {
            profileBinding.tvCountryCode.setVisibility(View.VISIBLE);
            profileBinding.tvCountryCode.setText(countryList.getISDCode());
        } else {
            profileBinding.tvCountryCode.setVisibility(View.GONE);
        }
    }

    /**
     * The picker always opens on today's date, not on the field's current value. The chosen date
     * reaches onDateSet, which uses fileType to pick the field it fills.
     */
    private void openCalendarFragment() {
        Calendar cal = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(ProfileFragment.this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(ProfileFragment.this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.setOnDateSetListener(this);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorAccent));
        // Cancelling drops the dialog reference, so the next opening goes through newInstance
        // again.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                datePickerDialog = null;
            }
        });
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Set basic details
     */
    private void setBasicDetails() {
        // Glide shows the default profile drawable both while the stored photo loads and when
        // loading fails.
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getProfilePhoto())) {
            Glide.with(parent)
                    .load(CustomerDetailsSerializer.getCurrentLoginUser().getProfilePhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_profile_image)
                            .error(R.drawable.ic_profile_image))
                    .into(profileBinding.ivProfile);
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getName())) {
            profileBinding.evName.setText(CustomerDetailsSerializer.getCurrentLoginUser().getName());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getEmail())) {
            profileBinding.evUsername.setText(CustomerDetailsSerializer.getCurrentLoginUser().getEmail());
        }

        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getCountryName())) {
            profileBinding.tvCountry.setText(CustomerDetailsSerializer.getCurrentLoginUser().getCountryName());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getStateName())) {
            profileBinding.tvState.setText(CustomerDetailsSerializer.getCurrentLoginUser().getStateName());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getCityName())) {
            profileBinding.tvCity.setText(CustomerDetailsSerializer.getCurrentLoginUser().getCityName());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getPhone())) {
            profileBinding.evPhone.setText(CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
        }
        // Each id is copied into the field and also into the matching view's tag. The tags are
        // what the pickers and checkValidation read later, and a null tag means "not chosen"; a
        // stored id of 0 still gives a non-null tag, so it counts as chosen.
        countryId = CustomerDetailsSerializer.getCurrentLoginUser().getCountryId();
        stateId = CustomerDetailsSerializer.getCurrentLoginUser().getStateId();
        cityId = CustomerDetailsSerializer.getCurrentLoginUser().getCityId();
        profileBinding.tvCountry.setTag(countryId);
        profileBinding.tvState.setTag(stateId);
        profileBinding.tvCity.setTag(cityId);

        // Looks the saved country up again to apply its ISD code through setCountryName; if no
        // entry has that id, only the name set above is shown.
        if (listCountry != null && listCountry.size() > 0 && countryId > 0) {
            for (int i = 0; i < listCountry.size(); i++) {
                CountrySerializer.CountryList countryList = listCountry.get(i);
                if (countryList.getCountryId() == countryId) {
                    setCountryName(countryList);
                }
            }
        }
    }

    /**
     * Does nothing while the city label is empty. A tag of -1 shows the free-text city input; any
     * other tag, including a missing one read as 0, hides it and clears the typed text and
     * strOtherCity.
     */
    public void updateCityValue() {
        if (!TextUtils.isEmpty(profileBinding.tvCity.getText().toString())) {
            int cityId = 0;
            if (profileBinding.tvCity.getTag() != null) {
                cityId = (int) profileBinding.tvCity.getTag();
            }

            if (cityId == -1) {
                profileBinding.lnOtherCity.setVisibility(View.VISIBLE);
                profileBinding.viewOtherCity.setVisibility(View.VISIBLE);
            } else {
                profileBinding.lnOtherCity.setVisibility(View.GONE);
                profileBinding.viewOtherCity.setVisibility(View.GONE);
                profileBinding.evOtherCity.setText("");
                strOtherCity = "";
            }
        }
    }

    private void setLocationDetails() {
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getStreetName())) {
            profileBinding.registerLocation.evStreetName.setText(CustomerDetailsSerializer.getCurrentLoginUser().getStreetName());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getBuildingName())) {
            profileBinding.registerLocation.evBuildingNo.setText(CustomerDetailsSerializer.getCurrentLoginUser().getBuildingName());
        }
    }

    private void setUploadDetails() {
        // vehicleId is taken from the login user even when no entry matches it, in which case the
        // field keeps its hint text; the search stops at the first entry whose questionId matches.
        vehicleId = CustomerDetailsSerializer.getCurrentLoginUser().getVehicleType();
        for (int i = 0; i < listVehicle.size(); i++) {
            if (listVehicle.get(i).getQuestionId() == vehicleId) {
                profileBinding.registerUpload.tvVehicleType.setText(listVehicle.get(i).getQuestion());
                break;
            }
        }

        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getVehicleNo())) {
            profileBinding.registerUpload.evPlateNo.setText(CustomerDetailsSerializer.getCurrentLoginUser().getVehicleNo());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDNumber())) {
            profileBinding.registerUpload.evNationalIdNo.setText(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDNumber());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDExpirationDate())) {
            profileBinding.registerUpload.tvNationalIdExpirationDate.setText(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDExpirationDate());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseNumber())) {
            profileBinding.registerUpload.evDrivingLicenceNo.setText(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseNumber());
        }
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseExpirationDate())) {
            profileBinding.registerUpload.tvDrivingLicenceExpirationDate.setText(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseExpirationDate());
        }
    }

    /**
     * Builds the update-profile request body. It reads the str* fields and ids that
     * checkValidation sets, so it is only meaningful after checkValidation returned true. The
     * address and areaName keys are always sent empty, deviceType is always 2, and latitude and
     * longitude are sent as strings from preferences, defaulting to "0". If a put throws, the
     * exception is logged and the partly filled object is still returned.
     */
    private JSONObject getMapObject() {

        JSONObject object = new JSONObject();
        try {
            object.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            object.put("name", strName);
            object.put("email", CustomerDetailsSerializer.getCurrentLoginUser().getEmail());
            object.put("countryId", countryId);
            object.put("stateId", stateId);
            object.put("cityId", cityId);
            object.put("cityName", strOtherCity);
            object.put("phone", strPhone);
            object.put("streetName", strStreetName);
            object.put("buildingName", strBuildingNo);
            object.put("address", "");
            object.put("areaName", "");
            object.put("nationalIDNumber", strNationalIdNo);
            object.put("nationalIDExpirationDate", strNationalIdDate);
            object.put("licenseNumber", strLicenceNo);
            object.put("licenseExpirationDate", strLicenceDate);
            object.put("vehicleType", vehicleId);
            object.put("vehicleNo", strPlateNo);
            object.put("latitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0"));
            object.put("longitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0"));
            object.put("deviceType", 2);
            object.put("deviceToken", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Request body for the state list call: only the currently selected countryId.
     */
    private JSONObject getStateObject() {

        JSONObject object = new JSONObject();
        try {
            object.put("countryId", countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Request body for the city list call: only the currently selected stateId.
     */
    private JSONObject getCityObject() {

        JSONObject object = new JSONObject();
        try {
            object.put("stateId", stateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * When offline, the alert carries RequestCode.STATE_LIST, so its Retry button comes back
     * through onRetryRequest and calls this method again.
     */
    private void callStateListAPI() {
        if (Utils.checkInternetConnection()) {
            countrySerializer.callStateListAPI(parent, this, true, getStateObject(), "getAllState");
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.STATE_LIST, this);
        }
    }

    /**
     * Same pattern as callStateListAPI, with RequestCode.CITY_LIST for the retry.
     */
    private void callCityListAPI() {
        if (Utils.checkInternetConnection()) {
            countrySerializer.callCityListAPI(parent, this, true, getCityObject(), "getAllCity");
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.CITY_LIST, this);
        }
    }

    /**
     * The null tag marks the state as unset, which is what the city tap checks before it allows a
     * city to be picked.
     */
    private void clearStateValue() {
        profileBinding.tvState.setText("");
        profileBinding.tvState.setTag(null);
        profileBinding.tvState.setHint(Utils.getAppKeyValue(parent, R.string.lblState));
    }

    /**
     * The null tag marks the city as unset; checkValidation then reads cityId as 0.
     */
    private void clearCityValue() {
        profileBinding.tvCity.setText("");
        profileBinding.tvCity.setTag(null);
        profileBinding.tvCity.setHint(Utils.getAppKeyValue(parent, R.string.lblCity));
    }

    /**
     * When offline, the alert's Retry comes back as UPDATE_PROFILE and rebuilds the body from the
     * str* values already captured.
     */
    private void callUpdateProfileAPI() {
        if (Utils.checkInternetConnection()) {
            customerDetailsSerializer.callUpdateProfileAPI(parent, this, true, getMapObject(), "updateDriverProfileV2");
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.UPDATE_PROFILE, this);
        }
    }

    /**
     * Picks the pending local path for the current fileType; any value outside 1 to 4 leaves the
     * path empty.
     */
    private void callUploadFileAPI() {
        String filePath = "";
        switch (fileType) {
            case 1:
                filePath = nationalIdPath;
                break;
            case 2:
                filePath = drivingLicencePath;
                break;
            case 3:
                filePath = profilePath;
                break;
            case 4:
                filePath = endorsementDocumentPath;
                break;
        }
        if (Utils.checkInternetConnection()) {
            // uploadFileType is recorded only when the request is actually sent. On the offline
            // path nothing is recorded, and a retry calls this method again with whatever fileType
            // holds at that moment.
            uploadFileType = fileType;
            customerDetailsSerializer.uploadFile(parent, this, fileType, filePath);
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.UPDATE_DRIVER_DOCUMENT, this);
        }
    }

    /**
     * Set font text.
     */
    private void setFontText() {
        // Every label and hint comes from Utils.getAppKeyValue rather than straight from the
        // string resources.
        profileBinding.tvProfile.setText(Utils.getAppKeyValue(parent, R.string.lblProfile));
        profileBinding.evName.setHint(Utils.getAppKeyValue(parent, R.string.lblName));
        profileBinding.evPhone.setHint(Utils.getAppKeyValue(parent, R.string.lblPhoneNo));
        profileBinding.tvCountry.setHint(Utils.getAppKeyValue(parent, R.string.lblCountry));
        profileBinding.tvState.setHint(Utils.getAppKeyValue(parent, R.string.lblState));
        profileBinding.tvCity.setHint(Utils.getAppKeyValue(parent, R.string.lblCity));
        profileBinding.evOtherCity.setHint(Utils.getAppKeyValue(parent, R.string.lblCity));
        profileBinding.registerLocation.evStreetName.setHint(Utils.getAppKeyValue(parent, R.string.lblStreetName));
        profileBinding.registerLocation.evBuildingNo.setHint(Utils.getAppKeyValue(parent, R.string.lblBuildingNo));
        profileBinding.registerUpload.tvLblNationalId.setText(Utils.getAppKeyValue(parent, R.string.lblNationalId));
        profileBinding.registerUpload.tvNationalIdChoose.setText(Utils.getAppKeyValue(parent, R.string.lblChooseFile));
        profileBinding.registerUpload.tvNationalIdUpload.setText(Utils.getAppKeyValue(parent, R.string.lblUpload));
        profileBinding.registerUpload.tvNationalIdView.setText(Utils.getAppKeyValue(parent, R.string.lblView));
        profileBinding.registerUpload.evNationalIdNo.setHint(Utils.getAppKeyValue(parent, R.string.lblNationalIdNo));
        profileBinding.registerUpload.tvNationalIdExpirationDate.setHint(Utils.getAppKeyValue(parent, R.string.lblNationalIdExpirationDate));

        profileBinding.registerUpload.tvLblDrivingLicence.setText(Utils.getAppKeyValue(parent, R.string.lblDrivingLicence));
        profileBinding.registerUpload.tvDrivingLicenceChoose.setText(Utils.getAppKeyValue(parent, R.string.lblChooseFile));
        profileBinding.registerUpload.tvDrivingLicenceUpload.setText(Utils.getAppKeyValue(parent, R.string.lblUpload));
        profileBinding.registerUpload.tvDrivingLicenceView.setText(Utils.getAppKeyValue(parent, R.string.lblView));
        profileBinding.registerUpload.evDrivingLicenceNo.setHint(Utils.getAppKeyValue(parent, R.string.lblDrivingLicenceNo));
        profileBinding.registerUpload.tvDrivingLicenceExpirationDate.setHint(Utils.getAppKeyValue(parent, R.string.lblDrivingLicenceExpirationDate));
        profileBinding.registerUpload.tvVehicleType.setHint(Utils.getAppKeyValue(parent, R.string.lblSelectVehicleType));
        profileBinding.registerUpload.evPlateNo.setHint(Utils.getAppKeyValue(parent, R.string.lblPlateNo));
        profileBinding.registerUpload.tvLblEndorsement.setText(Utils.getAppKeyValue(parent, R.string.lblEndorsement));
        profileBinding.registerUpload.tvEndorsementChoose.setText(Utils.getAppKeyValue(parent, R.string.lblChooseFile));
        profileBinding.registerUpload.tvEndorsementUpload.setText(Utils.getAppKeyValue(parent, R.string.lblUpload));
        profileBinding.registerUpload.tvEndorsementView.setText(Utils.getAppKeyValue(parent, R.string.lblView));

        profileBinding.tvProfileSubmit.setText(Utils.getAppKeyValue(parent, R.string.lblUpdate));

        // All upload buttons start hidden; onActivityResult shows one only after a file within the
        // size limit has been picked for that document.
        profileBinding.registerUpload.tvNationalIdUpload.setVisibility(View.GONE);
        profileBinding.registerUpload.tvDrivingLicenceUpload.setVisibility(View.GONE);
        profileBinding.registerUpload.tvEndorsementUpload.setVisibility(View.GONE);

        // A View button is hidden when the login user has no stored server file for that document.
        if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDImage())) {
            profileBinding.registerUpload.tvNationalIdView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseImage())) {
            profileBinding.registerUpload.tvDrivingLicenceView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getEndorsement())) {
            profileBinding.registerUpload.tvEndorsementView.setVisibility(View.GONE);
        }

        // The list sheet layout is reused for vehicle types, so its clear and apply actions are
        // hidden and its title is replaced.
        profileBinding.layoutLanguageList.tvDialogClearAll.setVisibility(View.GONE);
        profileBinding.layoutLanguageList.tvDialogApplyCuisine.setVisibility(View.GONE);
        profileBinding.layoutLanguageList.tvDialogAllCuisines.setText(Utils.getAppKeyValue(parent, R.string.lblVehicleType));
    }

    /**
     * Check validation boolean.
     *
     * @return true/false  valid data.
     */
    private boolean checkValidation() {
        // Every field is copied before any check runs, so the str* values hold the current form
        // text even when validation fails. Checks then run in order and only the first failing one
        // shows a message.
        strName = profileBinding.evName.getText().toString().trim();
        String strEmail = profileBinding.evUsername.getText().toString().trim();
        String strCountry = profileBinding.tvCountry.getText().toString().trim();
        String strState = profileBinding.tvState.getText().toString().trim();
        String strCity = profileBinding.tvCity.getText().toString().trim();
        strOtherCity = profileBinding.evOtherCity.getText().toString().trim();
        strPhone = profileBinding.evPhone.getText().toString().trim();
        strStreetName = profileBinding.registerLocation.evStreetName.getText().toString().trim();
        strBuildingNo = profileBinding.registerLocation.evBuildingNo.getText().toString().trim();

        strNationalIdNo = profileBinding.registerUpload.evNationalIdNo.getText().toString().trim();
        strNationalIdDate = profileBinding.registerUpload.tvNationalIdExpirationDate.getText().toString().trim();
        strLicenceNo = profileBinding.registerUpload.evDrivingLicenceNo.getText().toString().trim();
        strLicenceDate = profileBinding.registerUpload.tvDrivingLicenceExpirationDate.getText().toString().trim();
        String strVehicleType = profileBinding.registerUpload.tvVehicleType.getText().toString().trim();
        strPlateNo = profileBinding.registerUpload.evPlateNo.getText().toString().trim();

        // cityId comes from the city tag before the checks, because the other-city check below
        // depends on it; a tag of -1 makes a typed city name required.
        if (profileBinding.tvCity.getTag() != null) {
            cityId = (int) profileBinding.tvCity.getTag();
        } else {
            cityId = 0;
        }

        // The profile photo check uses the login user's stored server path, so a photo must have
        // been uploaded already, not just picked.
        if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getProfilePhoto())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectProfileImage), profileBinding.evName);
        } else if (TextUtils.isEmpty(strName)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgName), profileBinding.evName);
        } else if (TextUtils.isEmpty(strEmail)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEmailAddress), profileBinding.evUsername);
        } else if (ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidEmailAddress), profileBinding.evUsername);
        } else if (TextUtils.isEmpty(strCountry)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectCountry), profileBinding.tvCountry);
        } else if (TextUtils.isEmpty(strState)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectState), profileBinding.tvState);
        } else if (TextUtils.isEmpty(strCity)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectCity), profileBinding.tvCity);
        } else if (cityId == -1 && TextUtils.isEmpty(strOtherCity)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgCityName), profileBinding.evOtherCity);
        } else if (TextUtils.isEmpty(strPhone)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgPhone), profileBinding.evPhone);
        } else if (ValidationClass.checkMinLength(strPhone, 6) || strPhone.contains("+")) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidPhone), profileBinding.evPhone);
        } else if (TextUtils.isEmpty(strStreetName)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterStreetName), profileBinding.registerLocation.evStreetName);
        } else if (TextUtils.isEmpty(strBuildingNo)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterBuildingNo), profileBinding.registerLocation.evBuildingNo);
        } else if (TextUtils.isEmpty(strVehicleType)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectVehicleType), profileBinding.registerLocation.evBuildingNo);
        } else if (TextUtils.isEmpty(strPlateNo)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterPlateNo), profileBinding.registerUpload.evPlateNo);
        } else if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDImage())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectNationalId), profileBinding.registerUpload.evPlateNo);
        } else if (TextUtils.isEmpty(strNationalIdNo)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterNationalIdNo), profileBinding.registerUpload.evNationalIdNo);
        } else if (TextUtils.isEmpty(strNationalIdDate)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterNationalIdExpirationDate), profileBinding.registerUpload.evNationalIdNo);
        } else if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseImage())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectDrivingLicence), profileBinding.registerUpload.evNationalIdNo);
        } else if (TextUtils.isEmpty(strLicenceNo)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterDrivingLicenceNo), profileBinding.registerUpload.evDrivingLicenceNo);
        } else if (TextUtils.isEmpty(strLicenceDate)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterDrivingLicenceExpirationDate), profileBinding.registerUpload.evDrivingLicenceNo);
        } else if (TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getEndorsement())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectEndorsement), profileBinding.registerUpload.evDrivingLicenceNo);
        } else {
            // countryId and stateId are taken from the tags only once every check has passed; when
            // a tag is null the id is sent as 0.
            if (profileBinding.tvCountry.getTag() != null) {
                countryId = (int) profileBinding.tvCountry.getTag();
            } else {
                countryId = 0;
            }
            if (profileBinding.tvState.getTag() != null) {
                stateId = (int) profileBinding.tvState.getTag();
            } else {
                stateId = 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Show validation message.
     *
     * @param msg  the msg
     * @param view the view
     */
    private void showValidationMsg(String msg, View view) {
        // setFocusable only lets the view take focus; it does not move the focus or the cursor to
        // it.
        Utils.showSnackBar(profileBinding.lbRegister, msg);
        view.setFocusable(true);
    }

    private void setLayoutManager() {
        // A new LinearLayoutManager is set each time the vehicle-type sheet opens.
        profileBinding.layoutLanguageList.recyclerCuisineList.setLayoutManager(new LinearLayoutManager(parent));
    }

    /**
     * An existing adapter with rows is reused and given the list again; otherwise a new
     * ContactUsAdapter is attached. With no vehicle entries nothing is bound, so the sheet opens
     * empty.
     */
    private void setDataInAdapter() {
        if (listVehicle != null && listVehicle.size() > 0) {
            ContactUsAdapter contactUsAdapter = (ContactUsAdapter) profileBinding.layoutLanguageList.recyclerCuisineList.getAdapter();
            if (contactUsAdapter != null && contactUsAdapter.getItemCount() > 0) {
                contactUsAdapter.setData(listVehicle);
            } else {
                contactUsAdapter = new ContactUsAdapter(parent, listVehicle);
                profileBinding.layoutLanguageList.recyclerCuisineList.setAdapter(contactUsAdapter);
            }
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            // A tap on the dimmed background or on the cancel icon both slide the vehicle-type
            // sheet down.
            case R.id.fmBackGround:
            case R.id.ivCancelCuisine:
                Utils.slideToDown(parent, profileBinding.frameBottom, profileBinding.fmBackGround);
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;

            case R.id.ivProfile:
                // A gallery result with fileType 3 falls into the default branch of
                // onActivityResult, which uploads the profile image at once with no separate
                // Upload step.
                fileType = 3;
                openGalleryIntent();
                break;

            case R.id.tvVehicleType:
                setLayoutManager();
                setDataInAdapter();
                Utils.slideToAbove(parent, profileBinding.frameBottom, profileBinding.fmBackGround);
                break;

            case R.id.tvCountry:
                if (listCountry != null && listCountry.size() > 0) {
                    // State and city are cleared before the dialog opens, so a newly chosen
                    // country never keeps the previous state or city.
                    clearStateValue();
                    clearCityValue();
                    CustomDialog.getInstance().showCountryListDialog(parent, listCountry, profileBinding.tvCountry,profileBinding.tvCountryCode);
                } else {
                    // With no countries loaded, this retries reading the cache, or starts the
                    // country service when the cache is empty.
                    getCountryList();
                }
                break;
            case R.id.tvState:
                if (profileBinding.tvCountry.getTag() == null) {
                    showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectCountry), profileBinding.tvCountry);
                } else {
                    countryId = (int) profileBinding.tvCountry.getTag();
                    if (listState != null && listState.size() > 0) {
                        // The city is cleared on every state tap, even when the cached states are
                        // shown again.
                        clearCityValue();
                        // Cached states are reused only when they belong to the selected country.
                        // For example, if states were loaded for country 5 and the tag now holds
                        // 7, the state label and both lists are cleared and the states are fetched
                        // again.
                        if (listState.get(0).getCountryId() == countryId) {
                            CustomDialog.getInstance().showStateListDialog(parent, listState, profileBinding.tvState);
                        } else {
                            clearStateValue();
                            listState.clear();
                            listCity.clear();
                            callStateListAPI();
                        }
                    } else {
                        clearStateValue();
                        clearCityValue();
                        listState.clear();
                        listCity.clear();
                        callStateListAPI();
                    }
                }
                break;
            case R.id.tvCity:
                if (profileBinding.tvCountry.getTag() == null) {
                    showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectCountry), profileBinding.tvCountry);
                } else if (profileBinding.tvState.getTag() == null) {
                    showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectState), profileBinding.tvState);
                } else {
                    stateId = (int) profileBinding.tvState.getTag();
                    if (listCity != null && listCity.size() > 0) {
                        // Cached cities are reused only when the first entry's stateId equals the
                        // selected state; otherwise they are cleared and fetched again.
                        if (listCity.get(0).getStateId() == stateId) {
                            CustomDialog.getInstance().showCityListDialog(parent, listCity, profileBinding.tvCity);
                        } else {
                            clearCityValue();
                            listCity.clear();
                            callCityListAPI();
                        }
                    } else {
                        clearCityValue();
                        listCity.clear();
                        callCityListAPI();
                    }
                }
                break;

            case R.id.tvNationalIdChoose:
                // fileType 1 makes onActivityResult store the picked image as the national ID and
                // apply the 5 MiB message for it.
                fileType = 1;
                openGalleryIntent();
                break;
            case R.id.tvNationalIdUpload:
                // The upload is sent only when a national ID image has been picked and not yet
                // uploaded.
                if (!TextUtils.isEmpty(nationalIdPath)) {
                    fileType = 1;
                    callUploadFileAPI();
                }
                break;
            case R.id.tvNationalIdView:
                if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDImage())) {
                    new ImagePreviewDialog(parent, CustomerDetailsSerializer.getCurrentLoginUser().getNationalIDImage()).show();
                }
                break;
            case R.id.tvNationalIdExpirationDate:
                // fileType 1 makes onDateSet write the national ID expiry field; it also stays the
                // target for any later gallery result until another tap changes it.
                fileType = 1;
                openCalendarFragment();
                break;

            case R.id.tvDrivingLicenceChoose:
                fileType = 2;
                openGalleryIntent();
                break;
            case R.id.tvDrivingLicenceUpload:
                if (!TextUtils.isEmpty(drivingLicencePath)) {
                    fileType = 2;
                    callUploadFileAPI();
                }
                break;
            case R.id.tvDrivingLicenceView:
                if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getLicenseImage())) {
                    new ImagePreviewDialog(parent, CustomerDetailsSerializer.getCurrentLoginUser().getLicenseImage()).show();
                }
                break;
            case R.id.tvDrivingLicenceExpirationDate:
                // Any fileType other than 1 makes onDateSet write the licence expiry field.
                fileType = 2;
                openCalendarFragment();
                break;

            case R.id.tvEndorsementChoose:
                fileType = 4;
                // The document picker returns under RC_DOCUMENT, and onActivityResult always
                // stores that result as the endorsement, whatever fileType holds.
                openDocumentIntent();
                break;
            case R.id.tvEndorsementUpload:
                if (!TextUtils.isEmpty(endorsementDocumentPath)) {
                    fileType = 4;
                    callUploadFileAPI();
                }
                break;
            case R.id.tvEndorsementView:
                if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getEndorsement())) {
                    // The stored endorsement path is parsed as a Uri and handed to whichever app
                    // answers ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CustomerDetailsSerializer.getCurrentLoginUser().getEndorsement())));
                }
                break;

            case R.id.lnLanguageMain:
                // Each row of the vehicle-type sheet carries its QuestionList as the view tag. A
                // row with no tag or an empty question is ignored, and the sheet stays open.
                QuestionList questionList = (QuestionList) view.getTag();
                if (questionList != null && !TextUtils.isEmpty(questionList.getQuestion())) {
                    vehicleId = questionList.getQuestionId();
                    profileBinding.registerUpload.tvVehicleType.setText(questionList.getQuestion());
                    Utils.slideToDown(parent, profileBinding.frameBottom, profileBinding.fmBackGround);
                }
                break;
            case R.id.tvProfileSubmit:
                // The update call is made only after every validation check has passed.
                if (checkValidation()) {
                    callUpdateProfileAPI();
                }
                break;


        }
    }

    /**
     * Without storage read permission, the request uses RC_GALLERY, so a grant in
     * onRequestPermissionsResult reopens this picker. The picker is started through the parent
     * activity with the same code.
     */
    private void openGalleryIntent() {
        if (checkReadStorage()) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            parent.startActivityForResult(intent, RC_GALLERY);
        } else {
            ActivityCompat.requestPermissions(parent,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    RC_GALLERY);
        }
    }

    private void openDocumentIntent() {
        String[] mimetypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain",
                "application/pdf",
                "application/zip"};
        if (checkReadStorage()) {
            Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                chooseFile.setType("*/*");
                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            } else {
                StringBuilder mimeTypesStr = new StringBuilder();
                for (String mimeType : mimetypes) {
                    mimeTypesStr.append(mimeType).append("|");
                }
                chooseFile.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
            }
            parent.startActivityForResult(chooseFile, RC_DOCUMENT);
        } else {
            ActivityCompat.requestPermissions(parent,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    RC_DOCUMENT);
        }
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE; both pickers use it as their single permission gate.
     */
    private boolean checkReadStorage() {
        return ContextCompat.checkSelfPermission(parent, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {

            case STATE_LIST:
                // The fetched lists are read from the static serializer instance, not from the one
                // that made the request.
                countrySerializer = CountrySerializer.getCountrySerializer();
                if (countrySerializer.getState() != null && countrySerializer.getState().size() > 0) {
                    // The returned list replaces listState, so later state taps compare against
                    // its first entry. On an empty result listState is left as it was and a
                    // snackbar says no states exist.
                    listState = countrySerializer.getState();
                    CustomDialog.getInstance().showStateListDialog(parent, listState, profileBinding.tvState);
                } else {
                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.lblNoState));
                }
                break;

            case CITY_LIST:
                countrySerializer = CountrySerializer.getCountrySerializer();
                if (countrySerializer.getCity() != null && countrySerializer.getCity().size() > 0) {
                    // Same as the state case: listCity is replaced, and the next city tap compares
                    // the selected state against its first entry.
                    listCity = countrySerializer.getCity();
                    CustomDialog.getInstance().showCityListDialog(parent, listCity, profileBinding.tvCity);
                } else {
                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.lblNoCity));
                }
                break;


            case UPDATE_PROFILE:
                Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.successMsgProfileUpdate));
                // A successful update leaves the screen through onBackPressed, which pops this
                // fragment.
                onBackPressed();
                break;
            case UPDATE_DRIVER_DOCUMENT:
                String strFilePath = "";
                // The server path of the uploaded file is read from the static serializer and
                // stays empty when none was returned.
                if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCustomerDetailsSerializer().getFilePath())) {
                    strFilePath = CustomerDetailsSerializer.getCustomerDetailsSerializer().getFilePath();
                }
                // The login user object is changed in place and then saved below, so the checks in
                // checkValidation and the View buttons see the new path.
                CustomerDetailsSerializer currentLoginUser = CustomerDetailsSerializer.getCurrentLoginUser();

                // The returned path is assigned by the fileType the upload was sent with, so a
                // pick or date tap before the response cannot send it to another field.
                switch (uploadFileType) {
                    case 1:
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.successMsgImage));
                        // Clearing the local path keeps the Upload button from sending the same
                        // file again.
                        nationalIdPath = "";
                        currentLoginUser.setNationalIDImage(strFilePath);
                        profileBinding.registerUpload.tvNationalIdUpload.setVisibility(View.GONE);

                        break;

                    case 2:
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.successMsgImage));
                        drivingLicencePath = "";
                        currentLoginUser.setLicenseImage(strFilePath);
                        profileBinding.registerUpload.tvDrivingLicenceUpload.setVisibility(View.GONE);
                        break;

                    case 3:
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.successMsgImage));
                        profilePath = "";
                        // The profile photo has no Upload button to hide; the image was already
                        // shown by Glide when it was picked.
                        currentLoginUser.setProfilePhoto(strFilePath);
                        break;

                    case 4:
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.successMsgDocument));
                        endorsementDocumentPath = "";
                        currentLoginUser.setEndorsement(strFilePath);
                        profileBinding.registerUpload.tvEndorsementUpload.setVisibility(View.GONE);
                        break;
                }
                // The whole login user is saved as JSON under KEY_CURRENT_LOGGED_IN_USER, so the
                // stored document paths are written back to preferences.
                PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, new Gson().toJson(currentLoginUser));
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        super.OnFailure(requestCode, msg);
        // The message is compared with the two localised network texts. Either one gives a Retry
        // dialog for the same request code; any other text is only shown in a snackbar.
        if (msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent,
                    msg,
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    requestCode, this);
        } else {
            Utils.showSnackBar(profileBinding.lbRegister, msg);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Each code simply calls its request method again, which rebuilds the body from the
        // current state; a document retry uploads the file for the fileType current at retry time.
        switch (requestCode) {

            case STATE_LIST:
                callStateListAPI();
                break;
            case CITY_LIST:
                callCityListAPI();
                break;
            case UPDATE_PROFILE:
                callUpdateProfileAPI();
                break;
            case UPDATE_DRIVER_DOCUMENT:
                callUploadFileAPI();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick that returned data is handled; a cancelled picker is ignored.
        if (resultCode == RESULT_OK && intent.getData() != null) {
            switch (requestCode) {
                case RC_GALLERY:
                    Uri imageUri = intent.getData();
                    // The Uri is turned into a file path through ImageRealPathUtils; a null path
                    // means the image cannot be read, and the pick-image error is shown.
                    if (ImageRealPathUtils.getPath(parent, imageUri) != null) {
                        double fileSize = new File(ImageRealPathUtils.getPath(parent, imageUri)).length();
                        // Bytes are converted to MiB; for example 6,291,456 bytes gives 6.0, which
                        // exceeds the 5 MiB limit below.
                        fileSize = fileSize / (1024 * 1024);
                        String imagePath = ImageRealPathUtils.getPath(parent, imageUri);

                        // Images over 5 MiB are rejected. For the national ID and licence the
                        // Upload button is hidden, so an earlier valid pick still held in the path
                        // field can no longer be sent from it.
                        if (fileSize > 5) {
                            switch (fileType) {
                                case 1:
                                    profileBinding.registerUpload.tvNationalIdUpload.setVisibility(View.GONE);
                                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgNationalIdSize));
                                    break;
                                case 2:
                                    profileBinding.registerUpload.tvDrivingLicenceUpload.setVisibility(View.GONE);
                                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgDrivingLicenceSize));
                                    break;
                                // The default branch covers fileType 3 and every other value
                                // except 1 and 2.
                                default:
                                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgProfileImageSize));
                                    break;
                            }
                        } else {
                            if (!TextUtils.isEmpty(imagePath)) {
                                switch (fileType) {
                                    case 1:
                                        nationalIdPath = imagePath;
                                        profileBinding.registerUpload.tvNationalIdUpload.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        drivingLicencePath = imagePath;
                                        profileBinding.registerUpload.tvDrivingLicenceUpload.setVisibility(View.VISIBLE);
                                        break;
                                    // Any fileType other than 1 and 2 is treated as the profile
                                    // image: it is shown at once and uploaded immediately.
                                    default:
                                        profilePath = imagePath;

                                        Glide.with(this)
                                                .load(profilePath)
                                                .into(profileBinding.ivProfile);
                                        // fileType is forced to 3 so callUploadFileAPI picks
                                        // profilePath, whatever value led into this branch.
                                        fileType = 3;
                                        callUploadFileAPI();

                                        break;
                                }

                            } else {
                                // An empty path hides the national ID button when fileType is 1
                                // and the licence button for every other value.
                                if (fileType == 1) {
                                    profileBinding.registerUpload.tvNationalIdUpload.setVisibility(View.GONE);
                                } else {
                                    profileBinding.registerUpload.tvDrivingLicenceUpload.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgPickImage));
                    }
                    break;
                case RC_DOCUMENT:
                    Uri docUri = intent.getData();
                    if (ImageRealPathUtils.getPath(parent, docUri) != null) {
                        double fileSize = new File(ImageRealPathUtils.getPath(parent, docUri)).length();
                        fileSize = fileSize / (1024 * 1024);
                        String documentPath = ImageRealPathUtils.getPath(parent, docUri);

                        // Documents are allowed up to 10 MiB, for example a 10.5 MiB file is
                        // rejected and the endorsement Upload button is hidden.
                        if (fileSize > 10) {
                            Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgDocumentSize));
                            profileBinding.registerUpload.tvEndorsementUpload.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(documentPath)) {
                                endorsementDocumentPath = documentPath;
                                profileBinding.registerUpload.tvEndorsementUpload.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.errorMsgPickDocument));
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant the matching picker opens again. On a denial a message is shown only while
        // the platform still asks for a rationale, so after a permanent denial nothing is shown.
        switch (requestCode) {
            case RC_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryIntent();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        parent, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.msgPermissionImage));
                }
                break;
            case RC_DOCUMENT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openDocumentIntent();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        parent, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.showSnackBar(profileBinding.lbRegister, Utils.getAppKeyValue(parent, R.string.msgPermissionDocument));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the base handling, the fragment is removed from the parent's stack.
        super.onBackPressed();
        parent.popFragment();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, hence the + 1, and nothing is zero-padded; day 7 with
        // monthOfYear 0 gives "7/1/" followed by the year.
        String expirationDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        // fileType 1 fills the national ID expiry field; any other value, including 3 or 4 left by
        // an image or document tap, fills the licence expiry field.
        if (fileType == 1) {
            profileBinding.registerUpload.tvNationalIdExpirationDate.setText(expirationDate);
        } else {
            profileBinding.registerUpload.tvDrivingLicenceExpirationDate.setText(expirationDate);
        }
        // Drops the dialog so the next date tap builds a new one, as the cancel listener does.
        datePickerDialog = null;
    }
}
