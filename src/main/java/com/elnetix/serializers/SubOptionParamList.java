/*
 * Serializable value with a title and a selection flag, both read-only and defaulting to an empty
 * string and false.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class SubOptionParamList implements Serializable {
    private boolean isSelected = false;
    private String title = "";

    public SubOptionParamList() {
    }


    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
