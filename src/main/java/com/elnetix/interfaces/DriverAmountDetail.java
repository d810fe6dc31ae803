package com.elnetix.interfaces;

import java.util.ArrayList;

/**
 * Interface using for driver amount details to returning data in it to other files
 */
public interface DriverAmountDetail {
    /**
     * Passes back one Double value together with a list of integer positions.
     */
    void getData(Double value, ArrayList<Integer> postion);
}
