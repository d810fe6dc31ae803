package com.elnetix.interfaces;

/**
 * Interface using for payment web url to sending data it to other classes
 */
public interface PaymentWebUrl {
    /**
     * Hands a payment web URL string back to the implementing class.
     */
    void getUrl(String url);
}
