/*
 * Lets the signed-in driver change their password. Three fields are checked locally, the values
 * are sent through CustomerDetailsSerializer, and the result comes back through the OnSuccess,
 * OnFailure and onRetryRequest callbacks under RequestCode.CHANGE_PASSWORD. A submit click runs
 * checkValidation, which also stores the old and confirmed passwords in fields that getMapObject
 * then reads, so the two must run in that order. Connection problems open a retry dialog whose
 * retry reaches onRetryRequest and calls the API again, while success shows a snackbar and pops
 * the screen. Each eye icon toggles one field between masked and plain text, with its own flag.
 */
package com.elnetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragChangePasswordBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;

import org.json.JSONObject;

/**
 * This fragment displays Change Password Screen and handles all actions from it.
 */

public class ChangePasswordFragment extends GlobalFragment {
    /**
     * Inflated in onCreateView, and every view access in this class goes through it, so no method
     * that touches it may run before onCreateView.
     */
    private FragChangePasswordBinding changePasswordBinding;

    /**
     * Created once in onCreate and reused for each change-password request, including retries.
     */
    private CustomerDetailsSerializer customerDetailsSerializer;

    /**
     * Each flag starts false and flips on every tap of its eye icon; the input type and icon are
     * chosen from the value before the flip.
     */
    private boolean isShowOldPassword = false, isShowNewPassword = false, isShowConfirmPassword = false;
    /**
     * Set by checkValidation and read by getMapObject; they hold trimmed text, so spaces at either
     * end are never sent.
     */
    private String strOldPassword, strConfirmPassword;

    /**
     * Plain factory, because the screen takes no arguments.
     */
    public static ChangePasswordFragment getInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.freeMemory();

        customerDetailsSerializer = new CustomerDetailsSerializer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        changePasswordBinding = DataBindingUtil.inflate(inflater, R.layout.frag_change_password, container, false);
        return changePasswordBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        parent.hideHeader();

        setFontText();

        // Tapping outside the inputs hides the soft keyboard, and the explicit hide that follows
        // closes a keyboard already open when the screen appears.
        Utils.setupOutSideTouchHideKeyboard(changePasswordBinding.lnChangePassword);

        Utils.hideKeyboard(changePasswordBinding.lnChangePassword);
    }

    /**
     * Fills the title, the three hints and the submit label with strings resolved through
     * Utils.getAppKeyValue, so the visible text follows that lookup rather than the layout.
     */
    private void setFontText() {
        changePasswordBinding.tvForgotPassword.setText(Utils.getAppKeyValue(parent, R.string.lblChangePassword));
        changePasswordBinding.evOldPassword.setHint(Utils.getAppKeyValue(parent, R.string.lblOldPassword));
        changePasswordBinding.evNewPassword.setHint(Utils.getAppKeyValue(parent, R.string.lblNewPassword));
        changePasswordBinding.evConfirmPassword.setHint(Utils.getAppKeyValue(parent, R.string.lblConfirmPassword));
        changePasswordBinding.tvChangePasswordSubmit.setText(Utils.getAppKeyValue(parent, R.string.lblSubmit));
    }

    /**
     * Builds the request body from fields that checkValidation must already have filled; before
     * that both passwords are null, and JSONObject.put with a null value leaves the key out.
     */
    private JSONObject getMapObject() {
        JSONObject mapData = new JSONObject();
        try {
            mapData.put("id", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapData.put("oldPassword", strOldPassword);
            // The confirm text is sent as the new password, and because checkValidation passes
            // only when it equals the new-password field, either value gives the same request.
            mapData.put("newPassword", strConfirmPassword);
            mapData.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapData;
    }

    private void callChangePasswordAPI() {
        // When offline, no request is made; the alert's retry arrives in onRetryRequest as
        // CHANGE_PASSWORD, which calls this method again and re-checks connectivity.
        if (Utils.checkInternetConnection()) {
            customerDetailsSerializer.callChangePasswordAPI(parent, this, true, getMapObject(), "ChangePassword");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CHANGE_PASSWORD, this);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one snackbar for
     * it and returning false. Each field must be non-empty and must not make checkMinLength with 6
     * return true; only then are new and confirm compared. Example: a new password of two spaces
     * trims to "" and fails the errorMsgNewPwd step, so the confirm field is never checked.
     */
    private boolean checkValidation() {
        // Stores into fields as a side effect so getMapObject can use the values once the checks
        // pass.
        strOldPassword = changePasswordBinding.evOldPassword.getText().toString().trim();
        String strNewPassword = changePasswordBinding.evNewPassword.getText().toString().trim();
        strConfirmPassword = changePasswordBinding.evConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(strOldPassword)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgOldPwd), changePasswordBinding.evOldPassword);
            return false;
        } else if (ValidationClass.checkMinLength(strOldPassword, 6)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidPwd), changePasswordBinding.evOldPassword);
            return false;
        } else if (TextUtils.isEmpty(strNewPassword)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgNewPwd), changePasswordBinding.evNewPassword);
            return false;
        } else if (ValidationClass.checkMinLength(strNewPassword, 6)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidPwd), changePasswordBinding.evNewPassword);
            return false;
        } else if (TextUtils.isEmpty(strConfirmPassword)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgConfirmPwd), changePasswordBinding.evConfirmPassword);
            return false;
        } else if (ValidationClass.checkMinLength(strConfirmPassword, 6)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidPwd), changePasswordBinding.evConfirmPassword);
            return false;
        } else if (!strNewPassword.equals(strConfirmPassword)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgPwdNotMatch), changePasswordBinding.evConfirmPassword);
            return false;
        }

        return true;
    }

    /**
     * The message appears on the root layout, and the view argument is only marked focusable.
     */
    private void showValidationMsg(String strValidationMsg, View view) {
        Utils.showSnackBar(changePasswordBinding.lnChangePassword, strValidationMsg);
        view.setFocusable(true);
    }

    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);

        switch (v.getId()) {
            // Dismisses the shared alert dialog without retrying.
            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;

            case R.id.tvChangePasswordSubmit:
                // A request is sent only after all local checks pass; otherwise the screen stays
                // as it is with the snackbar shown.
                if (checkValidation()) {
                    callChangePasswordAPI();
                }
                break;

            case R.id.ivShowOldPassword: {
                // The font is loaded before the toggle because changing the input type can reset
                // the field's typeface, so it is reapplied at the end.
                Typeface typeface = ResourcesCompat.getFont(parent, R.font.fire_regular);

                if (isShowOldPassword) {
                    isShowOldPassword = false;
                    // Returns to masked text, and the cursor is moved to the end because changing
                    // the input type can reset the selection.
                    changePasswordBinding.evOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePasswordBinding.evOldPassword.setSelection(changePasswordBinding.evOldPassword.length());
                    changePasswordBinding.ivShowOldPassword.setImageResource(R.drawable.ic_password);
                } else {
                    isShowOldPassword = true;
                    // The text class without the password variation shows the characters in plain
                    // form.
                    changePasswordBinding.evOldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    changePasswordBinding.evOldPassword.setSelection(changePasswordBinding.evOldPassword.length());
                    changePasswordBinding.ivShowOldPassword.setImageResource(R.drawable.ic_password_invisible);
                }

                changePasswordBinding.evOldPassword.setTypeface(typeface);
            }
            break;

            // Same toggle as the old-password case, applied to the new-password field and its own
            // flag.
            case R.id.ivShowNewPassword: {
                Typeface typeface = ResourcesCompat.getFont(parent, R.font.fire_regular);

                if (isShowNewPassword) {
                    isShowNewPassword = false;
                    changePasswordBinding.evNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePasswordBinding.evNewPassword.setSelection(changePasswordBinding.evNewPassword.length());
                    changePasswordBinding.ivShowNewPassword.setImageResource(R.drawable.ic_password);
                } else {
                    isShowNewPassword = true;
                    changePasswordBinding.evNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    changePasswordBinding.evNewPassword.setSelection(changePasswordBinding.evNewPassword.length());
                    changePasswordBinding.ivShowNewPassword.setImageResource(R.drawable.ic_password_invisible);
                }

                changePasswordBinding.evNewPassword.setTypeface(typeface);
            }
            break;

            // Same toggle again, applied to the confirm field and its flag.
            case R.id.ivShowConfirmPassword: {
                Typeface typeface = ResourcesCompat.getFont(parent, R.font.fire_regular);

                if (isShowConfirmPassword) {
                    isShowConfirmPassword = false;
                    changePasswordBinding.evConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePasswordBinding.evConfirmPassword.setSelection(changePasswordBinding.evConfirmPassword.length());
                    changePasswordBinding.ivShowConfirmPassword.setImageResource(R.drawable.ic_password);
                } else {
                    isShowConfirmPassword = true;
                    changePasswordBinding.evConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    changePasswordBinding.evConfirmPassword.setSelection(changePasswordBinding.evConfirmPassword.length());
                    changePasswordBinding.ivShowConfirmPassword.setImageResource(R.drawable.ic_password_invisible);
                }

                changePasswordBinding.evConfirmPassword.setTypeface(typeface);
            }
            break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        switch (requestCode) {
            case CHANGE_PASSWORD:
                // The snackbar is shown on this screen's layout just before the screen is popped.
                Utils.showSnackBar(changePasswordBinding.lnChangePassword, Utils.getAppKeyValue(parent, R.string.successMsgChangePassword));

                // Goes through onBackPressed so success uses the same pop path as a back press.
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {
        super.OnFailure(requestCode, errorMessage);
        // Only the two connection messages get a retry dialog, matched by exact text against the
        // localized strings; any other message appears as a snackbar with no retry.
        if (errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(changePasswordBinding.lnChangePassword, errorMessage);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        // Entry point for the alert's retry; only CHANGE_PASSWORD is handled and other codes are
        // ignored.
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case CHANGE_PASSWORD:
                callChangePasswordAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes this fragment from the parent's stack after the base handling.
        parent.popFragment();
    }
}
