/*
 * Verifies the user's phone with a 4-digit code. On creation it registers an SMSReceiver and
 * starts the Play services SMS Retriever, so an incoming code can fill the input. It then shows
 * the dialing code with the stored phone and at once requests a code from "resendMobileOtp". The
 * isResendCodeApiCalling flag decides whether getMapObject adds the entered code, so it must be
 * set before each request. On submit the activity validates the input and calls
 * "mobileVerification". A success marks the stored user verified, then either logs out with a
 * registration message or opens HomEatsActivity and clears the task. Changing the number goes
 * through MobileActivity, and its result 100 triggers a fresh code request.
 */
package com.elnetix.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityMobileVerificationBinding;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.service.AllCountryListIntentService;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.SMSReceiver;
import com.elnetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MobileVerificationActivity extends GlobalActivity implements SMSReceiver.OTPReceiveListener {

    ActivityMobileVerificationBinding verificationBinding;
    CustomerDetailsSerializer customerDetailsSerializer;
    /**
     * strOtp is written only by checkValidation. strCountryCode stays null when no country entry
     * matches or the list is not read.
     */
    String strOtp, strCountryCode;
    /**
     * isResendCodeApiCalling selects the request payload. isFirstTime silences the snackbar for
     * the automatic request made in init. isFromRegistration comes from the "fromRegistration"
     * intent extra.
     */
    boolean isResendCodeApiCalling = false, isFirstTime = true, isFromRegistration = false;
    List<CountrySerializer.CountryList> listCountry = new ArrayList<>();

    /**
     * Registered in startSMSListener, then unregistered in onOTPReceived before a new one is made,
     * and unregistered again in onDestroy.
     */
    private SMSReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        verificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification);
        Utils.freeMemory();

        // Without the extra the flag stays false, which leads to the home-screen path after
        // verification.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("fromRegistration")) {
            isFromRegistration = getIntent().getExtras().getBoolean("fromRegistration");
        }

        // Sets up the SMS listener before init sends the first code request, so the receiver is
        // already registered when that request goes out.
        startSMSListener();
        init();
    }

    /*====================================================================================
     * Method        : init
     * Description   : To Assign value to varilable
     ====================================================================================*/
    private void init() {
        customerDetailsSerializer = new CustomerDetailsSerializer();
        Utils.setupOutSideTouchHideKeyboard(verificationBinding.lnMobileVerification);
        Utils.hideKeyboard(verificationBinding.lnMobileVerification);

        setFontText();
        getCountryList();
        // The flag must be true before the call so getMapObject leaves out verificationCode. The
        // success of this first request is the one isFirstTime keeps silent.
        isResendCodeApiCalling = true;
        callReSendOTPAPI();
    }

    //get auto otp
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            // Both task listeners are empty, so a failed retriever start is not reported.
            // Exceptions during setup are only logged.
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*====================================================================================
     * Method        : setFontText
     * Description   : To Assign value to views
     ====================================================================================*/
    private void setFontText() {
        verificationBinding.tvEnterOTP.setText(Utils.getAppKeyValue(this, R.string.lblEnterOTP));
        verificationBinding.tvMobileVerify.setText(Utils.getAppKeyValue(this, R.string.msgMobileVerification));
        verificationBinding.tvOtpSubmit.setText(Utils.getAppKeyValue(this, R.string.lblVerifyOtp));
        verificationBinding.tvChangePhoneNo.setText(Utils.getAppKeyValue(this, R.string.lblChangePhoneNo));
        verificationBinding.tvNotReceiveCode.setText(Utils.getAppKeyValue(this, R.string.lblNotReceiveCode));
        verificationBinding.tvResendCode.setText(Utils.getAppKeyValue(this, R.string.lblResendCode));
    }

    /*====================================================================================
     * Method        : getCountryList
     * Description   : To get Country code
     ====================================================================================*/
    private void getCountryList() {
        // Unlike MobileActivity, this also requires a logged-in user. Without one, the service is
        // started even when the cache holds a list.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, ""))
                && CustomerDetailsSerializer.isLoggedIn()) {
            listCountry = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "")
                    , new TypeToken<ArrayList<CountrySerializer.CountryList>>() {
                    }.getType());

            if (listCountry != null && listCountry.size() > 0) {

                for (int i = 0; i < listCountry.size(); i++) {

                    CountrySerializer.CountryList theCountry = listCountry.get(i);
                    if (theCountry.getCountryId() == CustomerDetailsSerializer.getCurrentLoginUser().getCountryId()) {
                        strCountryCode = theCountry.getISDCode();
                        break;
                    }
                }
                // Shows the code and stored phone joined by a space. For example, ISD "+1" and
                // phone "5550100" display as "+1 5550100".
                if (!TextUtils.isEmpty(strCountryCode)) {
                    verificationBinding.tvMobileNo.setVisibility(View.VISIBLE);
                    verificationBinding.tvMobileNo.setText(strCountryCode + " " + CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
                } else {
                    // When the parsed list is null or empty, this block is skipped and tvMobileNo
                    // keeps its layout state.
                    verificationBinding.tvMobileNo.setVisibility(View.GONE);
                }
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            // A resend sends only userId and appType. A verify request also adds the validated
            // strOtp as verificationCode.
            if (!isResendCodeApiCalling) {
                jsonObject.put("verificationCode", strOtp);
            }
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            // Any exception is only logged, and the partly filled object is still sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /*====================================================================================
     * Method        : callVerifyOTPAPI
     * Description   : To call verify otp api
     ====================================================================================*/
    private void callVerifyOTPAPI() {
        if (Utils.checkInternetConnection()) {
            customerDetailsSerializer.callVerifyOTPAPI(this, this, true, getMapObject(), "mobileVerification");
        } else {
            // Tagged VERIFY_OTP so that Retry comes back through onRetryRequest to
            // callVerifyOTPAPI.
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk)
                    , RequestCode.VERIFY_OTP, this);
        }
    }

    /*====================================================================================
     * Method        : callReSendOTPAPI
     * Description   : To call resend OTP API
     ====================================================================================*/
    private void callReSendOTPAPI() {
        if (Utils.checkInternetConnection()) {
            customerDetailsSerializer.callReSendOTPAPI(this, this, true, getMapObject(), "resendMobileOtp");
        } else {
            // Tagged RESEND_OTP so that Retry requests a new code again.
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk)
                    , RequestCode.RESEND_OTP, this);
        }
    }


    /*====================================================================================
     * Method        : checkValidation
     * Description   : To check view validation
     ====================================================================================*/
    private boolean checkValidation() {
        boolean isValid = false;

        strOtp = verificationBinding.evOtp.getText().toString().trim();
        if (TextUtils.isEmpty(strOtp)) {
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEnterOtp), verificationBinding.evOtp);
        } else if (strOtp.length() != 4) {
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidEnterOtp), verificationBinding.evOtp);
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
        Utils.showSnackBar(verificationBinding.lnMobileVerification, message);
        edittext.setFocusable(true);
    }


    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);

        switch (v.getId()) {
            case R.id.tvOtpSubmit:
                if (checkValidation()) {
                    // Cleared only after validation passes, so the verify payload includes strOtp.
                    isResendCodeApiCalling = false;
                    callVerifyOTPAPI();
                }
                break;

            case R.id.tvResendCode:
                // Set before the call so the resend payload leaves out the entered code.
                isResendCodeApiCalling = true;
                callReSendOTPAPI();
                break;

            case R.id.tvChangePhoneNo:
                // Opens MobileActivity with request code 100. onActivityResult tests only the
                // result code.
                startActivityForResult(new Intent(this, MobileActivity.class), 100);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.tvUpdate:
                CustomDialog.getInstance().hide();
                // onBackPressed here just finishes this activity.
                onBackPressed();
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        switch (requestCode) {
            case VERIFY_OTP:
                CustomerDetailsSerializer currentUser = CustomerDetailsSerializer.getCurrentLoginUser();
                // The verified flag is written back into the stored login user before either
                // branch runs.
                currentUser.setVerified(true);
                PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER
                        , new Gson().toJson(currentUser));

                if (isFromRegistration) {
                    /* on Registration success need to show this message only */
                    CustomerDetailsSerializer.logoutUser();
                    CustomDialog.getInstance().showAlert(this, 0
                            , Utils.getAppKeyValue(this, R.string.successMsgRegistration));
                } else {
                    openActivity(this, HomEatsActivity.class);
                    // finishAffinity closes this activity and the activities below it in the task,
                    // so back does not return to verification.
                    finishAffinity();
                }
                break;

            case RESEND_OTP:
                // Reset so that a later submit, which sets the flag anyway, starts from false.
                isResendCodeApiCalling = false;
                // The first RESEND_OTP success comes from the automatic request in init and shows
                // nothing. Later successes come from taps on tvResendCode and show a snackbar.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    Utils.showSnackBar(verificationBinding.lnMobileVerification
                            , Utils.getAppKeyValue(this, R.string.successMsgResendCode));
                }
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String message) {
        super.OnFailure(requestCode, message);
        // Only these two exact messages get a retry dialog, which carries the failed request's
        // code. Every other failure text goes to a snackbar.
        if (message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetSlow)) ||
                message.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable))) {

            CustomDialog.getInstance().showAlert(this, message,
                    Utils.getAppKeyValue(this, R.string.lblRetry), Utils.getAppKeyValue(this, R.string.lblOk)
                    , requestCode, this);
        } else {
            Utils.showSnackBar(verificationBinding.lnMobileVerification, message);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Retry relies on isResendCodeApiCalling still holding the value set before the failed
        // call, because getMapObject reads it again.
        switch (requestCode) {
            case VERIFY_OTP:
                callVerifyOTPAPI();
                break;

            case RESEND_OTP:
                callReSendOTPAPI();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only MobileActivity's success path returns 100, and the request code is not checked.
        // strCountryCode is reused from creation, while the phone is read fresh from the user that
        // MobileActivity saved.
        if (resultCode == 100) {
            if (!TextUtils.isEmpty(strCountryCode)) {
                verificationBinding.tvMobileNo.setVisibility(View.VISIBLE);
                verificationBinding.tvMobileNo.setText(strCountryCode + " " + CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
            } else {
                verificationBinding.tvMobileNo.setVisibility(View.GONE);
            }
            // The new number needs its own code, so a resend is made with the code-less payload.
            isResendCodeApiCalling = true;
            callReSendOTPAPI();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onOTPReceived(String otp) {
        // Only fills the input; the user still has to tap submit to verify.
        verificationBinding.evOtp.setText(otp);

        if (smsReceiver != null) {
            // The used receiver is unregistered, and startSMSListener registers a new one and
            // starts a new retriever session for any further code.
            unregisterReceiver(smsReceiver);
        }
        startSMSListener();
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whichever receiver was registered last.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }
}
