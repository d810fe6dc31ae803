/*
 * Collects an email address and asks the server to send a password-reset mail for it. A submit
 * click runs checkValidation, which trims the field into strEmail and shows a snackbar for the
 * first rule that fails. callForgotPasswordAPI then sends strEmail and appType 3 through
 * CustomerDetailsSerializer. Results arrive in OnSuccess, which clears the field and returns to
 * the previous screen after one second, or in OnFailure, which offers a retry dialog for
 * connection errors. Retries go through onRetryRequest and re-send the last validated strEmail.
 */
package com.elnetix.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityForgotPasswordBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;

import org.json.JSONObject;

public class ForgotPasswordActivity extends GlobalActivity {

    ActivityForgotPasswordBinding forgotPasswordBinding;
    /**
     * Created in init; callForgotPasswordAPI needs init to have run first.
     */
    CustomerDetailsSerializer customerDetailsSerializer;
    /**
     * Set only by checkValidation, so it holds the last validated address, and retries reuse it.
     */
    String strEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        Utils.freeMemory();

        init();
    }

    /**
     * @notice Initialization the class elements
     */
    private void init() {
        customerDetailsSerializer = new CustomerDetailsSerializer();
        // Touching outside the fields hides the keyboard, and the keyboard is also hidden once at
        // start.
        Utils.setupOutSideTouchHideKeyboard(forgotPasswordBinding.lnForgotPassword);
        Utils.hideKeyboard(forgotPasswordBinding.lnForgotPassword);

        setFontText();
    }

    /**
     * @notice Set values from key to UI
     */
    private void setFontText() {
        forgotPasswordBinding.tvForgotPassword.setText(Utils.getAppKeyValue(this, R.string.lblForgotPassword1));
        forgotPasswordBinding.evUsername.setHint(Utils.getAppKeyValue(this, R.string.lblRegisterEmail));
        forgotPasswordBinding.tvForgotPasswordSubmit.setText(Utils.getAppKeyValue(this, R.string.lblSubmit));
        forgotPasswordBinding.tvBackToSignIn.setText(Utils.getAppKeyValue(this, R.string.lblLogin));
    }

    /**
     * @notice Prepare Map
     * @return request body with the email and app type
     */
    private JSONObject getMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            // JSONObject.put can throw JSONException; it is caught and logged, and the object is
            // returned with whatever was added.
            mapObject.put("email", strEmail);
            mapObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * @notice Make server call by API calling
     */
    private void callForgotPasswordAPI() {
        if (Utils.checkInternetConnection()) {
            // OnSuccess and OnFailure below handle the FORGOT_PASSWORD code for this request.
            customerDetailsSerializer.callForgotPasswordAPI(this, this, true, getMapObject(), "ForgotPassword");
        } else {
            // When offline, nothing is sent. The alert carries FORGOT_PASSWORD, so choosing retry
            // calls this method again, and the connection is checked anew.
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this, R.string.lblRetry),
                    Utils.getAppKeyValue(this, R.string.lblOk), RequestCode.FORGOT_PASSWORD, this);
        }
    }

    /**
     * @return true if the entered email is valid
     * @notice Input validation checking
     */
    private boolean checkValidation() {

        /* Get Edit Text Values */
        strEmail = forgotPasswordBinding.evUsername.getText().toString().trim();

        // Rules are checked in order and only the first failure is shown; because the text is
        // trimmed first, a field of only spaces counts as empty.
        if (TextUtils.isEmpty(strEmail)) {
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgEmailAddress), forgotPasswordBinding.evUsername);
        } else if (ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern())) {
            // Shown when matchPattern returns true for the address against the Android email
            // pattern.
            showValidationMsg(Utils.getAppKeyValue(this, R.string.errorMsgValidEmailAddress), forgotPasswordBinding.evUsername);
        } else {
            return true;
        }

        // Reached only after a message was shown, so the caller skips the API call.
        return false;
    }

    /**
     * @param message text to show
     * @param v       field to focus
     * @notice Show Validation field
     */
    private void showValidationMsg(String message, View v) {
        Utils.showSnackBar(forgotPasswordBinding.lnForgotPassword, message);
        v.setFocusable(true);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.tvForgotPasswordSubmit:
                if (checkValidation()) {
                    // The API is called only when validation passes.
                    callForgotPasswordAPI();
                }
                break;
            case R.id.tvBackToSignIn:
                onBackPressed();
                break;
            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    /**
     * @param requestCode request that succeeded
     * @notice Response listener of success api
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        switch (requestCode) {

            case FORGOT_PASSWORD:
                // The field is cleared and the hint restored so that a repeat request starts
                // empty.
                forgotPasswordBinding.evUsername.setText("");
                forgotPasswordBinding.evUsername.setHint(Utils.getAppKeyValue(this, R.string.lblRegisterEmail));
                Utils.showSnackBar(forgotPasswordBinding.lnForgotPassword, Utils.getAppKeyValue(this, R.string.successMsgEmailSent));
                // The one-second delay lets the success snackbar show before onBackPressed
                // finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 1000L);
                break;
        }
    }

    /**
     * @param requestCode request that failed
     * @param eMsg        error message
     * @notice Response listener of failure api
     */
    @Override
    public void OnFailure(RequestCode requestCode, String eMsg) {
        super.OnFailure(requestCode, eMsg);
        // Only the slow-internet and no-connection messages, compared against their current
        // localized texts, get a retry dialog with the failing request code. Any other message
        // appears as a snackbar.
        if ((eMsg.equals(Utils.getAppKeyValue(this, R.string.errorMsgInternetSlow)))
                || eMsg.equals(Utils.getAppKeyValue(this,R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(this, eMsg,
                Utils.getAppKeyValue(this, R.string.lblRetry),
                Utils.getAppKeyValue(this, R.string.lblOk), requestCode, this);
        else
            Utils.showSnackBar(forgotPasswordBinding.lnForgotPassword, eMsg);
    }

    /**
     * @param requestCode request to retry
     * @notice Response listener of Retry
     */
    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            // Re-sends with the strEmail kept from the last validation, without re-reading the
            // field.
            case FORGOT_PASSWORD:
                callForgotPasswordAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen after default handling; the delayed back call in OnSuccess relies on
        // this to leave.
        finish();
    }
}
