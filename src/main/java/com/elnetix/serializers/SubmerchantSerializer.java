/*
 * Models a sub-merchant response (message, status, a record count and one subMerchantDetail) and
 * runs three POST requests through RestClient. The detail call checks the raw response by parsing
 * it as JSON and requiring "result" to be a JSON object. It then notifies the DataObserver and
 * passes the raw result to a DriverMerchantDetail listener. A parse failure goes through the same
 * error handler as a server error, so both listeners learn of every failure. The create/update and
 * read calls only forward success or failure to the DataObserver and ignore the response body.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.ResponseStatus;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.interfaces.DriverMerchantDetail;
import com.elnetix.utils.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmerchantSerializer implements Serializable {

    private String message;
    private String status;
    /**
     * The record count is kept as a String, not a number, and is not parsed here.
     */
    private String totalrecord;
    /**
     * The detail type keeps its lowercase name as declared below.
     */
    private subMerchantDetail result;
    /**
     * Class-wide slot read by getSubmerchantSerializer. It can be assigned only through the
     * private setter.
     */
    private static SubmerchantSerializer submerchantSerializer;

    public String getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public subMerchantDetail getResult() {
        return result;
    }

    public void setResult(subMerchantDetail result) {
        this.result = result;
    }



    public static SubmerchantSerializer getSubmerchantSerializer() {
        return submerchantSerializer;
    }

    private static void setSubmerchantSerializer(SubmerchantSerializer submerchantSerializer) {
        SubmerchantSerializer.submerchantSerializer = submerchantSerializer;
    }


    /**
     * The driverMerchantDetail callbacks run alongside dataObserver. On success, the detail
     * callback fires only when "result" parses as a JSON object; otherwise both get the failure.
     */
    public void callGetSubmerchantDetailAPI(final Activity context, final DataObserver dataObserver, boolean mProgress, final JSONObject param, String url, final DriverMerchantDetail driverMerchantDetail) {
        // An exception thrown by post itself is only printed, and then neither listener hears
        // anything.
        try {

            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {

                    // Example: {"result":{"Name":"x"}} parses, because getString yields the
                    // object's JSON text, so OnSuccess and merchantDetailSuccess run.
                    // {"result":"abc"} throws on new JSONObject("abc"), and a missing "result"
                    // throws on getString. Both fail before OnSuccess, so OnSuccess and OnFailure
                    // are not both called for a parse error.
                    try {
                        // response.toString() must be the JSON text of an object holding a
                        // "result" key. Otherwise a JSONException is thrown and caught below, and
                        // the request is reported as failed.
                        JSONObject jsonResponse = new JSONObject(response.toString());
                        // fails with JSONException if "result" is not a JSON object
                        new JSONObject(jsonResponse.getString("result"));
                        // OnSuccess runs once the body has parsed.
                        dataObserver.OnSuccess(requestCode);
                        // Passes the raw value from jsonResponse, not the validated copy built
                        // above. For an object result this value is a JSONObject.
                        driverMerchantDetail.merchantDetailSuccess(jsonResponse.get("result"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Calls this listener's own onRequestError, so a parse failure reaches
                        // both listeners like a server error: STATUS_FAIL is the code and the
                        // message is the app's localized request-error text.
                        onRequestError(Utils.getAppKeyValue(context, R.string.errorMsgRequestError),
                                ResponseStatus.STATUS_FAIL, requestCode);
                    }
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    // The observer is told first and the detail listener second.
                    dataObserver.OnFailure(requestCode, error);
                    // The detail listener gets only the numeric code; the error text goes only to
                    // the DataObserver.
                    driverMerchantDetail.merchantDetailFailure(errorCode);

                }

            }, RequestCode.SUBMERCHANT_DETAIL, mProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Success means only that the request completed. The response is not parsed or stored, and no
     * shared instance changes.
     */
    public void callCreateUpdateMerchantAPI(Activity context, final DataObserver dataObserver, boolean mProgress, final JSONObject param, String url) {
        try {
            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, error);
                }

            }, RequestCode.UPDATE_SUBMERCHANT_DETAIL, mProgress);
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
        // Sends the same REVIEW_READ request as ReviewSerializer.callReviewReadAPI, with the final
        // flag fixed to false and the response ignored.
        try {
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
     * Plain holder of thirteen String fields. All start null, and the getters and setters do no
     * checking or conversion.
     */
    public static class subMerchantDetail implements Serializable {

        private String Name;
        private String Email;
        private String GsmNumber;
        private String Address;
        private String Iban;
        private String ContactName;
        private String ContactSurname;
        private String SubMerchantExternalId;
        private String IdentityNumber;
        private String SubMerchantType;
        private String SubMerchantKey;
        /**
         * Status and ErrorCode of the detail itself, separate from the outer status and message
         * fields.
         */
        private String Status;
        private String ErrorCode;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getGsmNumber() {
            return GsmNumber;
        }

        public void setGsmNumber(String gsmNumber) {
            GsmNumber = gsmNumber;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getIban() {
            return Iban;
        }

        public void setIban(String iban) {
            Iban = iban;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public String getContactSurname() {
            return ContactSurname;
        }

        public void setContactSurname(String contactSurname) {
            ContactSurname = contactSurname;
        }

        public String getSubMerchantExternalId() {
            return SubMerchantExternalId;
        }

        public void setSubMerchantExternalId(String subMerchantExternalId) {
            SubMerchantExternalId = subMerchantExternalId;
        }

        public String getIdentityNumber() {
            return IdentityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            IdentityNumber = identityNumber;
        }

        public String getSubMerchantType() {
            return SubMerchantType;
        }

        public void setSubMerchantType(String subMerchantType) {
            SubMerchantType = subMerchantType;
        }

        public String getSubMerchantKey() {
            return SubMerchantKey;
        }

        public void setSubMerchantKey(String subMerchantKey) {
            SubMerchantKey = subMerchantKey;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }
    }
}
