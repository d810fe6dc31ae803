package com.elnetix.interfaces;

import java.util.ArrayList;

/**
 * Interface using for driver amount details to returning data in it to other files
 */
public interface DriverAmountDetail {
    /**
     * Passes back the balance amount together with the ids of the orders it covers.
     */
    void getData(Double amount, ArrayList<Integer> orderIds);
}
