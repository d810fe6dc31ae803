/*
 * Gives each CMS page kind, split by customer, cook, driver and grocery audience, a numeric id;
 * the ids are not contiguous.
 */
package com.elnetix.enumerations;

public enum CMSContentType {
    TERMS_CONDITION_CUSTOMER(13),PRIVACY_POLICY_CUSTOMER(14),ABOUT_US(15),PRIVACY_POLICY_COOK(23),PRIVACY_POLICY_DRIVER(24),TERMS_CONDITION_COOK(25),TERMS_CONDITION_DRIVER(26),REFUND_POLICY(27),PRIVACY_POLICY_GROCERY(30),TERMS_CONDITION_GROCERY(31);
    private final int type;

    CMSContentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
