/*
 * Sends notification list, read and delete requests through RestClient and reports each outcome to
 * a DataObserver. Only the list call keeps data: its successful response replaces the static
 * holder read by getNotificationSerializer, while read and delete report success without storing
 * anything. Each call passes its own fixed RequestCode, which the observer gets back to tell the
 * three apart. No connectivity check or retry path exists here, and every error goes to OnFailure.
 */
package com.elnetix.serializers.notification;

import android.app.Activity;

import com.android.volley.Request;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotificationSerializer implements Serializable {

    //Notification Singletone Holder----

    private static NotificationSerializer notificationSerializer = null;

    /**
     * Returns the last successful list response, or null before any has arrived.
     */
    public static NotificationSerializer getNotificationSerializer() {
        return notificationSerializer;
    }

    private static void setNotificationSerializer(NotificationSerializer serializer) {
        notificationSerializer = serializer;
    }
    //------Notification Holder End-----//


    private List<NotificationList> notificationList = new ArrayList<>();

    /**
     * Returns this instance's list itself; the list filled by a request belongs to the stored
     * response object, not to the instance that made the call.
     */
    public List<NotificationList> getNotificationList() {
        return notificationList;
    }

    /**
     * showLoader is forwarded to RestClient, and the request code is always NOTIFICATION_LIST
     * whatever the caller passes elsewhere.
     */
    public void callNotificationListAPI(final Activity activity, final DataObserver dataObserver, boolean showLoader,
                                        JSONObject jsonRequest, String endPoint) {
        try {
            RestClient rest = RestClient.getInstance();

            RequestListener requestListener = new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode code, Object response) {
                    // The cast expects the NOTIFICATION_LIST response to be parsed into this type;
                    // each success replaces the earlier holder before the observer is told.
                    setNotificationSerializer((NotificationSerializer) response);
                    dataObserver.OnSuccess(code);
                }

                @Override
                public void onRequestError(String errorMessage, int errorCode, RequestCode code) {
                    dataObserver.OnFailure(code, errorMessage);
                }
            };

            rest.post(activity, Request.Method.POST, endPoint,
                    jsonRequest, requestListener, RequestCode.NOTIFICATION_LIST, showLoader);
        } catch (Exception e) {
            // Exceptions while building or queueing the request are only printed, and the observer
            // then gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * The loader is always off for this call, and the response body is ignored; only the success
     * or failure is reported.
     */
    public void callNotificationReadAPI(final Activity activity, final DataObserver dataObserver,
                                        JSONObject jsonRequest, String endPoint) {
        try {
            RestClient rest = RestClient.getInstance();

            RequestListener requestListener = new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode code, Object response) {
                    dataObserver.OnSuccess(code);
                }

                @Override
                public void onRequestError(String errorMessage, int errorCode, RequestCode code) {
                    dataObserver.OnFailure(code, errorMessage);
                }
            };

            rest.post(activity, Request.Method.POST, endPoint,
                    jsonRequest, requestListener, RequestCode.NOTIFICATION_READ, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the read call but with NOTIFICATION_DELETE and a caller-chosen loader; the
     * stored list holder is not touched, so it still holds deleted items until the next list call
     * succeeds.
     */
    public void callNotificationDeleteAPI(final Activity activity, final DataObserver dataObserver, boolean showLoader,
                                          JSONObject jsonRequest, String endPoint) {
        try {
            RestClient rest = RestClient.getInstance();

            RequestListener requestListener = new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode code, Object response) {
                    dataObserver.OnSuccess(code);
                }

                @Override
                public void onRequestError(String errorMessage, int errorCode, RequestCode code) {
                    dataObserver.OnFailure(code, errorMessage);
                }
            };

            rest.post(activity, Request.Method.POST, endPoint,
                    jsonRequest, requestListener, RequestCode.NOTIFICATION_DELETE, showLoader);
        } catch (Exception e) {
            // As in the other calls, a thrown exception is only printed and the observer hears
            // nothing.
            e.printStackTrace();
        }
    }

}
