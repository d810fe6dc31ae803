package com.elnetix.interfaces;

import com.elnetix.api.RequestCode;

/**
 * Interface using for data observer to sent data in it for other classes
 */
public interface DataObserver {

    /**
     * for data retry request
     *
     * @param requestCode
     */
    void onRetryRequest(RequestCode requestCode);

    /**
     * used to if data success
     *
     * @param requestCode
     */
    void OnSuccess(RequestCode requestCode);

    /**
     * used if data's not set
     *
     * @param requestCode
     * @param message
     */
    void OnFailure(RequestCode requestCode,
                   String message);
}
