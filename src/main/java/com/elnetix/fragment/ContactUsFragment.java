/*
 * Runs a contact form screen that prefills the signed-in user's name, email and phone, and lets
 * the user choose a help topic from a slide-up list. The topics come from the question list stored
 * in preferences. The user can also attach a gallery image, which first needs read-storage
 * permission. Pressing submit runs checkValidation, which copies the trimmed fields into the str
 * fields, and then callSendContactUsAPI sends them through FaqsSerializer with the chosen
 * questionId and image path. Results come back through OnSuccess, OnFailure and onRetryRequest
 * under RequestCode.SEND_CONTACT_US, and a success pops the fragment.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.adapter.ContactUsAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragContactUsBinding;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.FaqsSerializer;
import com.elnetix.serializers.QuestionList;
import com.elnetix.utils.ImageRealPathUtils;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;
import com.elnetix.utils.ValidationClass;

import java.util.ArrayList;
import java.util.List;

public class ContactUsFragment extends GlobalFragment {

    private FragContactUsBinding contactUsBinding;
    private FaqsSerializer faqsSerializer;
    /**
     * Help topics shown in the slide-up list, filled by getQuestionList with queType 1 entries
     * only; it is the list the ContactUsAdapter is built from.
     */
    private List<QuestionList> listQuestion;

    /**
     * Set only by checkValidation; sends and retries use these captured values, not whatever the
     * fields hold at retry time.
     */
    private String strName, strEmail, strPhone, strMessage;
    /**
     * Zero means no topic picked, which checkValidation rejects; set from the tapped row's
     * QuestionList.
     */
    private int questionId = 0;

    /**
     * Shared by the gallery pick intent and the storage permission request, so onActivityResult
     * and onRequestPermissionsResult both match on it.
     */
    private static final int RC_GALLERY = 1001;
    /**
     * Path resolved by ImageRealPathUtils for the picked image; empty means no attachment, and it
     * is passed to the send call unchanged and cleared after success.
     */
    private String selectedPath = "";

    public static ContactUsFragment getInstance() {
        return new ContactUsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();

        faqsSerializer = new FaqsSerializer();
        listQuestion = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contactUsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_contact_us, container, false);
        return contactUsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();

        // Must run before the topic list is opened, since setDataInAdapter only builds an adapter
        // when listQuestion has items.
        getQuestionList();

        setMultiLanguageText();

        Utils.setupOutSideTouchHideKeyboard(contactUsBinding.lnContact);
    }

    private void getQuestionList() {
        // The list is stored as a JSON array string; a missing or empty value skips parsing and
        // leaves listQuestion empty.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""))) {
            // The anonymous TypeToken subclass carries the generic element type so Gson builds
            // QuestionList objects rather than untyped maps.
            List<QuestionList> questionLists = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_QUESTION_LIST, ""), new TypeToken<ArrayList<QuestionList>>() {
            }.getType());
            for (int i = 0; i < questionLists.size(); i++) {
                QuestionList questionList = questionLists.get(i);
                // Keeps only type 1 topics, in stored order; for stored types [1, 2, 1], two rows
                // reach the list.
                if (questionList.getQueType() == 1) {
                    this.listQuestion.add(questionList);
                }
            }
        }
    }

    private void setMultiLanguageText() {
        contactUsBinding.tvContact.setText(Utils.getAppKeyValue(parent, R.string.lblContactUs));
        contactUsBinding.tvContactMsg.setText(Utils.getAppKeyValue(parent, R.string.msgContact));

        contactUsBinding.evName.setHint(Utils.getAppKeyValue(parent, R.string.lblName));
        contactUsBinding.evEmail.setHint(Utils.getAppKeyValue(parent, R.string.lblEmail));
        contactUsBinding.evPhone.setHint(Utils.getAppKeyValue(parent, R.string.lblPhoneNo));
        contactUsBinding.tvHowCanHelp.setHint(Utils.getAppKeyValue(parent, R.string.lblHowCanHelp));
        contactUsBinding.evMessage.setHint(Utils.getAppKeyValue(parent, R.string.lblMessage));

        contactUsBinding.tvUploadPhoto.setText(Utils.getAppKeyValue(parent, R.string.lblPhoto));
        contactUsBinding.tvChoosePhoto.setText(Utils.getAppKeyValue(parent, R.string.lblChooseFile));
        contactUsBinding.tvViewPhoto.setText(Utils.getAppKeyValue(parent, R.string.lblView));

        contactUsBinding.tvContactSubmit.setText(Utils.getAppKeyValue(parent, R.string.lblSendMessage));

        // The view link stays hidden until onActivityResult resolves a picked image path.
        contactUsBinding.tvViewPhoto.setVisibility(View.GONE);

        // The slide-up sheet reuses a shared list layout; its clear and apply buttons are hidden
        // because tapping a row selects a topic directly.
        contactUsBinding.layoutLanguageList.tvDialogClearAll.setVisibility(View.GONE);
        contactUsBinding.layoutLanguageList.tvDialogApplyCuisine.setVisibility(View.GONE);

        contactUsBinding.layoutLanguageList.tvDialogAllCuisines.setText(Utils.getAppKeyValue(parent, R.string.lblHowCanHelp));

        setData();
    }

    private void setData() {
        // Each field is filled only when the stored value is non-empty, so an empty value leaves
        // the hint visible.
        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getName())) {
            contactUsBinding.evName.setText(CustomerDetailsSerializer.getCurrentLoginUser().getName());
        }

        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getEmail())) {
            contactUsBinding.evEmail.setText(CustomerDetailsSerializer.getCurrentLoginUser().getEmail());
        }

        if (!TextUtils.isEmpty(CustomerDetailsSerializer.getCurrentLoginUser().getPhone())) {
            contactUsBinding.evPhone.setText(CustomerDetailsSerializer.getCurrentLoginUser().getPhone());
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown; true is returned only when
     * every branch passes. For example, a name of "  " trims to empty and reports the name error
     * even if email is also blank.
     */
    private boolean checkValidation() {
        strName = contactUsBinding.evName.getText().toString().trim();
        strEmail = contactUsBinding.evEmail.getText().toString().trim();
        strPhone = contactUsBinding.evPhone.getText().toString().trim();
        strMessage = contactUsBinding.evMessage.getText().toString().trim();

        if (TextUtils.isEmpty(strName)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgName), contactUsBinding.evName);
        } else if (TextUtils.isEmpty(strEmail)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEmailAddress), contactUsBinding.evEmail);
        } else if (ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern())) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgValidEmailAddress), contactUsBinding.evEmail);
        } else if (questionId == 0) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgSelectHowCanHelp), contactUsBinding.evEmail);
        } else if (TextUtils.isEmpty(strMessage)) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorMsgEnterMessage), contactUsBinding.evMessage);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Marking the view focusable does not move focus to it; the snackbar on lnContact is the
     * visible feedback.
     */
    private void showValidationMsg(String message, View view) {
        Utils.showSnackBar(contactUsBinding.lnContact, message);
        view.setFocusable(true);
    }

    private void callSendContactUsAPI() {
        // When offline, the dialog's retry comes back through onRetryRequest with SEND_CONTACT_US
        // and calls this method again with the same captured values.
        if (Utils.checkInternetConnection()) {
            faqsSerializer.callSendContactUsAPI(parent, this, strName, strEmail, strPhone, questionId,
                    strMessage, selectedPath);
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.SEND_CONTACT_US, this);
        }
    }

    private void setLayoutManager() {
        contactUsBinding.layoutLanguageList.recyclerCuisineList.setLayoutManager(new LinearLayoutManager(parent));
    }

    /**
     * An existing adapter that already has items gets the list through setData, otherwise a new
     * adapter is attached; an empty listQuestion leaves the recycler unchanged.
     */
    private void setDataInAdapter() {
        if (this.listQuestion != null && this.listQuestion.size() > 0) {
            ContactUsAdapter adapter = (ContactUsAdapter) contactUsBinding.layoutLanguageList.recyclerCuisineList.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.setData(this.listQuestion);
            } else {
                adapter = new ContactUsAdapter(parent, this.listQuestion);
                contactUsBinding.layoutLanguageList.recyclerCuisineList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvChoosePhoto:
                openGalleryIntent();
                break;

            // Tapping the dimmed background or the cancel icon slides the sheet down without
            // changing the chosen topic.
            case R.id.fmBackGround:
            case R.id.ivCancelCuisine:
                Utils.slideToDown(parent, contactUsBinding.frameBottom, contactUsBinding.fmBackGround);
                break;

            case R.id.tvContactSubmit:
                // Validation also refreshes the str fields, so the send always uses the text as of
                // this tap.
                if (checkValidation()) {
                    callSendContactUsAPI();
                }
                break;

            case R.id.lnLanguageMain:
                // Each topic row carries its QuestionList as the view tag; a missing tag or blank
                // question text is ignored and the sheet stays open.
                QuestionList questionList = (QuestionList) view.getTag();
                if (questionList != null && !TextUtils.isEmpty(questionList.getQuestion())) {
                    questionId = questionList.getQuestionId();
                    contactUsBinding.tvHowCanHelp.setText(questionList.getQuestion());
                    Utils.slideToDown(parent, contactUsBinding.frameBottom, contactUsBinding.fmBackGround);
                }
                break;

            case R.id.tvHowCanHelp:
                // A new layout manager is set each time the sheet opens, before the adapter is set
                // or refreshed.
                setLayoutManager();
                setDataInAdapter();

                Utils.slideToAbove(parent, contactUsBinding.frameBottom, contactUsBinding.fmBackGround);
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;

            case R.id.tvViewPhoto:
                if (selectedPath != null) {
                    new ImagePreviewDialog(parent, selectedPath).show();
                }
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case SEND_CONTACT_US:
                // The attachment path is cleared before the screen is popped.
                selectedPath = "";
                Utils.showSnackBar(contactUsBinding.lnContact,
                        Utils.getAppKeyValue(parent, R.string.successMsgContact));
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {
        super.OnFailure(requestCode, errorMessage);
        // Only the two localized connectivity messages get a retry dialog keyed by the failing
        // request code; any other message text goes to a snackbar.
        if (errorMessage.equals(Utils.getAppKeyValue(parent,
                R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent,
                    R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage,
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(contactUsBinding.lnContact, errorMessage);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case SEND_CONTACT_US:
                callSendContactUsAPI();
                break;
        }
    }

    private void openGalleryIntent() {
        // Without permission, the request reuses RC_GALLERY, and a grant in
        // onRequestPermissionsResult calls back into this method to open the picker.
        if (checkReadStorage()) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picker is limited to JPEG and PNG through EXTRA_MIME_TYPES, on top of the
            // generic image type.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            parent.startActivityForResult(intent, RC_GALLERY);
        } else {
            ActivityCompat.requestPermissions(parent, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_GALLERY);
        }
    }

    private boolean checkReadStorage() {
        return ContextCompat.checkSelfPermission(parent, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_GALLERY) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryIntent();
            } else {
                // After a denial, the message shows only when the system says a rationale is
                // appropriate; after a permanent denial nothing is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(parent,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.showSnackBar(contactUsBinding.lnContact, Utils.getAppKeyValue(parent, R.string.msgPermissionImage));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data.getData() != null) {
            if (requestCode == RC_GALLERY) {
                Uri selectedImage = data.getData();
                // If no path resolves, the pick error is shown and any earlier selectedPath stays
                // as it was.
                if (ImageRealPathUtils.getPath(parent, selectedImage) != null) {
                    selectedPath = ImageRealPathUtils.getPath(parent, selectedImage);
                    if (selectedPath != null) {
                        contactUsBinding.tvViewPhoto.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.showSnackBar(contactUsBinding.lnContact, Utils.getAppKeyValue(parent, R.string.errorMsgPickImage));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Base handling runs first, then this fragment removes itself from the parent's stack.
        super.onBackPressed();
        parent.popFragment();
    }
}
