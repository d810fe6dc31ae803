/*
 * Lets the user enter a new phone number. On creation it fills the labels and shows the login
 * user's dialing code, taken from the cached country list; if that cache is empty it starts
 * AllCountryListIntentService instead. On submit it validates the number and posts it with the
 * user id to "addPhoneNumberV1", tagged SEND_PHONE. Responses come back through the OnSuccess and
 * OnFailure overrides. A success stores the new phone in the saved login user and finishes with
 * result 100, which MobileVerificationActivity checks. strPhone is written only by
 * checkValidation, so it must run before getMapObject builds the request.
 */
package com.elnetix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityMobileBinding;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.service.AllCountryListIntentService;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MobileActivity extends GlobalActivity {

    ActivityMobileBinding mobileBinding;
    CustomerDetailsSerializer customerDetailsSerializer;
    /**
     * strPhone holds the trimmed input from the last validation. strCountryCode stays null unless
     * a country entry matches the user's country id.
     */
    String strPhone, strCountryCode;
    /**
     * Starts as an empty list so it is non-null when no cache exists. The Gson parse in
     * getCountryList replaces it and may return null.
     */
    List<CountrySerializer.CountryList> listCountry = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init runs, because every later step reads views through
        // mobileBinding.
        mobileBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile);
        Utils.freeMemory();
        init();
    }

    /*====================================================================================
     * Method        : init
     * Description   : To Assign value to varilable
     ====================================================================================*/
    private void init() {
        customerDetailsSerializer = new CustomerDetailsSerializer();
        Utils.setupOutSideTouchHideKeyboard(mobileBinding.lnMobileVerification);
        Utils.hideKeyboard(mobileBinding.lnMobileVerification);

        setFontText();
        // If the cache is empty, this only starts the service. Nothing in this class reads the
        // list again afterwards, so tvCountryCode keeps its layout default.
        getCountryList();
    }

    /*====================================================================================
     * Method        : setFontText
     * Description   : To Assign value to views
     ====================================================================================*/
    private void setFontText() {
        mobileBinding.tvPhoneVerification.setText(Utils.getAppKeyValue(this, R.string.lblMobileVerification));
        mobileBinding.tvEnterPhone.setText(Utils.getAppKeyValue(this, R.string.errorMsgMobileNo));
        mobileBinding.evPhone.setHint(Utils.getAppKeyValue(this, R.string.lblPhoneNo));
        mobileBinding.tvPhoneSubmit.setText(Utils.getAppKeyValue(this, R.string.lblSubmit));
    }

    /*====================================================================================
     * Method        : getCountryList
     * Description   : To get Country code
     ====================================================================================*/
    private void getCountryList() {
        // An empty string, which is the default passed here, means the country list has not been
        // cached yet.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, ""))) {
            listCountry = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "")
                    , new TypeToken<ArrayList<CountrySerializer.CountryList>>() {
                    }.getType());

            if (listCountry != null && listCountry.size() > 0) {

                for (int i = 0; i < listCountry.size(); i++) {

                    CountrySerializer.CountryList theCountry = listCountry.get(i);
                    // The first entry whose id equals the user's country id wins and stops the
                    // loop. For example, a match at index 2 takes that entry's ISD code and skips
                    // the rest.
                    if (theCountry.getCountryId() == CustomerDetailsSerializer.getCurrentLoginUser().getCountryId()) {
                        strCountryCode = theCountry.getISDCode();
                        break;
                    }
                }
            }

            // Hides the code view when nothing matched or when the parsed list was null or empty.
            if (!TextUtils.isEmpty(strCountryCode)) {
                mobileBinding.tvCountryCode.setVisibility(View.VISIBLE);
                mobileBinding.tvCountryCode.setText(strCountryCode);
            } else {
                mobileBinding.tvCountryCode.setVisibility(View.GONE);
            }
        } else {
            startService(new Intent(this, AllCountryListIntentService.class));
        }
    }


    /*===============================================================================================
     * Method        : getMapObject
     * Description   : To get JsonObject
     ================================================================================================*/
    private JSONObject getMapObject() {
        // Any exception from put is only logged, and the partly filled object is still returned
        // and sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("phoneNo", strPhone);
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /*====================================================================================
     * Method        : callSendPhoneAPI
     * Description   : To call Send Phone API
     ====================================================================================*/
    private void callSendPhoneAPI() {
        // Offline, a dialog is shown instead, tagged with SEND_PHONE so that its Retry comes back
        // through onRetryRequest to this same method.
        if (Utils.checkInternetConnection()) {
            // SEND_PHONE is the tag that OnSuccess and onRetryRequest switch on for this call.
            customerDetailsSerializer.callCommonAPI(this, this, true, getMapObject(), "addPhoneNumberV1"
                    , RequestCode.SEND_PHONE);
        } else {
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk)
                    , RequestCode.SEND_PHONE, this);
        }
    }


    /*====================================================================================
     * Method        : checkValidation
     * Description   : To check view validation
     ====================================================================================*/
    private boolean checkValidation() {
        boolean isValid = false;

        // Trimming means surrounding spaces count neither as input nor toward the length check.
        strPhone = mobileBinding.evPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgPhone), mobileBinding.evPhone);
        } else if (ValidationClass.checkMinLength(strPhone, 6) || strPhone.contains("+")) {
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidPhone), mobileBinding.evPhone);
        } else {
            isValid = true;
        }
        return isValid;
    }


    /*====================================================================================
     * Method        : showValidationMsg
     * Description   : To show validation
     ====================================================================================*/
    private void showValidationMsg(String message, View edittext) {
        Utils.showSnackBar(mobileBinding.lnMobileVerification, message);
        // This only makes the field focusable; it does not move focus to it.
        edittext.setFocusable(true);
    }


    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);
        switch (v.getId()) {

            case R.id.tvPhoneSubmit:
                if (checkValidation()) {
                    callSendPhoneAPI();
                }
                break;
            case R.id.tvNo:
                // Closes the shared CustomDialog instance without retrying.
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        switch (requestCode) {
            case SEND_PHONE:
                // The stored login user is updated with the new phone and written back under
                // KEY_CURRENT_LOGGED_IN_USER so later reads see the new number.
                CustomerDetailsSerializer currentUser = CustomerDetailsSerializer.getCurrentLoginUser();
                currentUser.setPhone(strPhone);
                PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER
                        , new Gson().toJson(currentUser));
                // Returns result code 100 with an empty intent. The caller tests only the code,
                // not the intent data.
                setResult(100, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String message) {
        super.OnFailure(requestCode, message);
        // Only these two messages, matched by exact string, get the retry dialog. Every other
        // failure text is shown as a snackbar.
        if (message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetSlow)) ||
                message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable))) {

            CustomDialog.getInstance().showAlert(this, message,
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk)
                    , requestCode, this);
        } else {
            Utils.showSnackBar(mobileBinding.lnMobileVerification, message);
        }
    }


    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case SEND_PHONE:
                // Re-sends using the strPhone that was validated before the failed attempt.
                callSendPhoneAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult returns RESULT_CANCELED, so the caller neither refreshes the
        // number nor resends a code.
        finish();
    }
}
