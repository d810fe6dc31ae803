/*
 * Fetches a list of order summaries and keeps the latest result in a static slot. The regular list
 * and the grocery list go through the same steps and differ only in RequestCode. Both cast the
 * response to this class, store it, then call OnSuccess. Because the slot is shared, whichever
 * request finishes last decides what getOrderSerializer returns.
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

public class OrderSerializer implements Serializable {

	/**
	 * Null until a list call succeeds.
	 */
	private static OrderSerializer orderSerializer;

	private List<OrderList> orderList;

	public OrderSerializer() {
		this.orderList = new ArrayList<>();
	}

	public static OrderSerializer getOrderSerializer() {
		return orderSerializer;
	}

	private static void setOrderSerializer(OrderSerializer orderSerializer) {
		OrderSerializer.orderSerializer = orderSerializer;
	}

	public List<OrderList> getOrderList() {
		return orderList;
	}

	public void callOrderListAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
								 JSONObject jsonObject, String call) {
		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					// Stored before OnSuccess so the observer can read getOrderSerializer at once;
					// a response of another type throws here.
					setOrderSerializer((OrderSerializer) response);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.ORDER_LIST, isProgress);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void callGroceryOrderListAPI(final Activity context, final DataObserver dataObserver, boolean isProgress,
										 JSONObject jsonObject, String call) {
		try {
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					// Overwrites the same slot as callOrderListAPI, so a grocery list replaces a
					// regular list.
					setOrderSerializer((OrderSerializer) response);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.GROCERY_ORDER_LIST, isProgress);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
