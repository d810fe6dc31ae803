/*
 * A read-only record for one line of a grocery order, carrying product, weight, price, store and
 * location details. Every field starts at zero, an empty string or false and has only a getter. An
 * instance made with new therefore keeps those defaults, and other values can only arrive through
 * Java serialization or reflection.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class GroceryOrderItemList implements Serializable {

    /**
     * Identifiers and counts default to 0, so a 0 here can mean the value was never filled rather
     * than a real id.
     */
    private int orderDetailId = 0, groceryUserId = 0, productId = 0, quantity = 0,
            weightId = 0, volumeId = 0, productWeightPriceId = 0;

    private double price = 0.0, netprice = 0.0, latitude = 0.0,longitude = 0.0;

    private String storeName = "", email = "", address1 = "", productName = "",productCode = "",weightTitle = "";

    /**
     * Read through isOrderForCharity(), which has the same name as the field; false unless filled
     * in.
     */
    private boolean isOrderForCharity = false;

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getWeightId() {
        return weightId;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public int getProductWeightPriceId() {
        return productWeightPriceId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getWeightTitle() {
        return weightTitle;
    }

    public double getPrice() {
        return price;
    }

    public double getNetprice() {
        return netprice;
    }

    public boolean isOrderForCharity() {
        return isOrderForCharity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getGroceryUserId() {
        return groceryUserId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress1() {
        return address1;
    }
}
