/*
 * One line of an order as shown inside OrderDetailsSerializer, with its quantity, totals,
 * restaurant and location, a PriceList, and two lists of chosen options. The constructor sets
 * every field, creating a PriceList and two empty lists, so on a new instance none of these is
 * null. All access is through getters, and the list getters return the live lists rather than
 * copies.
 */
package com.elnetix.serializers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemList implements Serializable {

	/**
	 * Non-null after construction; the price breakdown lives here, separate from subTotal and
	 * totalPrice.
	 */
	private PriceList price;
	private int orderDetailId, orderItemType, orderItemId, quantity, restaurantId;

	private double subTotal, totalPrice, latitude,longitude;

	private String restaurantName, email,address1, address2, itemName;

	/**
	 * Both flags default to false.
	 */
	private boolean isFreeItem, isDiscountItem;

	/**
	 * Empty when the item has no option parameters; never null on a new instance.
	 */
	private List<OptionParamList> optionParameterList;

	private List<AppetizingOptionList> appetizingOptionList;

	public OrderItemList() {
		this.orderDetailId = 0;
		this.orderItemType = 0;
		this.orderItemId = 0;
		this.quantity = 0;
		this.restaurantId = 0;
		this.subTotal = 0.0;
		this.totalPrice = 0.0;
		this.latitude = 0.0;
		this.longitude = 0.0;
		this.restaurantName = "";
		this.email = "";
		this.address1 = "";
		this.address2 = "";
		this.itemName = "";
		this.price = new PriceList();
		this.isFreeItem = false;
		this.isDiscountItem = false;
		this.optionParameterList = new ArrayList<>();
		this.appetizingOptionList = new ArrayList<>();
	}

	public PriceList getPrice() {
		return price;
	}

	public int getOrderDetailId() {
		return orderDetailId;
	}

	public int getOrderItemType() {
		return orderItemType;
	}

	public int getOrderItemId() {
		return orderItemId;
	}

	public double getSubTotal() {
		return subTotal;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getItemName() {
		return itemName;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public List<OptionParamList> getOptionParameterList() {
		return optionParameterList;
	}

	public List<AppetizingOptionList> getAppetizingOptionList() {
		return appetizingOptionList;
	}

	public boolean isFreeItem() {
		return isFreeItem;
	}

	public boolean isDiscountItem() {
		return isDiscountItem;
	}
}
