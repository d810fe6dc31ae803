/*
 * Holds the title and unit price of one price option, defaulting to an empty title and 0.0 when
 * the data lacks them.
 */
package com.elnetix.serializers;

import java.io.Serializable;

/**
 * The price option an order item was bought at (e.g. a portion size): its title and unit price.
 */
public class PriceList implements Serializable {

	private String title = "";
	private double price = 0.0;

	public String getTitle() {
		return title;
	}

	public double getPrice() {
		return price;
	}
}
