package com.elnetix.enumerations;

/**
 * Enumeration to define the different status types.
 */
public enum OrderStatus {

    /**
     * IDs start at 1, so no status maps to 0, and getType() is always ordinal() + 1. Keep the
     * existing numbers when adding statuses.
     */
    PENDING(1), VENDOR_ACCEPT_ORDER(2), ASSIGN_TO_DRIVER(3), READY_FOR_DELIVERY(4), PICKED_UP(5),
    DELIVERED(6),CANCEL_BY_VENDOR(7),VENDOR_REJECT_ORDER(8),DRIVER_ACCEPT_ORDER(9),DRIVER_REJECT_ORDER(10),
    CANCEL_BY_CUSTOMER(11),DRIVER_ARRIVED(12),CANCEL_DELIVERY_BY_DRIVER(13),CANCEL_DELIVERY_BY_VENDOR(14);

    /**
     * Order status type ID.
     */
    private final int orderStatusType;

    /**
     * Constructor to assign the order status type ID.
     * @param orderStatusType order status type ID.
     */
    OrderStatus(int orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    /**
     * Getter method for order status type.
     * @return OrderStatusType.
     */
    public int getType() {
        return orderStatusType;
    }
}
