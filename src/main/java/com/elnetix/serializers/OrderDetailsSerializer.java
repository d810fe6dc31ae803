/*
 * Holds the full details of one order, including its address, payment and driver state, money
 * totals and a list of OrderItemList lines. callOrderDetailsAPI casts the RestClient response to
 * this class, stores it in a static slot and then calls OnSuccess. Callers read the result through
 * getOrderDetailsSerializer, not from the instance they called. The other three calls post a body
 * under their own RequestCode and only relay success or failure. They never touch the static slot.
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

public class OrderDetailsSerializer implements Serializable {

	/**
	 * Null until the first successful details call; each later success replaces it.
	 */
	private static OrderDetailsSerializer orderDetailsSerializer;

	private String orderId, orderNo, currencySymbol, currencyPosition, orderDate, deliveryDate,
			addressType, fullAddress, country, state, city, area, zipCode, paymentType, orderNote,deliveryNote;

	private int orderTypeFlag, orderStatusFlag, orderFrom,deliveryAddressId, paymentTypeFlag,
			paymentStatusFlag, driverOrderStatus,driverId;

	/**
	 * Also reset to false in the constructor, so both places must agree if the default changes.
	 */
	private boolean isFreeShipping = false;

	private String contactName,offerType,orderStatus, customerEmail, couponCode,contactNo;

	private double latitude, longitude,totalAmount, discount, deliveryCharges, cartTotal, couponRate,
			serviceTax, serviceTaxRate,hostCharges;

	/**
	 * Each element is one line of the order; empty, not null, on a new instance.
	 */
	private List<OrderItemList> orderItems;

	/**
	 * Every field is set here, so an instance built by this constructor returns "" for each
	 * string, 0 or 0.0 for each number, and an empty item list, never null.
	 */
	public OrderDetailsSerializer() {
		this.orderId = "";
		this.orderNo = "";
		this.currencySymbol = "";
		this.currencyPosition = "";
		this.contactName = "";
		this.customerEmail = "";
		this.contactNo = "";
		this.orderStatusFlag = 0;
		this.driverOrderStatus = 0;
		this.deliveryAddressId = 0;
		this.driverId=0;
		this.orderFrom = 0;
		this.couponRate = 0.0;
		this.latitude = 0.0;
		this.longitude = 0.0;
		this.orderTypeFlag = 0;
		this.paymentTypeFlag = 0;
		this.paymentStatusFlag = 0;
		this.cartTotal = 0.0;
		this.discount = 0.0;
		this.deliveryCharges = 0.0;
		this.serviceTaxRate = 0.0;
		this.serviceTax = 0.0;
		this.totalAmount = 0.0;
		this.hostCharges = 0.0;
		this.offerType = "";
		this.orderStatus = "";
		this.orderDate = "";
		this.deliveryDate = "";
		this.addressType = "";
		this.fullAddress = "";
		this.country = "";
		this.state = "";
		this.city = "";
		this.area = "";
		this.zipCode = "";
		this.couponCode = "";
		this.paymentType = "";
		this.orderNote = "";
		this.deliveryNote = "";
		this.isFreeShipping = false;
		this.orderItems = new ArrayList<>();
	}

	/**
	 * Private, and called only from callOrderDetailsAPI.
	 */
	private static void setOrderDetailsSerializer(OrderDetailsSerializer orderDetailsSerializer) {
		OrderDetailsSerializer.orderDetailsSerializer = orderDetailsSerializer;
	}

	/**
	 * Returns null before any details response has arrived, so callers must check before reading
	 * fields.
	 */
	public static OrderDetailsSerializer getOrderDetailsSerializer() {
		return orderDetailsSerializer;
	}

	public int getDriverId(){
		return  driverId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getOrderTypeFlag() {
		return orderTypeFlag;
	}

	public int getOrderStatusFlag() {
		return orderStatusFlag;
	}

	public int getOrderFrom() {
		return orderFrom;
	}

	public int getPaymentTypeFlag() {
		return paymentTypeFlag;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public double getCouponRate() {
		return couponRate;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getContactName() {
		return contactName;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getContactNo() {
		return contactNo;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public String getCurrencyPosition() {
		return currencyPosition;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getDiscount() {
		return discount;
	}

	public double getDeliveryCharges() {
		return deliveryCharges;
	}

	public double getCartTotal() {
		return cartTotal;
	}

	public int getDriverOrderStatus() {
		return driverOrderStatus;
	}

	public int getDeliveryAddressId() {
		return deliveryAddressId;
	}

	public int getPaymentStatusFlag() {
		return paymentStatusFlag;
	}

	public double getServiceTaxRate() {
		return serviceTaxRate;
	}

	public double getServiceTax() {
		return serviceTax;
	}

	public String getCountry() {
		return country;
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

	public String getOrderNote() {
		return orderNote;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getHostCharges() {
		return hostCharges;
	}

	public String getOfferType() {
		return offerType;
	}

	public boolean isFreeShipping() {
		return isFreeShipping;
	}

	public String getDeliveryNote() {
		return deliveryNote;
	}

	/**
	 * Returns the field itself rather than a copy, so changes made through it alter this instance.
	 */
	public List<OrderItemList> getOrderItems() {
		return orderItems;
	}

	/**
	 * The response is cast to this class, so a response of another type throws before OnSuccess
	 * runs. It is stored first so that the observer can read it straight away.
	 */
	public void callOrderDetailsAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
									JSONObject jsonObject, String call) {

		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					setOrderDetailsSerializer((OrderDetailsSerializer)response);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.ORDER_DETAILS, isProgress);
		} catch (Exception ex) {
			// Only failures while posting land here; a ClassCastException inside the listener is
			// not caught by this block.
			ex.printStackTrace();
		}
	}


	/**
	 * The response body is ignored; the observer learns only that the CHANGE_ORDER_STATUS request
	 * finished or failed.
	 */
	public void callChangeOrderStatusAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
										 JSONObject jsonObject, String call) {

		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.CHANGE_ORDER_STATUS, isProgress);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same pattern as the status change, tagged UPDATE_PAYMENT_ITEM; nothing from the response is
	 * kept.
	 */
	public void callUpdatePaymentStatusAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
										   JSONObject jsonObject, String call) {

		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.UPDATE_PAYMENT_ITEM, isProgress);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same pattern, tagged IYZICO_APPROVE_ORDER; the static details slot is left as it was.
	 */
	public void callIyzicoApproveAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
									 JSONObject jsonObject, String call) {

		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.IYZICO_APPROVE_ORDER, isProgress);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
