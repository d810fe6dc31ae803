package com.elnetix.enumerations;

/**
 * Enumeration to define the different Order Type status.
 *
 */
public enum OrderTypeStatus {

    /**
     * getType() is ordinal() + 1; use getType() for the ID.
     */
    DELIVERY(1), SELF_PICKUP(2), HOST(3);

    /**
     * Order type ID.
     */
    private final int orderType;

    /**
     * Constructor to assign the order type ID.
     *
     * @param orderType order type ID.
     */
    OrderTypeStatus(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Getter method for order type.
     *
     * @return orderType.
     */
    public int getType() {
        return orderType;
    }
}
