/*
 * Defines string constants used as keys for labelling values passed between components. The class
 * has no methods or state.
 */
package com.elnetix.api;

public class BundleKey {

    public static final String BUNDLE_CHAT_USER_OBJECT = "chatUserObject";
    public static final String BUNDLE_ORDER_OBJECT = "orderObject";
    public static final String BUNDLE_REVIEW_OBJECT = "reviewObject";
    /**
     * This value matches ApiList.ORDER_ID, but the two are separate constants, so editing one does
     * not change the other.
     */
    public static final String BUNDLE_ORDER_ID = "orderId";
    public static final String BUNDLE_ORDER_NO = "orderNo";
    public static final String BUNDLE_FROM_REGISTRATION = "fromRegistration";
    public static final String BUNDLE_CMS_CONTENT_ID = "cmsContentId";
    public static final String BUNDLE_NOTIFICATION_OBJECT = "notificationObject";
    public static final String BUNDLE_IS_CUSTOMER_REVIEW = "isCustomerReview";
    public static final String BUNDLE_FRAGMENT_TYPE = "fragmentType";
    /**
     * The delivery and rest coordinates use four distinct keys, so neither latitude and longitude
     * pair overwrites the other.
     */
    public static final String  BUNDLE_DELIVERY_LATITUDE = "deliveryLatitude";
    public static final String  BUNDLE_DELIVERY_LONGITUDE = "deliveryLongitude";
    public static final String  BUNDLE_REST_LATITUDE = "restLatitude";
    public static final String  BUNDLE_REST_LONGITUDE = "restLongitude";

}
