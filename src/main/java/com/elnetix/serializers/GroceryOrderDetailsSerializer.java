/*
 * Holds one order's details as returned by the server: amounts, currency, delivery address and
 * coordinates, driver and charity contact, line items and review flags. It also sends the two
 * order requests. callOrderDetailsAPI stores its parsed response in the static field behind
 * getOrderDetailsSerializer, and callers read the order through the getters.
 * callChangeOrderStatusAPI only reports to the DataObserver and leaves that cached copy as it was,
 * so callOrderDetailsAPI must run again before the getters show a changed order.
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

public class GroceryOrderDetailsSerializer implements Serializable {

    /**
     * Latest fetched order, null until callOrderDetailsAPI succeeds. The public setter lets other
     * code replace or clear it as well.
     */
    private static GroceryOrderDetailsSerializer orderDetailsSerializer;

    /**
     * Numbers start at 0 and text at the empty string, so an instance whose values are never
     * overwritten returns those defaults rather than null.
     */
    private int orderId = 0;
    private int customerId = 0;
    private int orderStatusFlag = 0;
    private int orderFrom = 0;
    private int paymentTypeFlag = 0;
    private int paymentStatusFlag = 0;
    private int orderTypeFlag = 0;
    private int driverId = 0;


    /**
     * The amounts are kept exactly as given and are never combined here, so totalAmount is
     * whatever the response carried, not cartTotal minus discount plus deliveryCharges.
     */
    private double cartTotal = 0.0;
    private double discount = 0.0;
    private double deliveryCharges = 0.0;
    private double totalAmount = 0.0;
    /**
     * These two start at 1, not 0, so an order that never receives them reports 1.
     */
    private int deliveryChargeType = 1;
    private int driverOrderStatus = 1;


    private String orderNo = "";
    private String currencySymbol = "";
    private String currencyPosition = "";
    private String contactName = "";
    private String customerEmail = "";
    private String contactNo = "";
    private String offerType = "";
    private String orderStatus = "";
    private String orderDate = "";
    private String deliveryDate = "";
    private String deliveryAddress = "";
    private String fullAddress = "";
    private String country = "";
    private String state = "";
    private String city = "";
    private String area = "";
    private String zipCode = "";
    private String couponCode = "";
    private String paymentType = "";
    private String orderNote = "";
    private String driverName = "";
    private String driverPhone = "";
    private String driverEmail = "";


    /**
     * Starts as an empty list, so for an instance built through the constructor, getOrderItems can
     * be iterated without a null check.
     */
    private List<GroceryOrderItemList> orderItems = new ArrayList<>();

    private boolean isCustomerReview = false;
    private boolean isRateToDriver = false;
    private boolean isFreeShipping = false;

    // Charity details
    private int charityId = 0;
    private String charityName = "";
    private String charityPhone = "";
    private String charityEmail = "";


    public static GroceryOrderDetailsSerializer getOrderDetailsSerializer() {
        return orderDetailsSerializer;
    }

    public static void setOrderDetailsSerializer(GroceryOrderDetailsSerializer orderDetailsSerializer) {
        GroceryOrderDetailsSerializer.orderDetailsSerializer = orderDetailsSerializer;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDriverOrderStatus() {
        return driverOrderStatus;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public int getOrderStatusFlag() {
        return orderStatusFlag;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getCharityId() {
        return charityId;
    }

    public String getCharityName() {
        return charityName;
    }

    public String getCharityPhone() {
        return charityPhone;
    }

    public String getCharityEmail() {
        return charityEmail;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public int getPaymentTypeFlag() {
        return paymentTypeFlag;
    }

    public int getPaymentStatusFlag() {
        return paymentStatusFlag;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getOfferType() {
        return offerType;
    }

    public boolean isFreeShipping() {
        return isFreeShipping;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getOrderTypeFlag() {
        return orderTypeFlag;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyPosition() {
        return currencyPosition;
    }

    public double getCartTotal() {
        return cartTotal;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Declared after the getters that return them, which makes no difference in Java. Both read
     * 0.0 until a response sets them.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverEmail() {
        return driverEmail;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes the cached order.
     */
    public List<GroceryOrderItemList> getOrderItems() {
        return orderItems;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public boolean isCustomerReview() {
        return isCustomerReview;
    }

    public boolean isRateToDriver() {
        return isRateToDriver;
    }

    public int getDeliveryChargeType() {
        return deliveryChargeType;
    }

    /**
     * Posts the caller's JSON under GROCERY_ORDER_DETAILS. On success the cast requires a
     * GroceryOrderDetailsSerializer, and the cache is set before OnSuccess so the observer can
     * read the order immediately.
     */
    public void callOrderDetailsAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                    JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            setOrderDetailsSerializer((GroceryOrderDetailsSerializer) response);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.GROCERY_ORDER_DETAILS, showProgress);

        } catch (Exception e) {
            // If issuing the post throws, the exception is printed and neither OnSuccess nor
            // OnFailure is called.
            e.printStackTrace();
        }
    }

    /**
     * Reports only the outcome under CHANGE_ORDER_STATUS. The response is ignored, so
     * getOrderDetailsSerializer still returns the order as it was last fetched.
     */
    public void callChangeOrderStatusAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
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
                    }, RequestCode.CHANGE_ORDER_STATUS, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
