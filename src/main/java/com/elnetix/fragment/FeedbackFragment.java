/*
 * Shows a localized feedback form and posts the entered text to the "addFeedBack" endpoint.
 * onActivityCreated fills every label from Utils.getAppKeyValue. A tap on submit goes through
 * onClickEvent to checkValidation, which stores the trimmed text in strFeedback.
 * callSendFeedbackAPI then builds the JSON body from that field and the logged-in user. Results
 * come back through OnSuccess, OnFailure and onRetryRequest keyed by RequestCode, and because
 * strFeedback is shared, a retry resends the text captured at the last passing validation.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragFeedbackBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.FaqsSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class FeedbackFragment extends GlobalFragment {

    private FragFeedbackBinding feedbackBinding;
    private FaqsSerializer faqsSerializer;
    /**
     * Written only by checkValidation and read by getMapObject, so validation must run before any
     * request body is built.
     */
    private String strFeedback;

    public static FeedbackFragment getInstance() {
        return new FeedbackFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        // Created once per fragment instance; every submit and retry reuses it.
        faqsSerializer = new FaqsSerializer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        feedbackBinding = DataBindingUtil.inflate(inflater, R.layout.frag_feedback, container, false);
        return feedbackBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        setMultiLanguageText();
    }

    private void setMultiLanguageText() {
        feedbackBinding.tvFeedback.setText(Utils.getAppKeyValue(parent, R.string.lblFeedback));
        feedbackBinding.tvFeedbackMsg.setText(Utils.getAppKeyValue(parent, R.string.msgFeedback));
        String msg = Utils.getAppKeyValue(parent, R.string.msgFeedbackDesc);
        String strHelpEmail = Utils.getAppKeyValue(parent, R.string.helpEmail);
        // Each part is wrapped by getColoredSpanned with its own color before they are merged, so
        // the address keeps a color distinct from the text around it.
        msg = Utils.getColoredSpanned(msg, "#70737F");
        strHelpEmail = Utils.getColoredSpanned(strHelpEmail, "#3b5998");
        // String.replace swaps every "%" in the wrapped description for the wrapped address, and
        // Html.fromHtml then parses the merged markup; a description without "%" shows no address
        // at all.
        feedbackBinding.tvFeedbackDesc.setText(Html.fromHtml(msg.replace("%", strHelpEmail)));
        feedbackBinding.evFeedback.setHint(Utils.getAppKeyValue(parent, R.string.lblEnterFeedback));
        feedbackBinding.tvFeedbackSubmit.setText(Utils.getAppKeyValue(parent, R.string.lblSubmit));
    }

    private boolean checkValidation() {
        // Trimming first means input of only spaces or line breaks counts as empty and fails
        // validation.
        strFeedback = feedbackBinding.evFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(strFeedback)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterFeedback), feedbackBinding.evFeedback);
            return false;
        }
        return true;
    }

    private void showValidationMsg(String msg, View view) {
        Utils.showSnackBar(feedbackBinding.lnFeedback, msg);
        view.setFocusable(true);
    }

    //======== api calling =======================

    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The current login user is looked up again for each field; its driver id is what goes
            // out as userId.
            jsonObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("name", CustomerDetailsSerializer.getCurrentLoginUser().getName());
            jsonObject.put("phone", CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
            jsonObject.put("email", CustomerDetailsSerializer.getCurrentLoginUser().getEmail());
            jsonObject.put("comment", strFeedback);
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callSendFeedbackAPI() {
        // Offline, nothing is sent; the alert is given SEND_FEEDBACK and this fragment, and
        // onRetryRequest resends for that code.
        if (Utils.checkInternetConnection()) {
            faqsSerializer.callSendFeedbackAPI(parent, this, true, getMapObject(), "addFeedBack");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.SEND_FEEDBACK, this);
        }
    }

    //======== overriding methods ====================

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvFeedbackSubmit:
                // The request goes out only when the trimmed text is non-empty; otherwise a snack
                // bar shows the error and nothing is sent.
                if (checkValidation())
                    callSendFeedbackAPI();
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
            case SEND_FEEDBACK:
                Utils.showSnackBar(feedbackBinding.lnFeedback, Utils.getAppKeyValue(parent, R.string.successMsgFeedback));
                // The screen is left right after the confirmation is shown.
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        super.OnFailure(requestCode, msg);
        // Only the two connectivity messages, matched by exact text against the localized strings,
        // get a retry dialog; any other message is shown once in a snack bar with no retry.
        if (msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(parent, msg, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        else
            Utils.showSnackBar(feedbackBinding.lnFeedback, msg);
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case SEND_FEEDBACK:
                // Resends strFeedback as captured earlier, without rereading the input field.
                callSendFeedbackAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        parent.popFragment();
    }
}
