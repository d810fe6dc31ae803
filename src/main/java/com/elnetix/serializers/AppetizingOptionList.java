package com.elnetix.serializers;

import java.io.Serializable;

/**
 * Holds an option's title and selected flag, both with defaults, and exposes them only through
 * getters.
 */
public class AppetizingOptionList implements Serializable {

	private boolean isSelected = false;
	private String title = "";

	public String getTitle() {
		return title;
	}

	public boolean isSelected() {
		return isSelected;
	}
}
