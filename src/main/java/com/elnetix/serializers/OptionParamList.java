/*
 * Holds one option group's title and its choices; both fields start filled, with an empty title
 * and an empty list, and have no setter, so only deserialization or the returned list itself
 * changes them.
 */
package com.elnetix.serializers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One option group of an order item (e.g. "Sauce") with its choices; the chosen ones are marked
 * selected.
 */
public class OptionParamList implements Serializable {

	private String title = "";
	private List<SubOptionParamList> subOptionParameterList = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public List<SubOptionParamList> getSubOptionParameterList() {
		// Returns the live list, so a caller that adds or removes entries changes this group.
		return subOptionParameterList;
	}
}
