/*
 * A summary row for one order in a list, with its number, status, dates, restaurant and totals.
 * Every field is set by the constructor to "", 0 or 0.0 and is read-only through getters. Here
 * orderTypeFlag is a String while orderType is an int, unlike OrderDetailsSerializer, where
 * orderTypeFlag is an int.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class OrderList implements Serializable {

	/**
	 * orderTypeFlag is text here; code that compares it with the integer flag in
	 * OrderDetailsSerializer must convert one side.
	 */
	private String orderId, orderNo, currencySymbol, currencyPosition, orderDate, orderTypeFlag,
			restaurantName,deliveryDate;
	private int totalItem, orderStatusFlag, orderType, restaurantId;
	/**
	 * netTotal has a getter here but no counterpart in OrderDetailsSerializer, which holds
	 * totalAmount instead.
	 */
	private double cartTotal, discount, deliveryCharges, serviceTaxRate, serviceTax, netTotal;
	private String orderStatus;

	public OrderList() {
		this.orderId = "";
		this.orderNo = "";
		this.currencySymbol = "";
		this.currencyPosition = "";
		this.orderStatusFlag = 0;
		this.cartTotal = 0.0;
		this.discount = 0.0;
		this.deliveryCharges = 0.0;
		this.serviceTaxRate = 0.0;
		this.serviceTax = 0.0;
		this.netTotal = 0.0;
		this.orderStatus = "";
		this.orderDate = "";
		this.deliveryDate = "";
		this.orderType = 0;
		this.orderTypeFlag = "";
		this.totalItem = 0;
		this.restaurantId = 0;
		this.restaurantName = "";
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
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

	public double getDiscount() {
		return discount;
	}

	public double getDeliveryCharges() {
		return deliveryCharges;
	}

	public int getTotalItem() {
		return totalItem;
	}

	public double getServiceTaxRate() {
		return serviceTaxRate;
	}

	public double getServiceTax() {
		return serviceTax;
	}

	public double getNetTotal() {
		return netTotal;
	}

	public int getOrderStatusFlag() {
		return orderStatusFlag;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public int getOrderType() {
		return orderType;
	}

	public String getOrderTypeFlag() {
		return orderTypeFlag;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}
}
