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
    private final int orderStatusType;

    /**
     * Constructor to assign the order type ID.
     *
     * @param orderStatusType order type ID.
     */
    OrderTypeStatus(int orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    /**
     * Getter method for order type.
     *
     * @return OrderStatusType.
     */
    public int getType() {
        return orderStatusType;
    }
}
