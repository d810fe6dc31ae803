/*
 * Holds the FAQ list returned by the server and sends the help requests: FAQ list, feedback and
 * contact-us. callFaqListAPI stores its parsed response in a static field that getFaqsSerializer
 * reads. Feedback and contact-us only report success or failure to the DataObserver. The
 * contact-us form is built here and sent as a multipart POST with a file path, taking the user id
 * from CustomerDetailsSerializer's stored login when there is one.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.elnetix.BuildConfig;
import com.elnetix.api.MultipartRequest;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.PrefHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FaqsSerializer implements Serializable {

    /**
     * Null until callFaqListAPI succeeds, and each success replaces it whole.
     */
    private static FaqsSerializer faqsSerializer;

    /**
     * An instance built through the constructor starts with an empty list rather than null.
     */
    private List<FaqsList> fAQList = new ArrayList<>();

    public static FaqsSerializer getFaqsSerializer() {
        return faqsSerializer;
    }

    private static void setFaqsSerializer(FaqsSerializer faqsSerializer) {
        FaqsSerializer.faqsSerializer = faqsSerializer;
    }

    public List<FaqsList> getfAQList() {
        return fAQList;
    }

    /**
     * A non-static inner class, so each entry belongs to an enclosing FaqsSerializer instance.
     * question and answer start as the empty string.
     */
    public class FaqsList implements Serializable {

        private String question = "";
        private String answer = "";

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public void callFaqListAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                               JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            // The cast requires a FaqsSerializer response. The list is cached
                            // before OnSuccess, so the observer can read it straight away through
                            // getFaqsSerializer.
                            setFaqsSerializer((FaqsSerializer) response);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.FAQ_LIST, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only the outcome under SEND_FEEDBACK. The response is neither read nor cached.
     */
    public void callSendFeedbackAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                    JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.SEND_FEEDBACK, showProgress);

        } catch (Exception e) {
            // If issuing the post throws, the exception is printed and no observer method is
            // called.
            e.printStackTrace();
        }
    }

    public void callSendContactUsAPI(Activity activity, final DataObserver dataObserver, String name,
                                     String email, String phone, int questionId, String userAnswer, String filePath) {
        // Guests can submit too, sending userId "0". isLoggedIn is checked first because
        // getCurrentLoginUser returns null when no login is stored.
        String userId;
        if (CustomerDetailsSerializer.isLoggedIn()) {
            userId = String.valueOf(CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
        } else {
            userId = "0";
        }
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("flag", "addContactUs"));
        nameValuePairs.add(new BasicNameValuePair("userId", userId));
        nameValuePairs.add(new BasicNameValuePair("name", name));
        nameValuePairs.add(new BasicNameValuePair("email", email));
        nameValuePairs.add(new BasicNameValuePair("phone", phone));
        nameValuePairs.add(new BasicNameValuePair("questionId", String.valueOf(questionId)));
        nameValuePairs.add(new BasicNameValuePair("message", userAnswer));
        // appType is always 3, and languageId falls back to 1 when no language is stored. For
        // example, a guest with no language set sends userId 0, appType 3 and languageId 1.
        nameValuePairs.add(new BasicNameValuePair("appType", String.valueOf(3)));
        nameValuePairs.add(new BasicNameValuePair("languageId",
                String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));
        MultipartRequest multipartRequest = new MultipartRequest(activity, nameValuePairs,
                RequestCode.SEND_CONTACT_US, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object response) {
                dataObserver.OnSuccess(requestCode);
            }

            @Override
            public void onRequestError(String message, int code, RequestCode requestCode) {
                dataObserver.OnFailure(requestCode, message);
            }
        }, true, true);
        // filePath goes with REQUEST_POST_IMAGE to the upload server. The response is not read, so
        // nothing is cached.
        multipartRequest.execute(MultipartRequest.REQUEST_POST_IMAGE,
                BuildConfig.UPLOAD_SERVER_URL, filePath);
    }
}
