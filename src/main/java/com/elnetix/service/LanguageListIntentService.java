/*
 * Background service that, when a network connection is present, posts the device's country code
 * to the getCountryLanguageList endpoint. A successful response is cast to LanguageSerializer and
 * passed to setLanguageList on a LanguageSerializer created for this intent. The listener calls
 * stopSelf on both success and error. Without a connection nothing is requested.
 */
package com.elnetix.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Request;
import com.elnetix.MyApplication;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.serializers.LanguageSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class LanguageListIntentService extends IntentService {

    /**
     * Replaced with a new instance for each handled intent; the listener uses it only to call
     * setLanguageList.
     */
    LanguageSerializer languageSerializer;

    public LanguageListIntentService() {
        super("LanguageListIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        /**
         * loading languageList from api, if there is internet connection
         */
        if (Utils.checkInternetConnection()) {
            languageSerializer = new LanguageSerializer();
            callLanguageListAPI("getCountryLanguageList");
        }
    }


    public void callLanguageListAPI(String endPoint) {
        try {
            JSONObject languageReq = new JSONObject();
            /**
             * country code according to this country code we load the list of supported languages or country
             *
             **/
            String countryCode = (!TextUtils.isEmpty(Utils.getPhoneCountry())) ? Utils.getPhoneCountry():Utils.getLocalCountry();
            // JSONObject.put declares JSONException, which the catch below handles; in that case
            // no request is sent.
            languageReq.put("countryCode", countryCode);
            RestClient rest = RestClient.getInstance();
            RequestListener requestListener = new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object result) {
                    /**
                     * language list successfully loaded
                     */
                    languageSerializer.setLanguageList((LanguageSerializer) result);
                    stopSelf();
                }

                @Override
                public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
                    stopSelf();

                }
            };

            rest.post(MyApplication.getInstance(), Request.Method.POST, endPoint,
                    languageReq, requestListener, RequestCode.LANGUAGE_LIST, false);

        } catch (Exception e) {
            // Errors from building the body or posting are only printed, and stopSelf is not
            // called on this path.
            e.printStackTrace();

        }
    }
}
