/*
 * Sends two POST requests through RestClient and reports each outcome twice, once to the
 * DataObserver and once to a typed callback. On completion the observer's OnSuccess runs first,
 * then the response text is parsed and its "result" member is reparsed as an object to pull out
 * either a payment URL or a driver balance. A transport error goes only to OnFailure with the
 * RequestCode that tagged the call. Exceptions thrown while the request is being built are printed
 * and reach no callback.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.interfaces.DriverAmountDetail;
import com.elnetix.interfaces.PaymentWebUrl;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state. The static instance is changed only through
 * setIziycoPaymentSettlementSerializer; neither API call below touches it.
 */
public class IziycoPaymentSettlementSerializer implements Serializable {

    /**
     * Null until setIziycoPaymentSettlementSerializer is called; the getter does no lazy creation.
     */
    private static IziycoPaymentSettlementSerializer iziycoPaymentSettlementSerializer;

    public static IziycoPaymentSettlementSerializer getIziycoPaymentSettlementSerializer() {
        return iziycoPaymentSettlementSerializer;
    }

    public static void setIziycoPaymentSettlementSerializer(IziycoPaymentSettlementSerializer iziycoPaymentSettlementSerializer) {
        IziycoPaymentSettlementSerializer.iziycoPaymentSettlementSerializer = iziycoPaymentSettlementSerializer;
    }

    /**
     * The caller supplies the endpoint in call and the body in jsonObject. The response must hold
     * a "result" object containing a "url" string, which is handed to paymentWebUrl.getUrl.
     */
    public void callIziycoSettlementPaymentApi(final Activity context, final DataObserver dataObserver, boolean isProgress, JSONObject jsonObject, String call, final PaymentWebUrl paymentWebUrl) {

        try {
            RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {

                    // Success is reported before the body is checked, so the observer hears
                    // success even when the URL below cannot be read.
                    dataObserver.OnSuccess(requestCode);
                    JSONObject jsonResponse = null;
                    JSONObject jsonResult = null;

                    try {

                        jsonResponse = new JSONObject(response.toString());
                        // result is fetched as a string and parsed again, so its value must be
                        // JSON object text or a nested object.
                        jsonResult = new JSONObject(jsonResponse.getString("result"));
                        String strPaymentUrl = jsonResult.getString("url");
                        paymentWebUrl.getUrl(strPaymentUrl);


                    } catch (JSONException ex) {
                        // A missing "result" or "url" ends here: the stack trace is printed and
                        // paymentWebUrl is never called.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onRequestError(String message, int code, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, message);
                }
            }, RequestCode.IZIYCO_PAYMENT_SETTLEMENT, isProgress);
        } catch (Exception ex) {
            // Covers failures while posting the request, not failures inside the listener, which
            // run later.
            ex.printStackTrace();
        }
    }

    /**
     * Same order as the settlement call: OnSuccess first, then parsing. On success
     * driverAmountDetail receives the amount and the list of order ids; a JSON error or an
     * Amount that is not a number skips that call.
     */
    public void callDriverTotalBalanceApi(final Activity context, final DataObserver dataObserver, boolean isProgress, JSONObject jsonObject, String call, final DriverAmountDetail driverAmountDetail) {

        try {
            RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {

                    dataObserver.OnSuccess(requestCode);
                    JSONObject jsonResponse = null;
                    JSONObject jsonResult = null;

                    try {

                        jsonResponse = new JSONObject(response.toString());
                        jsonResult = new JSONObject(jsonResponse.getString("result"));
                        // Amount is read as text and then parsed, so both "12.50" and a numeric
                        // 12.5 become 12.5.
                        double amount = Double.parseDouble(jsonResult.getString("Amount"));
                        JSONArray jsonArray = jsonResult.getJSONArray("OrderIds");
                        ArrayList<Integer> orderIdArray = new ArrayList<>();
                        // Copies the ids in server order; an empty OrderIds array gives an empty
                        // list, which is still passed on.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            orderIdArray.add((Integer) jsonArray.get(i));
                        }
                        driverAmountDetail.getData(amount, orderIdArray);


                    } catch (JSONException | NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onRequestError(String message, int code, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, message);
                }
            }, RequestCode.DRIVER_TOTAL_BALANCE, isProgress);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
