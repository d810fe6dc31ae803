package com.elnetix.enumerations;

public enum OfferType {
    /**
     * ID 0 is NONE; the named offer types use 1 to 5.
     */
    NONE(0),DISCOUNT_ON_PRODUCT(1), BUY_GET_FREE_PRODUCT(2), MINIMUM_ORDER_DISCOUNT(3), GENERAL_DISCOUNT(4), FREE_SHIPPING(5);

    /**
     * Offer type ID.
     */
    private final int offerType;

    /**
     * Constructor to assign the offer type ID.
     *
     * @param offerType offer type ID.
     */
    OfferType(int offerType) {
        this.offerType = offerType;
    }

    /**
     * Getter method for offer type.
     *
     * @return offerType
     */
    public int getType() {
        return offerType;
    }
}
