package com.elnetix.enumerations;

/**
 * Enumeration to define the different status types.
 *
 */
public enum AssignDriverStatus {

    /**
     * Code uses the IDs from getType(), not ordinal(), so keep each number fixed when adding or
     * reordering constants.
     */
    ASSIGN_DRIVER(1), ACCEPT_ORDER(2), REJECT_ORDER(3), SOMEONE_ACCEPT(4), CANCEL_DELIVERY(5);
    private final int statusType;

    /**
     * Constructor to assign the status type ID.
     * @param statusType status type ID.
     */
    AssignDriverStatus(int statusType) {
        this.statusType = statusType;
    }

    /**
     * Getter method for status type.
     * @return status type ID.
     */
    public int getType() {
        return statusType;
    }
}
