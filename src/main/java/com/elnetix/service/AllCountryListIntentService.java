/*
 * Background service that, when a network connection is present, posts an empty JSON request to
 * the GetAllCountry endpoint. A successful response is cast to CountrySerializer and handed to
 * setCountryList on a CountrySerializer created for this intent. The listener calls stopSelf on
 * both success and error. Without a connection nothing is requested and stopSelf is not called
 * from this code.
 */
package com.elnetix.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.Request;
import com.elnetix.MyApplication;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class AllCountryListIntentService extends IntentService {

    /**
     * Replaced with a new instance for each handled intent; the listener uses it only to call
     * setCountryList.
     */
    CountrySerializer countrySerializer;

    public AllCountryListIntentService() {
        super("AllCountryListIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        /**
         * loading countryList from api, if there is internet connection
         */
        if (Utils.checkInternetConnection()) {
            countrySerializer = new CountrySerializer();
            // The endpoint name is fixed here; callCountryListAPI can also be called with another
            // one.
            callCountryListAPI("GetAllCountry");
        }
    }


    public void callCountryListAPI(String endPoint) {
        try {
            RestClient rest = RestClient.getInstance();
            RequestListener requestListener = new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object result) {
                    /**
                     * country list successfully loaded
                     */
                    countrySerializer.setCountryList((CountrySerializer) result);
                    stopSelf();
                }

                @Override
                public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
                    stopSelf();
                }
            };

            // No fields are set, so the request body is an empty JSON object.
            JSONObject countryReq = new JSONObject();
            rest.post(MyApplication.getInstance(), Request.Method.POST, endPoint,
                    countryReq, requestListener, RequestCode.COUNTRY_LIST, false);
        } catch (Exception e) {
            // A failure while building or sending the request is only printed, and stopSelf is not
            // called on this path.
            e.printStackTrace();
        }
    }
}
