/*
 * Shows a form for the logged-in driver's personal sub-merchant record, loads its current values
 * from the server and sends edits back. onActivityCreated requests the details through
 * SubmerchantSerializer. merchantDetailSuccess copies the JSON fields into the string fields and
 * then into the edit texts, while merchantDetailFailure stores a status and relabels the submit
 * button. On submit, checkValidation reads the form back into the same string fields, and the
 * stored status picks the create or the update request, both built from those fields. Success
 * shows a message and pops the fragment; connection failures offer a retry dialog that
 * onRetryRequest maps back to the request by its code.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.api.ResponseStatus;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragDriverSubmerchantBinding;
import com.elnetix.interfaces.DriverMerchantDetail;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.SubmerchantSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMerchantFragment extends GlobalFragment implements DriverMerchantDetail, View.OnClickListener {

    private FragDriverSubmerchantBinding fragDriverSubmerchantBinding;
    /**
     * Shared between loading and submitting: the detail response fills them, and each
     * checkValidation call overwrites them from the form. strAddress has no initial value, so it
     * stays null until one of those two sets it; TextUtils.isEmpty treats that null as empty.
     */
    private String strName = "", strEmail = "", strGsmNo = "", strAddress, strIban = "",
            strContactName = "", strContactSurname = "", strExternalId = "", strIdentityNo = "",
            strSubmerchantKey = "";
    /**
     * Created once in onCreate and reused for the detail, create and update requests.
     */
    private SubmerchantSerializer submerchantSerializer;
    /**
     * Stays 0 until merchantDetailFailure sets it. Only STATUS_INVALID (4) makes submit call the
     * create request; every other value, including 0, calls update.
     */
    private int submerchantStatus;

    public static PersonalMerchantFragment getInstance() {
        return new PersonalMerchantFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();

        submerchantSerializer = new SubmerchantSerializer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragDriverSubmerchantBinding = DataBindingUtil.inflate(inflater, R.layout.frag_driver_submerchant, container, false);
        return fragDriverSubmerchantBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        parent.hideHeader();

        Utils.setupOutSideTouchHideKeyboard(fragDriverSubmerchantBinding.lbRegister);

        // Sent before the labels below are set; the response callbacks write into the binding,
        // which onCreateView has already inflated.
        callMerchantDetailAPI();

        fragDriverSubmerchantBinding.tvRegisterSubmit.setOnClickListener(this);

        // The language id is stored as an int with default 1. Ids 1 and 2 set texts straight from
        // resources, and any other id goes through Utils.getAppKeyValue with the same resource
        // ids. The submit label starts as the update text either way, and merchantDetailFailure
        // may replace it later.
        if (String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)).equalsIgnoreCase("1")
                || String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)).equalsIgnoreCase("2")) {

            fragDriverSubmerchantBinding.tvWelcome.setText(R.string.menuItemSubmerchant);
            fragDriverSubmerchantBinding.evExternalId.setHint(R.string.external_id);
            fragDriverSubmerchantBinding.evAddress.setHint(R.string.hintAddress);
            fragDriverSubmerchantBinding.evContactName.setHint(R.string.hintContact_name);
            fragDriverSubmerchantBinding.evSurname.setHint(R.string.hintSurname);
            fragDriverSubmerchantBinding.evEmail.setHint(R.string.hintEmail);
            fragDriverSubmerchantBinding.evGsmNumber.setHint(R.string.hintGsm_number);
            fragDriverSubmerchantBinding.evName.setHint(R.string.hintName);
            fragDriverSubmerchantBinding.evIban.setHint(R.string.hintIban);
            fragDriverSubmerchantBinding.evIndentity.setHint(R.string.hintIdentity);
            fragDriverSubmerchantBinding.tvRegisterSubmit.setText(R.string.lblUpdate);

        } else {

            fragDriverSubmerchantBinding.tvWelcome.setText(Utils.getAppKeyValue(parent, R.string.menuItemSubmerchant));
            fragDriverSubmerchantBinding.evExternalId.setHint(Utils.getAppKeyValue(parent, R.string.external_id));
            fragDriverSubmerchantBinding.evAddress.setHint(Utils.getAppKeyValue(parent, R.string.hintAddress));
            fragDriverSubmerchantBinding.evContactName.setHint(Utils.getAppKeyValue(parent, R.string.hintContact_name));
            fragDriverSubmerchantBinding.evSurname.setHint(Utils.getAppKeyValue(parent, R.string.hintSurname));
            fragDriverSubmerchantBinding.evEmail.setHint(Utils.getAppKeyValue(parent, R.string.hintEmail));
            fragDriverSubmerchantBinding.evGsmNumber.setHint(Utils.getAppKeyValue(parent, R.string.hintGsm_number));
            fragDriverSubmerchantBinding.evName.setHint(Utils.getAppKeyValue(parent, R.string.hintName));
            fragDriverSubmerchantBinding.evIban.setHint(Utils.getAppKeyValue(parent, R.string.hintIban));
            fragDriverSubmerchantBinding.evIndentity.setHint(Utils.getAppKeyValue(parent, R.string.hintIdentity));
            fragDriverSubmerchantBinding.tvRegisterSubmit.setText(Utils.getAppKeyValue(parent, R.string.lblUpdate));
        }
    }

    /**
     * Offline, an alert is shown tagged SUBMERCHANT_DETAIL, a code that onRetryRequest maps back
     * to this method.
     */
    private void callMerchantDetailAPI() {
        if (Utils.checkInternetConnection()) {
            submerchantSerializer.callGetSubmerchantDetailAPI(parent, this, true, getSubMerchantDetailMapObject(), "RetrievePersonalSubmerchant", this);
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.SUBMERCHANT_DETAIL, this);
        }
    }

    /**
     * Sends the same body as callCreateMerchantAPI and differs only in the request name and the
     * offline request code. The body is rebuilt from the fields at call time, so a retry resends
     * the last validated values.
     */
    private void callUpdateMerchantAPI() {
        if (Utils.checkInternetConnection()) {
            submerchantSerializer.callCreateUpdateMerchantAPI(parent, this, true, updateMerchantDetailMapObject(), "UpdatePersonalSubmerchant");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.UPDATE_SUBMERCHANT_DETAIL, this);
        }
    }

    private void callCreateMerchantAPI() {
        if (Utils.checkInternetConnection()) {
            submerchantSerializer.callCreateUpdateMerchantAPI(parent, this, true, updateMerchantDetailMapObject(), "CreatePersonalSubmerchant");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CREATE_SUBMERCHANT_DETAIL, this);
        }
    }

    /**
     * Holds the current driver's id and the language id as a string; for example, language 2 gives
     * "languageId":"2". Exceptions are caught and printed, so a failure returns a partly filled
     * object instead of throwing.
     */
    private JSONObject getSubMerchantDetailMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapObject.put("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * Request body for both create and update, built from the string fields that checkValidation
     * last filled. In org.json, putting a null value removes the key, so while strAddress is still
     * null the body carries no "address" entry. The second languageId put writes the same value
     * again.
     */
    private JSONObject updateMerchantDetailMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapObject.put("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));
            mapObject.put("name", strName);
            mapObject.put("email", strEmail);
            mapObject.put("address", strAddress);
            mapObject.put("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));
            mapObject.put("externalId", strExternalId);
            mapObject.put("contactName", strContactName);
            mapObject.put("surName", strContactSurname);
            mapObject.put("gsmNumber", strGsmNo);
            mapObject.put("Iban", strIban);
            mapObject.put("identity", strIdentityNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * Only makes the field focusable and does not move focus to it; the message goes to a snackbar
     * on the form layout.
     */
    private void showValidationMsg(String message, View focusView) {
        Utils.showSnackBar(fragDriverSubmerchantBinding.lbRegister, message);
        focusView.setFocusable(true);
    }

    /**
     * Reads all nine fields, trimmed, into the shared strings before any check, so even a failed
     * validation replaces the values loaded from the server. The checks run in order (external id,
     * identity, surname, contact name, IBAN, address, GSM, email, name) and stop at the first
     * empty one with its own message. Email is checked only for being empty.
     */
    private boolean checkValidation() {
        strExternalId = fragDriverSubmerchantBinding.evExternalId.getText().toString().trim();
        strIdentityNo = fragDriverSubmerchantBinding.evIndentity.getText().toString().trim();
        strContactSurname = fragDriverSubmerchantBinding.evSurname.getText().toString().trim();
        strContactName = fragDriverSubmerchantBinding.evContactName.getText().toString().trim();
        strIban = fragDriverSubmerchantBinding.evIban.getText().toString().trim();
        strAddress = fragDriverSubmerchantBinding.evAddress.getText().toString().trim();
        strGsmNo = fragDriverSubmerchantBinding.evGsmNumber.getText().toString().trim();
        strEmail = fragDriverSubmerchantBinding.evEmail.getText().toString().trim();
        strName = fragDriverSubmerchantBinding.evName.getText().toString().trim();

        if (TextUtils.isEmpty(strExternalId)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterExternalId);
            showValidationMsg(message, fragDriverSubmerchantBinding.evExternalId);
            return false;
        } else if (TextUtils.isEmpty(strIdentityNo)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterIndentity);
            showValidationMsg(message, fragDriverSubmerchantBinding.evIndentity);
            return false;
        } else if (TextUtils.isEmpty(strContactSurname)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterContactSurname);
            showValidationMsg(message, fragDriverSubmerchantBinding.evSurname);
            return false;
        } else if (TextUtils.isEmpty(strContactName)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterContactName);
            showValidationMsg(message, fragDriverSubmerchantBinding.evContactName);
            return false;
        } else if (TextUtils.isEmpty(strIban)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnteriban);
            showValidationMsg(message, fragDriverSubmerchantBinding.evIban);
            return false;
        } else if (TextUtils.isEmpty(strAddress)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterAddress);
            showValidationMsg(message, fragDriverSubmerchantBinding.evAddress);
            return false;
        } else if (TextUtils.isEmpty(strGsmNo)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorEnterGsmNo);
            showValidationMsg(message, fragDriverSubmerchantBinding.evGsmNumber);
            return false;
        } else if (TextUtils.isEmpty(strEmail)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorMsgValidEmailAddress);
            showValidationMsg(message, fragDriverSubmerchantBinding.evEmail);
            return false;
        } else if (TextUtils.isEmpty(strName)) {
            String message = Utils.getAppKeyValue(parent, R.string.errorMsgName);
            showValidationMsg(message, fragDriverSubmerchantBinding.evName);
            return false;
        } else if(strIdentityNo.length() > 5) {
            return true;
        } else {
            String message = Utils.getAppKeyValue(parent, R.string.errorMsgIndentityValidation);
            showValidationMsg(message, fragDriverSubmerchantBinding.evIndentity);
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves this screen by popping it from the parent's fragment stack after the base
        // handling.
        parent.popFragment();
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        // Create and update share the success message and both leave the screen; every other
        // request code is ignored here.
        switch (requestCode) {
            case UPDATE_SUBMERCHANT_DETAIL:
            case CREATE_SUBMERCHANT_DETAIL:
                String message = Utils.getAppKeyValue(parent, R.string.successMsgMerchantUpdate);
                Utils.showSnackBar(fragDriverSubmerchantBinding.lbRegister, message);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String message) {
        super.OnFailure(requestCode, message);
        // The message must be non-null, since equals is called on it. Only an exact match with the
        // localized slow or unavailable text gets a retry dialog tagged with the failing request
        // code; any other text is shown as a snackbar.
        if (message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow))
                || message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, message, Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(fragDriverSubmerchantBinding.lbRegister, message);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Each code returns to the call that produced it. Create and update rebuild their body
        // from the stored fields without validating again.
        switch (requestCode) {
            case SUBMERCHANT_DETAIL:
                callMerchantDetailAPI();
                break;
            case UPDATE_SUBMERCHANT_DETAIL:
                callUpdateMerchantAPI();
                break;
            case CREATE_SUBMERCHANT_DETAIL:
                callCreateMerchantAPI();
                break;
        }
    }

    /**
     * Copies each non-empty value into its edit text. An empty or null value leaves the field's
     * current text as it is rather than clearing it.
     */
    private void setBasicDetail() {

        if (!TextUtils.isEmpty(strAddress))
            fragDriverSubmerchantBinding.evAddress.setText(strAddress);

        if (!TextUtils.isEmpty(strName)) {
            fragDriverSubmerchantBinding.evName.setText(strName);
        }

        if (!TextUtils.isEmpty(strGsmNo)) {
            fragDriverSubmerchantBinding.evGsmNumber.setText(strGsmNo);
        }

        if (!TextUtils.isEmpty(strEmail))
            fragDriverSubmerchantBinding.evEmail.setText(strEmail);

        if (!TextUtils.isEmpty(strIban))
            fragDriverSubmerchantBinding.evIban.setText(strIban);

        if (!TextUtils.isEmpty(strContactName))
            fragDriverSubmerchantBinding.evContactName.setText(strContactName);

        if (!TextUtils.isEmpty(strContactSurname))
            fragDriverSubmerchantBinding.evSurname.setText(strContactSurname);

        if (!TextUtils.isEmpty(strIdentityNo))
            fragDriverSubmerchantBinding.evIndentity.setText(strIdentityNo);

        if (!TextUtils.isEmpty(strExternalId))
            fragDriverSubmerchantBinding.evExternalId.setText(strExternalId);
    }

    @Override
    public void merchantDetailSuccess(Object response) {
        JSONObject jsonObject;

        try {
            // getString throws JSONException on a missing key. In that case the fields assigned
            // before it keep the new values, the later ones keep their old values, and
            // setBasicDetail is skipped, so the form is not filled.
            jsonObject = new JSONObject(response.toString());

            strName = jsonObject.getString("Name");
            strEmail = jsonObject.getString("Email");
            strGsmNo = jsonObject.getString("GsmNumber");
            strAddress = jsonObject.getString("Address");
            strIban = jsonObject.getString("Iban");
            strContactName = jsonObject.getString("ContactName");
            strContactSurname = jsonObject.getString("ContactSurname");
            strIdentityNo = jsonObject.getString("IdentityNumber");
            strExternalId = jsonObject.getString("SubMerchantExternalId");
            strSubmerchantKey = jsonObject.getString("SubMerchantKey");

            setBasicDetail();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void merchantDetailFailure(int status) {
        // Stored for onClick: STATUS_INVALID shows the submit label and later leads to the create
        // request, and any other status shows the update label. Here the label always goes through
        // Utils.getAppKeyValue, whatever the language.
        submerchantStatus = status;
        if (status == ResponseStatus.STATUS_INVALID) {
            fragDriverSubmerchantBinding.tvRegisterSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.hintSubmit));
        } else {
            fragDriverSubmerchantBinding.tvRegisterSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.lblUpdate));
        }

    }

    @Override
    public void onClick(View view) {

        // Only the submit button has this listener. A failed validation sends nothing, because
        // checkValidation has already shown the message.
        switch (view.getId()) {
            case R.id.tvRegisterSubmit:
                if (checkValidation()) {
                    if(submerchantStatus == ResponseStatus.STATUS_INVALID){
                        callCreateMerchantAPI();
                    }else {
                        callUpdateMerchantAPI();
                    }
                    }
                break;
        }
    }
}
