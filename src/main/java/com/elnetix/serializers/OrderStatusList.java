/*
 * Holds one status code and its label; a new instance starts at status 1, not 0, with an empty
 * label.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class OrderStatusList implements Serializable {
	private int status;
	private String statusText;

	public OrderStatusList() {
		this.status = 1;
		this.statusText = "";
	}

	public int getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}
}
