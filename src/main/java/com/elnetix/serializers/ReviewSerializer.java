/*
 * Holds review data from the server and runs three POST requests through RestClient, each
 * reporting to a DataObserver. The list and details calls cast the response to ReviewSerializer
 * and store it in one static instance before calling OnSuccess, so callers read the result through
 * getReviewSerializer once notified. The read call only forwards success or failure and leaves the
 * stored instance alone. ReviewList is one serializable review row, whose read flag is its only
 * mutable field.
 */
package com.elnetix.serializers;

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

public class ReviewSerializer implements Serializable {
    /**
     * Shared by both the list and details calls. It is null until one of them succeeds, and each
     * success replaces it outright, so a details response hides the lists of an earlier list
     * response.
     */
    private static ReviewSerializer reviewSerializer;

    /**
     * Starts empty, so an instance built with the default initializers returns an empty list
     * rather than null.
     */
    private List<ReviewList> reviewList = new ArrayList<>();
    private List<QuestionList> reviewDetailsList = new ArrayList<>();


    /**
     * Returns null before any list or details response has arrived, so read it only after
     * OnSuccess.
     */
    public static ReviewSerializer getReviewSerializer() {
        return reviewSerializer;
    }

    /**
     * Private, so within this class only the response callbacks assign the shared instance.
     */
    private static void setReviewSerializer(ReviewSerializer reviewSerializer) {
        ReviewSerializer.reviewSerializer = reviewSerializer;
    }


    public List<ReviewList> getReviewList() {
        return reviewList;
    }

    public List<QuestionList> getReviewDetailsList() {
        return reviewDetailsList;
    }

    /**
     * call  review list api
     *
     * @param context
     * @param dataObserver
     * @param mProgress
     * @param param
     * @param url
     */
    public void callReviewListAPI(Activity context, final DataObserver dataObserver, boolean mProgress, final JSONObject param, String url) {
        try {
            // An exception thrown while posting is only printed, and then neither observer
            // callback runs.
            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // The cast requires RestClient to deliver a ReviewSerializer for this request
                    // code. It is stored before OnSuccess so the observer sees the new data.
                    setReviewSerializer((ReviewSerializer) response);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, error);
                }

            }, RequestCode.REVIEW_LIST, mProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call  review details api
     *
     * @param context
     * @param dataObserver
     * @param mProgress
     * @param param
     * @param url
     */
    public void callReviewDetailsAPI(Activity context, final DataObserver dataObserver, boolean mProgress, final JSONObject param, String url) {
        try {
            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // Writes the same static field as the list call, so whichever response arrives
                    // last is what getReviewSerializer returns.
                    setReviewSerializer((ReviewSerializer) response);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, error);
                }

            }, RequestCode.REVIEW_DETAILS, mProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call  review read api
     *
     * @param context
     * @param dataObserver
     * @param param
     * @param url
     */
    public void callReviewReadAPI(Activity context, final DataObserver dataObserver, final JSONObject param, String url) {
        try {
            // The final flag is fixed to false whatever the caller wants. The response body is
            // ignored and the shared instance is not touched.
            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, error);
                }

            }, RequestCode.REVIEW_READ, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * One review row. Unset fields read as 0, an empty string or false, never null, unless a
     * parser assigns null.
     */
    public static class ReviewList implements Serializable{

        private int rate = 0;
        private int orderId = 0;
        private String orderNo = "";
        private String comment = "";
        private String name = "";
        private String customerName = "";
        private String restaurantName = "";
        private String reviewDate = "";
        private boolean isRead = false;

        public int getRate() {
            return rate;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getComment() {
            return comment;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public String getName() {
            return name;
        }


        public boolean isRead() {
            return isRead;
        }

        /**
         * Changes the read flag locally only; no request is sent from here.
         */
        public void setRead(boolean read) {
            isRead = read;
        }
    }
}
