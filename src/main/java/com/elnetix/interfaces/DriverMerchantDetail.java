package com.elnetix.interfaces;

/**
 * Interface using for return data of driver merchant details
 */
public interface DriverMerchantDetail {
    /**
     * Success hands back an untyped Object that callers must cast themselves.
     */
    void merchantDetailSuccess(Object object);

    void merchantDetailFailure(int status);
}
