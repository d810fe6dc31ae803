/*
 * Signs a user in with email and password and sends them on to the home or mobile-verification
 * screen. On creation it connects the Google API client and configures location updates and a
 * background GPS check. Those tasks start from the permission check, the permission result or the
 * location-settings result. The submit click validates the fields into strEmail and strPassword,
 * which getMapObject then reads, so validation has to run before the request body is built.
 * Results come back through OnSuccess, OnFailure and onRetryRequest, keyed by RequestCode.
 */
package com.elnetix.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityLoginBinding;
import com.elnetix.location.LocationServiceClass;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.PermissionClass;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;

import java.util.Collections;

import org.json.JSONObject;

public class LoginActivity extends GlobalActivity {
    ActivityLoginBinding loginBinding;
    CustomerDetailsSerializer customerDetailsSerializer;
    /**
     * Set only by checkValidation, holding trimmed field text, and read by getMapObject.
     */
    String strEmail, strPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        Utils.freeMemory();
        init();
    }

    private void init() {
        connectGoogleClient();
        customerDetailsSerializer = new CustomerDetailsSerializer();
        Utils.setupOutSideTouchHideKeyboard(loginBinding.lnLogin);
        Utils.hideKeyboard(loginBinding.lnLogin);
        setFontText();
    }

    private void connectGoogleClient() {
        //Connect Google Client Api
        LocationServiceClass.connectGoogleApiClient();
        // Only configures the updater and the GPS check with these arguments; the tasks themselves
        // start below or in the permission and settings callbacks.
        LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdater(25);
        LocationServiceClass.getInstance(LoginActivity.this).checkGPSProviderEnabledInBackground(20);

        // Request code 151 pairs this check with the case in onRequestPermissionsResult. If the
        // check fails, the tasks are started only from that callback or from onActivityResult.
        if (PermissionClass.checkPermission(LoginActivity.this, 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            //permission granted: start location tasks
            LocationServiceClass.getInstance(LoginActivity.this).startCheckGPSProviderEnabledInBackgroundTask();
            LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdaterTask();
        }
    }

    @Override
    public void onStart() {
        try {
            // The client is reconnected on every start and resume; any exception is logged and
            // ignored, so the lifecycle call still reaches super.
            LocationServiceClass.connectGoogleApiClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        try {
            LocationServiceClass.connectGoogleApiClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void setFontText() {
        loginBinding.tvWelcomeBack.setText(Utils.getAppKeyValue(LoginActivity.this, R.string.lblWelcomeBack));
        loginBinding.tvSignInContinue.setText(Utils.getAppKeyValue(LoginActivity.this, R.string.lblSignInContinue));
        loginBinding.evUsername.setHint(Utils.getAppKeyValue(LoginActivity.this, R.string.lblRegisterEmail));
        loginBinding.evPassword.setHint(Utils.getAppKeyValue(LoginActivity.this, R.string.lblPassword));
        loginBinding.tvLoginSubmit.setText(Utils.getAppKeyValue(LoginActivity.this, R.string.lblLogin));
        loginBinding.tvNotMember.setText(Utils.getAppKeyValue(LoginActivity.this, R.string.lblNotMember));
        loginBinding.tvSignUp.setText(Utils.getAppKeyValue(LoginActivity.this, R.string.lblSighUp));
        // ORing in the underline flag keeps the paint flags already set on the view.
        loginBinding.tvSignUp.setPaintFlags(loginBinding.tvSignUp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the fields that checkValidation fills; before validation has run they are
            // null.
            jsonObject.put("email", strEmail);
            jsonObject.put("password", strPassword);
            jsonObject.put("appType", 3);
            jsonObject.put("deviceType", 2);
            jsonObject.put("deviceToken", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callLoginAPI() {
        // Offline, no request is made; the alert carries RequestCode.LOGIN, which matches the case
        // handled in onRetryRequest.
        if (Utils.checkInternetConnection())
            customerDetailsSerializer.callLoginAPI(LoginActivity.this, LoginActivity.this, true, getMapObject(), "LoginVerification");
        else
            CustomDialog.getInstance().showAlert(LoginActivity.this, Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(LoginActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(LoginActivity.this, R.string.lblOk), RequestCode.LOGIN, LoginActivity.this);
    }

    private boolean checkValidation() {
        strEmail = loginBinding.evUsername.getText().toString().trim();
        strPassword = loginBinding.evPassword.getText().toString().trim();
        // The checks run in order and stop at the first that fires: an empty email, then the
        // matchPattern test on the email, then an empty password. Each shows its message and falls
        // through to return false, and only when none fires does it return true. Because of the
        // trim, a password of "   " becomes "" and fails as empty.
        if (TextUtils.isEmpty(strEmail))
            showValidationMsg(Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgEmailAddress), loginBinding.evUsername);
        else if (ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern()))
            showValidationMsg(Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgValidEmailAddress), loginBinding.evUsername);
        else if (TextUtils.isEmpty(strPassword))
            showValidationMsg(Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgPwd), loginBinding.evPassword);
        else
            return true;
        return false;
    }

    private void showValidationMsg(String msg, View view) {
        Utils.showSnackBar(loginBinding.lnLogin, msg);
        // This only marks the field focusable; it does not request focus.
        view.setFocusable(true);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.tvForgotPassword:
                openActivity(LoginActivity.this, ForgotPasswordActivity.class);
                break;
            case R.id.tvLoginSubmit:
                // No request is sent unless every check passes.
                if (checkValidation())
                    callLoginAPI();
                break;
            case R.id.tvSignUp:
                openActivity(LoginActivity.this, RegisterActivity.class);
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
            case LOGIN:
                // Replaces the instance field with the serializer from
                // CustomerDetailsSerializer.getCustomerDetailsSerializer() once login has
                // succeeded.
                customerDetailsSerializer = CustomerDetailsSerializer.getCustomerDetailsSerializer();
                // A verified and activated user goes to HomEatsActivity and anyone else to
                // MobileVerificationActivity; finish takes this screen off the back stack either
                // way.
                if (CustomerDetailsSerializer.getCurrentLoginUser().isVerified() && CustomerDetailsSerializer.getCurrentLoginUser().isActivate())
                    openActivity(LoginActivity.this, HomEatsActivity.class);
                else openActivity(LoginActivity.this, MobileVerificationActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        super.OnFailure(requestCode, msg);
        // The slow-internet and no-connection messages, compared as localized text, get the retry
        // dialog with the failing code; any other message goes to a snackbar.
        if (msg.equals(Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(LoginActivity.this, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(LoginActivity.this, msg, Utils.getAppKeyValue(LoginActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(LoginActivity.this, R.string.lblOk), requestCode, LoginActivity.this);
        else Utils.showSnackBar(loginBinding.lnLogin, msg);
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Only LOGIN is sent again here; other codes go no further than super.
        switch (requestCode) {
            case LOGIN:
                callLoginAPI();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After the location-settings dialog, OK starts both the updater and the GPS check,
            // while cancel starts only the updater.
            case LocationServiceClass.REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdaterTask();
                        LocationServiceClass.getInstance(LoginActivity.this).startCheckGPSProviderEnabledInBackgroundTask();
                        break;
                    case Activity.RESULT_CANCELED:
                        LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdaterTask();
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 151:
                // An empty grantResults array leaves both tasks unstarted.
                if (grantResults.length > 0) {
                    if (PermissionClass.verifyPermission(grantResults)) {
                        LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdaterTask();
                        LocationServiceClass.getInstance(LoginActivity.this).startCheckGPSProviderEnabledInBackgroundTask();
                    } else {
                        // When permission is denied but the system would still show a rationale,
                        // both tasks start anyway; a denial with no rationale to show starts
                        // neither.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            LocationServiceClass.getInstance(LoginActivity.this).startLocationUpdaterTask();
                            LocationServiceClass.getInstance(LoginActivity.this).startCheckGPSProviderEnabledInBackgroundTask();
                        }
                    }
                }
                break;

        }
    }
}
