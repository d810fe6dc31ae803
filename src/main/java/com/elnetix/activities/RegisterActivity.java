/*
 * Runs the driver sign-up screen. It gathers personal, address, vehicle and document details,
 * checks them in a fixed order, and sends them with up to four picked files through
 * CustomerDetailsSerializer. Countries come from a JSON list cached in preferences. States and
 * cities are fetched on demand and kept in lists that are reused only while their first entry
 * still belongs to the selected parent. The shared fileType field tells onActivityResult and
 * onDateSet which slot a picked image or chosen date fills. Network outcomes come back through
 * OnSuccess, OnFailure and onRetryRequest, matched by RequestCode.
 */
package com.elnetix.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.adapter.ContactUsAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityRegisterBinding;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.enumerations.CMSContentType;
import com.elnetix.location.LocationServiceClass;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.QuestionList;
import com.elnetix.service.AllCountryListIntentService;
import com.elnetix.utils.Constants;
import com.elnetix.utils.ImageRealPathUtils;
import com.elnetix.utils.PermissionClass;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterActivity  extends GlobalActivity implements DatePickerDialog.OnDateSetListener
{
    /**
     * Used both as the activity-result code for the document picker and as the permission request
     * code, so onActivityResult and onRequestPermissionsResult each have a case for it.
     */
    private static final int RC_DOCUMENT = 1003;
    /**
     * Shared by the image picker's activity result and its storage permission request. After a
     * grant, onRequestPermissionsResult reopens the picker.
     */
    public static final int RC_GALLERY = 1001;

    /**
     * Bound in onCreate before init runs, because every helper reaches views through this binding.
     */
    private ActivityRegisterBinding registerBinding;
    /* Local variables */
    private boolean isShowPassword = false;
    /**
     * Each strX field is filled from its view in checkValidation and read later by
     * getValueNamePair. Their values are only current after a validation pass. strOtherCity holds
     * the typed city name used when the chosen city's tag is -1.
     */
    private String strName = "", strEmail = "", strPassword = "", strPhone = "",strOtherCity="";
    private String strStreetName = "", strBuildingNo = "";
    private String strNationalIdNo = "", strNationalIdDate = "", strLicenceNo = "",strLicenceDate ="";
    /**
     * These hold file-system paths from ImageRealPathUtils, set in onActivityResult. An empty
     * string means nothing has been picked, which both checkValidation and callRegisterAPI test
     * for.
     */
    private String nationalIdPath = "", drivingLicencePath = "", strPlateNo = "",profilePath="";
    private String endorsementDocumentPath="";
    private CustomerDetailsSerializer customerDetailsSerializer;
    private CountrySerializer countrySerializer;
    /**
     * Sorted by country name once loaded. It backs the country dialog and the automatic country
     * preselection.
     */
    private List<CountrySerializer.CountryList> listCountry = new ArrayList<>();
    /**
     * A cache of the last fetched states. It is reused only while its first entry's country id
     * equals the selected country.
     */
    private List<CountrySerializer.StateList> listState = new ArrayList<>();
    /**
     * A cache of the last fetched cities. It is reused only while its first entry's state id
     * equals the selected state.
     */
    private List<CountrySerializer.CityList> listCity = new ArrayList<>();
    /**
     * Holds only the questions whose type is 4. These are the choices shown in the bottom-sheet
     * picker.
     */
    private List<QuestionList> listVehicle = new ArrayList<>();

    /**
     * These two lists are rebuilt on each submit and kept index-aligned: entry i of one is a file,
     * entry i of the other is its form field name.
     */
    private List<String> filePathList = new ArrayList<>();
    private List<String> fileParamList = new ArrayList<>();
    /**
     * fileType selects the target slot for pickers and the date dialog: 1 is national ID, 2 is
     * driving licence, and 3 (or any other value) is the profile photo. cityId uses -1 for a typed
     * "other" city.
     */
    private int countryId = 0,stateId = 0, cityId = 0, fileType = 1,vehicleId=0;
    /**
     * Kept so a later open can re-initialize the same dialog. It is reset to null on cancel or on
     * date set, which makes the next open build a fresh one.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before init, since init and everything it calls write to
        // views through registerBinding.
        super.onCreate(savedInstanceState);
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        Utils.freeMemory();
        init();
    }

    /**
     * Order matters here. Location updates start first so coordinates can be stored before submit.
     * Serializers are created before any API call. Country and vehicle lists load before the user
     * can open their pickers.
     */
    private void init()
    {
        connectGoogleClient();
        registerBinding.ivProfile.setImageResource(R.drawable.ic_profile_image);
        customerDetailsSerializer = new CustomerDetailsSerializer();
        countrySerializer = new CountrySerializer();
        getCountryList();
        getVehicleList();
        setFontText();
        Utils.setupOutSideTouchHideKeyboard(registerBinding.lbRegister);
    }

    private void getVehicleList() {
        // The cached question list is a JSON array stored in preferences. If nothing is stored,
        // listVehicle stays empty and the vehicle sheet shows no adapter data.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""))) {
            List<QuestionList> list = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""),
                    new TypeToken<ArrayList<QuestionList>>() {}.getType());
            for (int i=0;i<list.size();i++){
                QuestionList questionList = list.get(i);
                // Only type-4 questions are kept. Their question text becomes the vehicle label
                // and their question id becomes vehicleId.
                if (questionList.getQueType() == 4) {
                    listVehicle.add(questionList);
                }
            }
        }
    }

    private void getCountryList()
    {
        // If the cached country JSON is missing, the background service is started to fetch it. A
        // later tap on the country field calls this method again to pick up the result.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "")))
        {
            listCountry = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, ""),
                    new TypeToken<ArrayList<CountrySerializer.CountryList>>(){}.getType());
            // Sorting is by raw String.compareTo on the name, so it is case-sensitive and ignores
            // locale. Uppercase-initial names sort before lowercase ones.
            Collections.sort(listCountry, new Comparator<CountrySerializer.CountryList>()
            {
                public int compare(CountrySerializer.CountryList one, CountrySerializer.CountryList other) {
                    return one.getCountryName().compareTo(other.getCountryName());
                }
            });
            if (listCountry != null && listCountry.size() > 0)
            {
                String countryCode = "";
                // The phone's country code is preferred, with the local country as fallback. With
                // neither, no country is preselected and the field stays empty.
                if (!TextUtils.isEmpty(Utils.getPhoneCountry()))
                    countryCode = Utils.getPhoneCountry();
                else
                    countryCode = Utils.getLocalCountry();

                if (!TextUtils.isEmpty(countryCode))
                {
                    // The compare is case-insensitive. The loop does not stop at a match, so if
                    // several entries share a code, the last one in sorted order is the one shown.
                    for (int i = 0; i < listCountry.size(); i++)
                    {
                        CountrySerializer.CountryList model = listCountry.get(i);
                        if (model.getCountryCode().toUpperCase().equals(countryCode.toUpperCase()))
                            setCountryName(model);
                    }
                }
            }
        }
        else
            startService(new Intent(this, AllCountryListIntentService.class));
    }

    /**
     * The country id is kept both in the field and as the view's tag. Later steps such as the
     * state tap and checkValidation read the id back from the tag rather than from the field.
     */
    private void setCountryName(CountrySerializer.CountryList model)
    {
        countryId = model.getCountryId();
        registerBinding.tvCountry.setText(model.getCountryName());
        registerBinding.tvCountry.setTag(countryId);
        // Visibility depends on the country code being non-empty, but the text shown is the ISD
        // code.
        if (!TextUtils.isEmpty(model.getCountryCode()))
        {
            registerBinding.tvCountryCode.setVisibility(View.VISIBLE);
            registerBinding.tvCountryCode.setText(model.getISDCode());
        }
        else
            registerBinding.tvCountryCode.setVisibility(View.GONE);
    }


    /**
     * Location permission is checked with request code 151. If it is not yet granted, the updater
     * tasks are started later from the 151 case in onRequestPermissionsResult.
     */
    private void connectGoogleClient()
    {
        LocationServiceClass.connectGoogleApiClient();
        // The arguments 25 and 20 are passed straight through to LocationServiceClass. Their units
        // are defined there.
        LocationServiceClass.getInstance(this).startLocationUpdater(25);
        LocationServiceClass.getInstance(this).checkGPSProviderEnabledInBackground(20);
        if (PermissionClass.checkPermission(this,
                151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION)))
        {
            LocationServiceClass.getInstance(this).startCheckGPSProviderEnabledInBackgroundTask();
            LocationServiceClass.getInstance(this).startLocationUpdaterTask();
        }
    }
    // -----------------------------------------------------------------------------------
    @Override
    public void onStart()
    {
        // The reconnect runs before super.onStart. Any exception is only printed, so a failed
        // connect does not stop the screen from starting.
        try {
            LocationServiceClass.connectGoogleApiClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }
    // -----------------------------------------------------------------------------------
    @Override
    protected void onResume()
    {
        try
        {
            LocationServiceClass.connectGoogleApiClient();
            // The receiver listens only for CITY_BROADCAST. It is registered on every resume and
            // unregistered in onDestroy.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Constants.CITY_BROADCAST);
            registerReceiver(broadcastReceiver,intentFilter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onResume();
    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // The action is compared ignoring case. Any other action that reaches this receiver is
            // ignored.
            if (action.equalsIgnoreCase(Constants.CITY_BROADCAST))
            {
                updateCityValue();
            }
        }
    };

    /**
     * The city tag -1 marks the "other city" choice. That shows the free-text city row. Any other
     * id hides the row and clears both the field and strOtherCity, so a stale typed name is not
     * submitted.
     */
    public void updateCityValue()
    {
        if (!TextUtils.isEmpty(registerBinding.tvCity.getText().toString()))
        {
            // This local cityId shadows the field, so the method only changes visibility and
            // strOtherCity and leaves the field untouched.
            int cityId = registerBinding.tvCity.getTag() != null ? (int) registerBinding.tvCity.getTag() : 0;
            if (cityId == -1)
            {
                registerBinding.lnOtherCity.setVisibility(View.VISIBLE);
                registerBinding.viewOtherCity.setVisibility(View.VISIBLE);
            }
            else
            {
                registerBinding.lnOtherCity.setVisibility(View.GONE);
                registerBinding.viewOtherCity.setVisibility(View.GONE);
                registerBinding.evOtherCity.setText("");
                strOtherCity = "";
            }
        }
    }
    /**
     * The picker always opens on today's date, whether it is newly created or re-initialized. The
     * date it returns goes to onDateSet, where fileType picks the target field.
     */
    private void openCalendarFragment()
    {
        Calendar calendar = Calendar.getInstance();
        if (datePickerDialog == null)
        {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        else
        {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.setOnDateSetListener(this);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                // Clearing the reference on cancel means the next open builds a new dialog instead
                // of reusing a dismissed one.
                datePickerDialog = null;
            }
        });
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }
    /**
     * get driver register service method params
     */
    private List<NameValuePair> getValueNamePair()
    {
        // Every text value here comes from the last successful checkValidation, so this method
        // must be called only after that returns true. Keys are the form field names of the
        // AddDriver request.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        try {
            nameValuePairs.add(new BasicNameValuePair("flag", "AddDriver"));
            nameValuePairs.add(new BasicNameValuePair("name", strName));
            nameValuePairs.add(new BasicNameValuePair("email", strEmail));
            nameValuePairs.add(new BasicNameValuePair("password", strPassword));
            nameValuePairs.add(new BasicNameValuePair("countryId", String.valueOf(countryId)));
            nameValuePairs.add(new BasicNameValuePair("stateId",String.valueOf(stateId)));
            nameValuePairs.add(new BasicNameValuePair("cityId", String.valueOf(cityId)));
            nameValuePairs.add(new BasicNameValuePair("cityName", strOtherCity));
            nameValuePairs.add(new BasicNameValuePair("phone", strPhone));
            nameValuePairs.add(new BasicNameValuePair("streetName",strStreetName));
            nameValuePairs.add(new BasicNameValuePair("buildingName", strBuildingNo));
            nameValuePairs.add(new BasicNameValuePair("address", ""));
            nameValuePairs.add(new BasicNameValuePair("areaName", ""));
            nameValuePairs.add(new BasicNameValuePair("nationalIDNumber",strNationalIdNo));
            nameValuePairs.add(new BasicNameValuePair("nationalIDExpirationDate", strNationalIdDate));
            nameValuePairs.add(new BasicNameValuePair("licenseNumber",strLicenceNo));
            nameValuePairs.add(new BasicNameValuePair("licenseExpirationDate", strLicenceDate));
            nameValuePairs.add(new BasicNameValuePair("vehicleType", String.valueOf(vehicleId)));
            nameValuePairs.add(new BasicNameValuePair("vehicleNo",strPlateNo));
            // Coordinates come from preferences as stored by the location service. If none were
            // stored yet, both are sent as "0".
            nameValuePairs.add(new BasicNameValuePair("latitude",
                    PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0")));
            nameValuePairs.add(new BasicNameValuePair("longitude",
                    PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0")));
            nameValuePairs.add(new BasicNameValuePair("deviceType", String.valueOf(2)));
            nameValuePairs.add(new BasicNameValuePair("deviceToken",
                    PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, "")));
            // The language id defaults to 1 when no language preference is stored.
            nameValuePairs.add(new BasicNameValuePair("languageId",
                    String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameValuePairs;
    }
    /**
     * get state list request object
     */
    private JSONObject getStateObject()
    {
        // The state request carries only the selected countryId. That value is refreshed from the
        // country tag when the state field is tapped.
        JSONObject object = new JSONObject();
        try {
            object.put("countryId", countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
    /**
     * get city list request object
     */
    private JSONObject getCityObject() {
        // The city request carries only stateId. The tvCity tap copies it from the state tag just
        // before the call.
        JSONObject object = new JSONObject();
        try {
            object.put("stateId", stateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
    /**
     * state list call service method
     */
    private void callStateListAPI() {
        // Without a connection, a retry alert tagged with STATE_LIST is shown. onRetryRequest
        // handles that code by calling this method again.
        if (Utils.checkInternetConnection())
            countrySerializer.callStateListAPI(this, this, true, getStateObject(), "getAllState");
        else
            CustomDialog.getInstance().showAlert(this,
                    Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.STATE_LIST, this);
    }
    /**
     * city list call service method
     */
    private void callCityListAPI() {
        // Without a connection, a retry alert tagged with CITY_LIST is shown, and onRetryRequest
        // maps that code back to this call.
        if (Utils.checkInternetConnection())
            countrySerializer.callCityListAPI(this, this, true, getCityObject(), "getAllCity");
        else
            CustomDialog.getInstance().showAlert(this,
                    Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.CITY_LIST, this);
    }
    /**
     * clear state field
     */
    private void clearStateValue()
    {
        // Clearing the tag matters as well as the text. The city tap and checkValidation treat a
        // null state tag as "no state selected".
        registerBinding.tvState.setText("");
        registerBinding.tvState.setTag(null);
        registerBinding.tvState.setHint(Utils.getAppKeyValue(this, R.string.lblState));
    }
    /**
     * clear city field
     */
    private void clearCityValue()
    {
        // A null tag makes checkValidation read cityId as 0, so no stale city id survives a parent
        // change.
        registerBinding.tvCity.setText("");
        registerBinding.tvCity.setTag(null);
        registerBinding.tvCity.setHint(Utils.getAppKeyValue(this, R.string.lblCity));
    }
    /** call user Register service method*/
    private void callRegisterAPI()
    {
        // filePathList and fileParamList are parallel: entry i of one is the file and entry i of
        // the other is its form field name. They must always be appended together, and only for
        // non-empty paths. Each submit starts from empty lists.
        filePathList = new ArrayList<>();
        fileParamList = new ArrayList<>();
        // Fields are appended in a fixed order: profile photo, national ID, licence, endorsement.
        // A path is added only when non-empty, so the lists can hold from zero to four entries.
        if (!TextUtils.isEmpty(profilePath))
        {
            filePathList.add(profilePath);
            fileParamList.add("ProfilePhoto");
        }
        if (!TextUtils.isEmpty(nationalIdPath))
        {
            filePathList.add(nationalIdPath);
            fileParamList.add("nationalIDImage");
        }
        if (!TextUtils.isEmpty(drivingLicencePath))
        {
            filePathList.add(drivingLicencePath);
            fileParamList.add("licenseImage");
        }
        if (!TextUtils.isEmpty(endorsementDocumentPath))
        {
            filePathList.add(endorsementDocumentPath);
            fileParamList.add("Endorsement");
        }

        // Without a connection, the REGISTER retry alert is shown. A retry rebuilds both file
        // lists, because onRetryRequest calls back into this method.
        if (Utils.checkInternetConnection())
            customerDetailsSerializer.callRegisterAPI(this, this, getValueNamePair(), filePathList, fileParamList);
        else
            CustomDialog.getInstance().showAlert(this,
                    Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.REGISTER, this);
    }
    /**
     * set language specific text
     */
    private void setFontText()
    {
        /* Text View*/
        registerBinding.tvWelcome.setText(Utils.getAppKeyValue(this, R.string.lblWelcome));
        // All visible labels are fetched through Utils.getAppKeyValue, keyed by string resource
        // ids, rather than set as plain resources.
        registerBinding.tvRegisterContinue.setText(Utils.getAppKeyValue(this, R.string.lblDriverRegisterContinue));
        /* Edit Text*/
        registerBinding.evName.setHint(Utils.getAppKeyValue(this, R.string.lblName));
        registerBinding.evUsername.setHint(Utils.getAppKeyValue(this, R.string.lblEmail));
        registerBinding.evPhone.setHint(Utils.getAppKeyValue(this, R.string.lblPhoneNo));
        registerBinding.tvMobileNote.setText(Utils.getAppKeyValue(this, R.string.msgMobile));
        registerBinding.evPassword.setHint(Utils.getAppKeyValue(this, R.string.lblPassword));
        registerBinding.tvCountry.setHint(Utils.getAppKeyValue(this, R.string.lblCountry));
        registerBinding.tvState.setHint(Utils.getAppKeyValue(this, R.string.lblState));
        registerBinding.tvCity.setHint(Utils.getAppKeyValue(this, R.string.lblCity));
        registerBinding.evOtherCity.setHint(Utils.getAppKeyValue(this, R.string.lblCity));
        registerBinding.registerLocation.evStreetName.setHint(Utils.getAppKeyValue(this, R.string.lblStreetName));
        registerBinding.registerLocation.evBuildingNo.setHint(Utils.getAppKeyValue(this, R.string.lblBuildingNo));
        registerBinding.registerUpload.tvLblNationalId.setText(Utils.getAppKeyValue(this, R.string.lblNationalId));
        registerBinding.registerUpload.tvNationalIdChoose.setText(Utils.getAppKeyValue(this, R.string.lblChooseFile));
        registerBinding.registerUpload.tvNationalIdView.setText(Utils.getAppKeyValue(this, R.string.lblView));
        registerBinding.registerUpload.evNationalIdNo.setHint(Utils.getAppKeyValue(this, R.string.lblNationalIdNo));
        registerBinding.registerUpload.tvNationalIdExpirationDate.setHint(Utils.getAppKeyValue(this, R.string.lblNationalIdExpirationDate));
        registerBinding.registerUpload.tvLblDrivingLicence.setText(Utils.getAppKeyValue(this, R.string.lblDrivingLicence));
        registerBinding.registerUpload.tvDrivingLicenceChoose.setText(Utils.getAppKeyValue(this, R.string.lblChooseFile));
        registerBinding.registerUpload.tvDrivingLicenceView.setText(Utils.getAppKeyValue(this, R.string.lblView));
        registerBinding.registerUpload.evDrivingLicenceNo.setHint(Utils.getAppKeyValue(this, R.string.lblDrivingLicenceNo));
        registerBinding.registerUpload.tvDrivingLicenceExpirationDate.setHint(Utils.getAppKeyValue(this, R.string.lblDrivingLicenceExpirationDate));
        registerBinding.registerUpload.tvVehicleType.setHint(Utils.getAppKeyValue(this, R.string.lblSelectVehicleType));
        registerBinding.registerUpload.evPlateNo.setHint(Utils.getAppKeyValue(this, R.string.lblPlateNo));
        registerBinding.registerUpload.tvLblEndorsement.setText(Utils.getAppKeyValue(this, R.string.lblEndorsement));
        registerBinding.registerUpload.tvEndorsementChoose.setText(Utils.getAppKeyValue(this, R.string.lblChooseFile));
        registerBinding.registerUpload.tvEndorsementView.setText(Utils.getAppKeyValue(this, R.string.lblView));
        /*Button*/
        registerBinding.tvRegisterSubmit.setText(Utils.getAppKeyValue(this, R.string.lblRegister));

        registerBinding.tvAlreadyMember.setText(Utils.getAppKeyValue(this, R.string.lblAlreadyMember));
        registerBinding.tvSignIn.setText(Utils.getAppKeyValue(this, R.string.lblLogin));
        // The underline is added by OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags, so
        // other flags stay set.
        registerBinding.tvSignIn.setPaintFlags(registerBinding.tvSignIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        underLineOnTermsText();
        registerBinding.chkDataPolicy.setText(Utils.getAppKeyValue(this, R.string.msgDataPolicy));
        registerBinding.chkDataPolicy.setTypeface(ResourcesCompat.getFont(this, R.font.fire_regular));

        // The shared list layout is reused for vehicle types. The clear-all and apply controls are
        // hidden, and only its title is retitled.
        registerBinding.layoutLanguageList.tvDialogClearAll.setVisibility(View.GONE);
        registerBinding.layoutLanguageList.tvDialogApplyCuisine.setVisibility(View.GONE);
        registerBinding.layoutLanguageList.tvDialogAllCuisines.setText(Utils.getAppKeyValue(this, R.string.lblVehicleType));

    }

    /** Underline the #-marked parts of the terms and privacy text and make them clickable */
    private void underLineOnTermsText()
    {
        // Each #text# pair marks one link. The matcher runs on the original string, but ssb loses
        // two '#' characters per finished match, so every index is shifted left by 2*i. For "A #T#
        // and #P#", the first match is 2..5: span 3..4 on "T", then '#' at 2 and the shifted '#'
        // at 3 are deleted. The second match, 10..13, becomes span 9..10 on "P" after the shift of
        // 2.
        Pattern tags = Pattern.compile("#(.*?)#");
        Matcher matcher = tags.matcher(Utils.getAppKeyValue(this, R.string.lblTermsAndPrivacy));

        int i = 0;

        SpannableStringBuilder ssb = new SpannableStringBuilder(Utils.getAppKeyValue(this, R.string.lblTermsAndPrivacy));
        while (matcher.find())
        {
            // The span covers only the text between the marks. The spans are set before the
            // deletions, and SpannableStringBuilder moves them along as characters before them are
            // removed.
            ssb.setSpan(new UnderlineSpan(), (matcher.start() + 1) - (i * 2), (matcher.end() - 1) - (i * 2), 0);

            // The first marked part links to the terms page. Every later marked part links to the
            // privacy page.
            if (i == 0)
                ssb.setSpan(new ClickSpan("terms"), (matcher.start() + 1) - (i * 2), (matcher.end() - 1) - (i * 2), 0);
            else
                ssb.setSpan(new ClickSpan("privacy"), (matcher.start() + 1) - (i * 2), (matcher.end() - 1) - (i * 2), 0);

            ssb.delete((matcher.start()) - (i * 2), (matcher.start() + 1) - (i * 2));
            // By this point the opening '#' is already gone, so the closing '#' has moved from
            // end-1 to end-2 (after the 2*i shift).
            ssb.delete((matcher.end() - 2) - (i * 2), (matcher.end() - 1) - (i * 2));
            i++;
        }
        registerBinding.chkCookiePolicy.setText(ssb, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is required for the ClickSpans to receive taps inside the checkbox
        // text.
        registerBinding.chkCookiePolicy.setMovementMethod(LinkMovementMethod.getInstance());
        registerBinding.chkCookiePolicy.setTypeface(ResourcesCompat.getFont(this, R.font.fire_regular));
    }

    /**
     * Maps its type string to a CMS content id and opens CmsContentActivity with that id. A type
     * other than "terms" or "privacy" sends id 0.
     */
    private class ClickSpan extends ClickableSpan
    {
        String type;

        ClickSpan(String type)
        {
            this.type = type;
        }

        @Override
        public void onClick(View view)
        {
            int id = 0;
            if (type.equalsIgnoreCase("terms"))
                id = CMSContentType.TERMS_CONDITION_DRIVER.getType();
            else if (type.equalsIgnoreCase("privacy"))
                id = CMSContentType.PRIVACY_POLICY_DRIVER.getType();

            Intent cmsContentIntent = new Intent(RegisterActivity.this, CmsContentActivity.class);
            cmsContentIntent.putExtra("cmsContentId", id);
            startActivity(cmsContentIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            // Only the superclass drawing runs, so the default link look applies. The underline
            // comes from the separate UnderlineSpan.
            super.updateDrawState(ds);
        }
    }
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day)
    {
        // The month is zero-based here, hence the +1. Day 5 with month index 11 gives "5/12/"
        // followed by the year. Day and month are not zero-padded.
        String expirationDate = day + "/" + (month + 1) + "/" + year;
        // fileType 1 fills the national ID date. Every other value, including 3 left over from a
        // profile photo pick, fills the licence date. The date taps set 1 or 2 just before opening
        // the picker.
        if (fileType == 1)
        {
           registerBinding.registerUpload.tvNationalIdExpirationDate.setText(expirationDate);
        }
        else
        {
            registerBinding.registerUpload.tvDrivingLicenceExpirationDate.setText(expirationDate);
        }
        this.datePickerDialog = null;
    }

    /** Validate fields of driver registration */
    private boolean checkValidation()
    {
        strName = registerBinding.evName.getText().toString().trim();
        strEmail = registerBinding.evUsername.getText().toString().trim();
        strPassword = registerBinding.evPassword.getText().toString().trim();
        String strCountry = registerBinding.tvCountry.getText().toString().trim();
        String strState = registerBinding.tvState.getText().toString().trim();
        String strCity = registerBinding.tvCity.getText().toString().trim();
        strOtherCity = registerBinding.evOtherCity.getText().toString().trim();
        strPhone = registerBinding.evPhone.getText().toString().trim();
        strStreetName = registerBinding.registerLocation.evStreetName.getText().toString().trim();
        strBuildingNo = registerBinding.registerLocation.evBuildingNo.getText().toString().trim();
        String strVehicleType = registerBinding.registerUpload.tvVehicleType.getText().toString().trim();
        strPlateNo = registerBinding.registerUpload.evPlateNo.getText().toString().trim();
        strNationalIdNo = registerBinding.registerUpload.evNationalIdNo.getText().toString().trim();
        strNationalIdDate = registerBinding.registerUpload.tvNationalIdExpirationDate.getText().toString().trim();
        strLicenceNo = registerBinding.registerUpload.evDrivingLicenceNo.getText().toString().trim();
        strLicenceDate = registerBinding.registerUpload.tvDrivingLicenceExpirationDate.getText().toString().trim();
        // cityId is always refreshed from the tag, even when validation fails. The check against
        // -1 below depends on it.
        cityId = registerBinding.tvCity.getTag() != null ? (int) registerBinding.tvCity.getTag() : 0;
        // The profile photo is checked before any text field, so a missing photo is reported first
        // even when the form is otherwise empty.
        if (TextUtils.isEmpty(profilePath))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectProfileImage), registerBinding.evName);
        else if (TextUtils.isEmpty(strName))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgName), registerBinding.evName);
        else if (TextUtils.isEmpty(strEmail))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEmailAddress), registerBinding.evUsername);
        else if (ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern()))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidEmailAddress), registerBinding.evUsername);
        else if (TextUtils.isEmpty(strPassword))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgPwd), registerBinding.evPassword);
        else if (ValidationClass.checkMinLength(strPassword, 6))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidPwd), registerBinding.evPassword);
        else if (TextUtils.isEmpty(strCountry))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectCountry), registerBinding.tvCountry);
        else if (TextUtils.isEmpty(strState))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectState), registerBinding.tvState);
        else if (TextUtils.isEmpty(strCity))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectCity), registerBinding.tvCity);
        else if (cityId == -1 && TextUtils.isEmpty(strOtherCity))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgCityName), registerBinding.evOtherCity);
        else if (TextUtils.isEmpty(strPhone))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgPhone), registerBinding.evPhone);
        else if (ValidationClass.checkMinLength(strPhone, 6) || strPhone.contains("+"))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidPhone), registerBinding.evPhone);
        else if (TextUtils.isEmpty(strStreetName))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterStreetName), registerBinding.registerLocation.evStreetName);
        else if (TextUtils.isEmpty(strBuildingNo))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterBuildingNo), registerBinding.registerLocation.evBuildingNo);
        else if (TextUtils.isEmpty(strVehicleType))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectVehicleType), registerBinding.registerLocation.evBuildingNo);
        else if (TextUtils.isEmpty(strPlateNo))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterPlateNo), registerBinding.registerUpload.evPlateNo);
        else if (TextUtils.isEmpty(nationalIdPath))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectNationalId), registerBinding.registerUpload.evPlateNo);
        else if (TextUtils.isEmpty(strNationalIdNo))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterNationalIdNo), registerBinding.registerUpload.evNationalIdNo);
        else if (TextUtils.isEmpty(strNationalIdDate))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterNationalIdExpirationDate), registerBinding.registerUpload.evNationalIdNo);
        else if (TextUtils.isEmpty(drivingLicencePath))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectDrivingLicence), registerBinding.registerUpload.evNationalIdNo);
        else if (TextUtils.isEmpty(strLicenceNo))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterDrivingLicenceNo), registerBinding.registerUpload.evDrivingLicenceNo);
        else if (TextUtils.isEmpty(strLicenceDate))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterDrivingLicenceExpirationDate), registerBinding.registerUpload.evDrivingLicenceNo);
        else if (TextUtils.isEmpty(endorsementDocumentPath))
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectEndorsement),registerBinding.registerUpload.evDrivingLicenceNo);
        else if (!registerBinding.chkCookiePolicy.isChecked())
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgTermsAndPrivacy),registerBinding.registerUpload.evDrivingLicenceNo);
        else if (!registerBinding.chkDataPolicy.isChecked())
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgDataPolicy),registerBinding.registerUpload.evDrivingLicenceNo);
        else
        {
            // The country and state ids are taken from the tags only once all checks pass. A
            // missing tag becomes 0 in the request.
            countryId = registerBinding.tvCountry.getTag() != null ? (int) registerBinding.tvCountry.getTag() : 0;
            stateId = registerBinding.tvState.getTag() != null ? (int) registerBinding.tvState.getTag() : 0;
            return true;
        }
        return false;
    }
    /** Show validation error messages using SnackBar */
    private void showValidationMsg(String message, View view)
    {
        Utils.showSnackBar(registerBinding.lbRegister, message);
        view.setFocusable(true);
    }
    /**
     * A new LinearLayoutManager is set on each vehicle-sheet open, replacing any earlier one.
     */
    private void setLayoutManager() {
        registerBinding.layoutLanguageList.recyclerCuisineList.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * If the list is empty, nothing is bound. An existing adapter that already has items is
     * refreshed through setData instead of being replaced.
     */
    private void setDataInAdapter() {
        if (listVehicle != null && listVehicle.size()>0) {
                    ContactUsAdapter adapter = (ContactUsAdapter) registerBinding.layoutLanguageList.recyclerCuisineList.getAdapter();
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        adapter = new ContactUsAdapter(this, listVehicle);
                        registerBinding.layoutLanguageList.recyclerCuisineList.setAdapter(adapter);
                    } else {
                        adapter.setData(listVehicle);
                    }
                }
    }

    /**
     * Handles every click on this screen. The superclass handler runs first, then the view id
     * picks the action. Picker and date taps set fileType before opening, because the result
     * callbacks read it.
     */
    @Override
    public void onClickEvent(View view)
    {
        super.onClickEvent(view);
        switch (view.getId())
        {
            case R.id.tvSignIn:
            {
                onBackPressed();
                break;
            }
            case R.id.ivProfile:
            {
                fileType = 3;
                openGalleryIntent();
                break;
            }
            case R.id.ivShowPassword:
            {
                // The typeface is reapplied after each input-type change, since changing the input
                // type can reset it. Moving the selection to the end keeps the cursor after the
                // text.
                Typeface passwordTypeface = ResourcesCompat.getFont(this, R.font.fire_regular);
                if (isShowPassword)
                {
                    isShowPassword = false;
                    registerBinding.evPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerBinding.evPassword.setSelection(registerBinding.evPassword.length());
                    registerBinding.ivShowPassword.setImageResource(R.drawable.ic_password);
                }
                else
                {
                    isShowPassword = true;
                    registerBinding.evPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    registerBinding.evPassword.setSelection(registerBinding.evPassword.length());
                    registerBinding.ivShowPassword.setImageResource(R.drawable.ic_password_invisible);
                }
                registerBinding.evPassword.setTypeface(passwordTypeface);
                break;
            }
            case R.id.tvCountry:
            {
                // Opening the country dialog clears state and city first, because they may not
                // belong to the new country. With no list yet, it retries loading the cache or
                // starting the service.
                if (listCountry != null && listCountry.size() > 0)
                {
                    clearStateValue();
                    clearCityValue();
                    CustomDialog.getInstance().showCountryListDialog(this, listCountry, registerBinding.tvCountry, registerBinding.tvCountryCode);
                }
                else
                    getCountryList();
                break;
            }
            case R.id.tvState:
            {
                if (registerBinding.tvCountry.getTag() == null)
                    showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectCountry), registerBinding.tvCountry);
                else
                {
                    // The state list is reused only if its first entry belongs to the selected
                    // country. Otherwise state and city are cleared and refetched. The dialog then
                    // opens from OnSuccess for STATE_LIST.
                    countryId = (int) registerBinding.tvCountry.getTag();
                    if (listState != null && listState.size() > 0)
                    {
                        clearCityValue();
                        if (listState.get(0).getCountryId() == countryId)
                            CustomDialog.getInstance().showStateListDialog(this, listState, registerBinding.tvState);
                        else
                        {
                            clearStateValue();
                            listState.clear();
                            listCity.clear();
                            callStateListAPI();
                        }
                    }
                    else
                    {
                        clearStateValue();
                        clearCityValue();
                        listState.clear();
                        listCity.clear();
                        callStateListAPI();
                    }
                }
                break;
            }
            case R.id.tvCity:
            {
                // City selection needs both a country tag and a state tag. The country check comes
                // first, so that message wins when both are missing.
                if (registerBinding.tvCountry.getTag() == null)
                    showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectCountry), registerBinding.tvCountry);
                else if (registerBinding.tvState.getTag() == null)
                    showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgSelectState), registerBinding.tvState);
                else
                {
                    stateId = (int) registerBinding.tvState.getTag();
                    if (listCity != null && listCity.size() > 0)
                    {
                        // As with states, cached cities are shown only when their first entry
                        // matches the current stateId. Otherwise they are refetched and shown in
                        // OnSuccess for CITY_LIST.
                        if (listCity.get(0).getStateId() == stateId)
                            CustomDialog.getInstance().showCityListDialog(this, listCity, registerBinding.tvCity);
                        else
                        {
                            clearCityValue();
                            listCity.clear();
                            callCityListAPI();
                        }
                    }
                    else
                    {
                        clearCityValue();
                        listCity.clear();
                        callCityListAPI();
                    }
                }
                break;
            }
            case R.id.tvNationalIdChoose:
            {
                fileType = 1;
                openGalleryIntent();
                break;
            }
            case R.id.tvNationalIdView:
            {
                // The path field starts as "" rather than null, so this test passes before any
                // pick. The View link itself only becomes visible after a successful pick.
                if (nationalIdPath != null)
                {
                    ImagePreviewDialog dialog = new ImagePreviewDialog(this, nationalIdPath);
                    dialog.show();
                }
                break;
            }
            case R.id.tvNationalIdExpirationDate:
            {
                fileType = 1;
                openCalendarFragment();
                break;
            }
            case R.id.tvDrivingLicenceView:
            {
                if (drivingLicencePath != null)
                {
                    ImagePreviewDialog dialog = new ImagePreviewDialog(this, drivingLicencePath);
                    dialog.show();
                }
                break;
            }
            case R.id.tvDrivingLicenceChoose:
            {
                fileType = 2;
                openGalleryIntent();
                break;
            }
            case R.id.tvDrivingLicenceExpirationDate:
            {
                fileType = 2;
                openCalendarFragment();
                break;
            }
            // The document picker does not change fileType, because its result is handled in its
            // own RC_DOCUMENT case.
            case R.id.tvEndorsementChoose:
            {
                openDocumentIntent();
                break;
            }
            case R.id.tvEndorsementView:
            {
                if (endorsementDocumentPath != null)
                {
                    File documentFile = new File(endorsementDocumentPath);
                    // The file is shared through the app's FileProvider authority. A read grant is
                    // added so the viewing app can open the content URI.
                    if (documentFile.exists())
                    {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        Uri documentUri = FileProvider.getUriForFile(this,"com.elnetix.provider",documentFile.getAbsoluteFile());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The type is the picked file's own (by its extension), so a Word, Excel
                        // or text document opens in a viewer for that kind.
                        intent.setDataAndType(documentUri, getContentResolver().getType(documentUri));
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.tvVehicleType:
            {
                // The layout manager and adapter are set before the sheet slides up, so the
                // vehicle list is ready when it appears.
                setLayoutManager();
                setDataInAdapter();
                Utils.slideToAbove(this, registerBinding.frameBottom, registerBinding.fmBackGround);
                break;
            }
            case R.id.lnLanguageMain:
            {
                // Each vehicle row carries its QuestionList as the view tag. A tap stores its id
                // for the request and its text for display and validation.
                QuestionList vehicle = (QuestionList) view.getTag();
                if (vehicle != null && !TextUtils.isEmpty(vehicle.getQuestion()))
                {
                    vehicleId = vehicle.getQuestionId();
                    registerBinding.registerUpload.tvVehicleType.setText(vehicle.getQuestion());
                    Utils.slideToDown(this, registerBinding.frameBottom, registerBinding.fmBackGround);
                }
                break;
            }
            case R.id.ivCancelCuisine:
            case R.id.fmBackGround:
            {
                Utils.slideToDown(this, registerBinding.frameBottom, registerBinding.fmBackGround);
                break;
            }
            // callRegisterAPI runs only after validation passes, since it relies on the fields
            // checkValidation has just filled.
            case R.id.tvRegisterSubmit:
            {
                if (checkValidation())
                    callRegisterAPI();
                break;
            }
            case R.id.tvNo:
            {
                CustomDialog.getInstance().hide();
                break;
            }
        }
    }

    /**
     * With read storage permission granted, the gallery opens, limited to JPEG and PNG. Otherwise
     * permission is requested under RC_GALLERY, and a grant reopens this picker.
     */
    public void openGalleryIntent()
    {
        if (checkReadStorage())
        {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/jpeg", "image/png"});
            startActivityForResult(intent, RC_GALLERY);
        }
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_GALLERY);
    }

    /**
     * On KitKat and newer, a wildcard type plus EXTRA_MIME_TYPES limits the picker to these
     * formats. On older versions, the types are joined with '|' and the trailing bar is dropped by
     * the substring call.
     */
    private void openDocumentIntent() {
        String[] mimeTypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "text/plain",
                "application/pdf",
                "application/zip"};

        if (checkReadStorage()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            } else {
                StringBuilder mimeTypesStr = new StringBuilder();
                for (String mimeType : mimeTypes) {
                    mimeTypesStr.append(mimeType).append("|");
                }
                intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
            }
            startActivityForResult(intent, RC_DOCUMENT);
        }
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_DOCUMENT);
    }
    private boolean checkReadStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }

    /**
     * REGISTER loads the stored customer details and moves to mobile verification, finishing this
     * screen. STATE_LIST and CITY_LIST load the fetched list and open its dialog, or show a
     * no-data snackbar when the list is empty.
     */
    @Override
    public void OnSuccess(RequestCode code)
    {
        super.OnSuccess(code);
        switch (code)
        {
            case REGISTER:
            {
                customerDetailsSerializer = CustomerDetailsSerializer.getCustomerDetailsSerializer();
                Intent verificationIntent = new Intent(this, MobileVerificationActivity.class);
                verificationIntent.putExtra("fromRegistration", true);
                startActivity(verificationIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
                break;
            }
            case STATE_LIST:
            {
                countrySerializer = CountrySerializer.getCountrySerializer();

                if(countrySerializer.getState() != null && countrySerializer.getState().size()>0)
                {
                    // This replaces the cached list with the serializer's list. Later taps compare
                    // its first entry against the current parent id.
                    listState = countrySerializer.getState();
                    CustomDialog.getInstance().showStateListDialog(this, listState, registerBinding.tvState);
                }
                else
                    Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.lblNoState));
                break;
            }
            case CITY_LIST:
            {
                countrySerializer = CountrySerializer.getCountrySerializer();
                if(countrySerializer.getCity() != null && countrySerializer.getCity().size()>0)
                {
                    listCity = countrySerializer.getCity();
                    CustomDialog.getInstance().showCityListDialog(this, listCity, registerBinding.tvCity);
                }
                else
                    Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.lblNoCity));
                break;
            }
        }
    }

    @Override
    public void OnFailure(RequestCode code, String message)
    {
        super.OnFailure(code, message);
        // Only the slow-internet and no-connection messages get a retry alert carrying the failed
        // request code. Any other server message is shown once in a snackbar.
        if (message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetSlow))
                || message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(this, message,
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk), code, this);
        else
            Utils.showSnackBar(registerBinding.lbRegister, message);
    }

    /**
     * Repeats the request named by the code. REGISTER reruns callRegisterAPI, which rebuilds the
     * file lists from the current paths.
     */
    @Override
    public void onRetryRequest(RequestCode code)
    {
        super.onRetryRequest(code);
        switch (code)
        {
            case REGISTER:
            {
                callRegisterAPI();
                break;
            }
            case STATE_LIST:
            {
                callStateListAPI();
                break;
            }
            case CITY_LIST:
            {
                callCityListAPI();
                break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // GPS provider settings request
            case LocationServiceClass.REQUEST_CHECK_SETTINGS:
            {
                if (resultCode == RESULT_OK)
                {
                    LocationServiceClass.getInstance(this).startLocationUpdaterTask();
                    LocationServiceClass.getInstance(this).startCheckGPSProviderEnabledInBackgroundTask();
                }
                else if (resultCode == RESULT_CANCELED)
                    LocationServiceClass.getInstance(this).startLocationUpdaterTask();
                break;
            }
            case RC_GALLERY:
            {
                if (resultCode == RESULT_OK && data.getData() != null) {
                    Uri uri = data.getData();
                    if (ImageRealPathUtils.getPath(this, uri) != null)
                    {
                        // File length in bytes divided by 1,048,576 gives megabytes. A
                        // 6,291,456-byte image is 6.0 and is rejected against the 5 limit. Exactly
                        // 5.0 passes, since the test is strictly greater.
                        File file = new File(ImageRealPathUtils.getPath(this, uri));
                        double fileSize = file.length();
                        fileSize = fileSize / (1024 * 1024);
                        String mediaPath = ImageRealPathUtils.getPath(this, uri);
                        if (fileSize > 5.0)
                        {
                           // On an oversized image for an ID or licence, the View link is hidden,
                           // but any earlier accepted path stays set. An oversized profile image
                           // only shows a message.
                           if (fileType == 1)
                            {
                                Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgNationalIdSize));
                                registerBinding.registerUpload.tvNationalIdView.setVisibility(View.GONE);
                            }
                            else if (fileType == 2)
                            {
                                Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgDrivingLicenceSize));
                                registerBinding.registerUpload.tvDrivingLicenceView.setVisibility(View.GONE);
                            }
                            else
                                Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgProfileImageSize));
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(mediaPath))
                            {
                                // fileType decides the slot: 1 is national ID, 2 is licence, and
                                // any other value (3 from the profile tap) is the profile photo,
                                // which Glide also loads into the image view.
                                if (fileType == 1)
                                {
                                    nationalIdPath = mediaPath;
                                    registerBinding.registerUpload.tvNationalIdView.setVisibility(View.VISIBLE);
                                }
                                else if (fileType == 2)
                                {
                                    drivingLicencePath = mediaPath;
                                    registerBinding.registerUpload.tvDrivingLicenceView.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    profilePath = mediaPath;
                                    Glide.with(this).load(profilePath).into(registerBinding.ivProfile);
                                }
                            }
                        }
                    }
                    else
                        Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgPickImage));
                }
                break;
            }
            case RC_DOCUMENT:
            {
                if (resultCode == RESULT_OK && data.getData() != null)
                {
                    Uri uri = data.getData();
                    if (ImageRealPathUtils.getPath(this, uri) != null)
                    {
                        File file = new File(ImageRealPathUtils.getPath(this, uri));
                        double fileSize = file.length();
                        fileSize = fileSize / (1024 * 1024);
                        String documentPath = ImageRealPathUtils.getPath(this, uri);

                        // Documents allow up to 10 MB, twice the image limit, using the same
                        // bytes-to-megabytes conversion. Exactly 10.0 is accepted.
                        if (fileSize > 10.0)
                        {
                            Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgDocumentSize));
                            registerBinding.registerUpload.tvEndorsementView.setVisibility(View.GONE);
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(documentPath))
                            {
                                 endorsementDocumentPath = documentPath;
                                 registerBinding.registerUpload.tvEndorsementView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else {
                        Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.errorMsgPickDocument));
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // location permission request
            case 151:
            {
                // Code 151 matches the location request made in connectGoogleClient. Both the
                // granted branch and the rationale branch start the same two location tasks.
                if (grantResults.length > 0)
                {
                    if (PermissionClass.verifyPermission(grantResults))
                    {
                        LocationServiceClass.getInstance(this).startLocationUpdaterTask();
                        LocationServiceClass.getInstance(this).startCheckGPSProviderEnabledInBackgroundTask();
                    }
                    else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION))
                    {
                        LocationServiceClass.getInstance(this).startLocationUpdaterTask();
                        LocationServiceClass.getInstance(this).startCheckGPSProviderEnabledInBackgroundTask();
                    }
                }
                break;
            }
            case RC_GALLERY:
            {
                // After a grant, the picker that asked is reopened. After a denial, a message
                // appears only when the system says a rationale should be shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openGalleryIntent();
                else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.msgPermissionImage));

                break;
            }
            case RC_DOCUMENT:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openDocumentIntent();
                else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    Utils.showSnackBar(registerBinding.lbRegister, Utils.getAppKeyValue(this, R.string.msgPermissionDocument));

                break;
            }
        }
    }
    @Override
    protected void onDestroy()
    {
        // This pairs with the registration in onResume. The null check runs every time, but the
        // receiver field is always assigned at construction.
        super.onDestroy();
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // finish is called after super.onBackPressed, so the activity ends even if the superclass
        // handled back differently.
        super.onBackPressed();
        finish();
    }
}
