/*
 * Holds only string constants: one relative endpoint name, a set of remote function identifiers,
 * one header name and value pair, and a long list of field-name keys. The class has no methods and
 * no mutable state. Every value is a compile-time constant, so Java copies it into each class that
 * references it, and those classes must be recompiled before a changed value reaches them. The
 * strings are case-sensitive and are used exactly as written, including their mixed casing and
 * suffixes.
 */
package com.elnetix.api;

public class ApiList {

    /**
     * A bare relative name with no scheme, host or leading slash, so on its own it does not form a
     * complete URL.
     */
    public static final String APP_POSTING_URL = "AppPostingData.ashx";

    /**
     * Each FUNCTION_ value is a remote function identifier matched character for character, so the
     * casing must stay as written, for example CheckAppVersion beside getFAQList. Renaming a
     * constant leaves the string unchanged, but editing a string changes which function is named.
     */
    public static final String FUNCTION_CHECK_VERSION = "CheckAppVersion";
    public static final String FUNCTION_ALL_COUNTRY = "GetAllCountry";
    public static final String FUNCTION_FAQ_LIST = "getFAQList";
    public static final String FUNCTION_LANGUAGE_LIST = "getCountryLanguageList";
    public static final String FUNCTION_STATE_LIST = "getAllState";
    public static final String FUNCTION_CITY_LIST = "getAllCity";
    public static final String FUNCTION_SEND_CONTACT = "addContactUs";
    public static final String FUNCTION_SEND_FEEDBACK = "addFeedBack";

    /**
     * The constant names and their values do not always line up: for example,
     * FUNCTION_DRIVER_TOTAL_BALANCE holds GetSettlementAmount. Go by the string when tracing a
     * call.
     */
    public static final String FUNCTION_LOGIN = "LoginVerification";
    public static final String FUNCTION_LOGOUT = "logout";
    public static final String FUNCTION_FORGOT_PASSWORD = "ForgotPassword";
    public static final String FUNCTION_CHANGE_PASSWORD = "ChangePassword";
    public static final String FUNCTION_CREATE_SUBMERCHANT = "CreatePersonalSubmerchant";
    public static final String FUNCTION_RETRIEVE_SUBMERCHANT = "RetrievePersonalSubmerchant";
    public static final String FUNCTION_ADD_DRIVER = "AddDriver";
    public static final String FUNCTION_UPDATE_DRIVER_STATUS = "updateDriverDeliveryStatus";
    public static final String FUNCTION_IYZICO_APPROVE_ORDER = "IyzicoApproveOrderApp";
    public static final String FUNCTION_DRIVER_TOTAL_BALANCE = "GetSettlementAmount";
    public static final String FUNCTION_UPDATE_SUBMERCHANT = "UpdatePersonalSubmerchant";
    public static final String FUNCTION_SETTLE_IZIYCO_BALANCE = "SettlementToBalanceDriver2";
    /**
     * Trailing markers such as 2, V1 and V2 belong to the identifier itself. Dropping one gives a
     * different name, for example UpdatePaymentItem instead of UpdatePaymentItem2.
     */
    public static final String FUNCTION_UPDATE_PAYMENT_ITEM = "UpdatePaymentItem2";
    public static final String FUNCTION_VERIFY_OTP = "mobileVerification";
    public static final String FUNCTION_RESEND_OTP = "resendMobileOtp";
    public static final String FUNCTION_UPDATE_DRIVER_DOCUMENT = "updateDriverDocument";
    public static final String FUNCTION_UPDATE_PROFILE = "updateDriverProfileV2";
    public static final String FUNCTION_REVIEW_LIST = "getDriverReview";
    public static final String FUNCTION_COOK_REVIEW_LIST = "getCustomerDriverReviewByVendor";
    public static final String FUNCTION_REVIEW_READ = "updateReview";
    public static final String FUNCTION_COOK_REVIEW_READ = "updateCustomerDriverReview";
    public static final String FUNCTION_REVIEW_DETAILS = "getReviewList";
    public static final String FUNCTION_COOK_REVIEW_DETAILS = "getCustomerDriverReviewDetail";
    public static final String FUNCTION_NOTIFICATION_LIST = "notificationList";
    public static final String FUNCTION_NOTIFICATION_READ = "notificationUnread";
    public static final String FUNCTION_NOTIFICATION_DELETE = "notificationDelete";
    public static final String FUNCTION_UPDATE_LOCATION = "updateDriverLatelong";
    public static final String FUNCTION_ADD_PHONE_NUMBER = "addPhoneNumberV1";
    public static final String FUNCTION_CHANGE_ORDER_STATUS = "changeOrderStatusV2";
    public static final String FUNCTION_ORDER_LIST = "getDriverOrderList";
    public static final String FUNCTION_ORDER_DETAILS = "getDriverOrderDetails";
    public static final String FUNCTION_CANCEL_ORDER_DELIVERY = "cancelOrderForDriver";
    public static final String FUNCTION_ORDER_CONFIRMATION = "driverOrderConfirmation";
    public static final String FUNCTION_CRASH_REPORT = "addCrashReport";

    /**
     * The grocery identifiers repeat the order, review and confirmation group above under distinct
     * strings. A grocery constant and its plain counterpart are never interchangeable.
     */
    public static final String FUNCTION_GROCERY_REVIEW_DETAILS = "getGroceryReviewList";
    public static final String FUNCTION_GROCERY_REVIEW_LIST = "getGroceryReview";
    public static final String FUNCTION_GROCERY_REVIEW_READ = "updateGroceryReview";
    public static final String FUNCTION_GROCERY_ORDER_CONFIRMATION = "driverGroceryOrderConfirmation";
    public static final String FUNCTION_GROCERY_ORDER_LIST = "getDriverGroceryOrderList";
    public static final String FUNCTION_GROCERY_ORDER_DETAILS = "getDriverGroceryOrderDetails";
    public static final String FUNCTION_CHAT_USER_LIST = "getChatUserListV1";
    public static final String FUNCTION_INSERT_CHAT = "insertChatMessageV1";
    public static final String FUNCTION_CHAT_LIST = "getChatListV1";
    public static final String FUNCTION_GROCERY_CHANGE_ORDER_STATUS = "changeOrderStatusForGrocery";
    public static final String FUNCTION_GROCERY_CANCEL_ORDER_DELIVERY = "cancelGroceryOrderForDriver";

    /**
     * These three are package-private, so only classes in com.elnetix.api can read them.
     */
    static final String KEY_AUTHENTICATE = "Authenticate";
    /**
     * KEY_CONTENT is the header name and KEY_CONTENT_TYPE is its value. Together they declare a
     * JSON body encoded as UTF-8.
     */
    static final String KEY_CONTENT = "Content-Type";
    static final String KEY_CONTENT_TYPE = "application/json; charset=utf-8";


    /**
     * From here down, each value is a field-name key. Most use lower camel case, but a few differ,
     * such as Iban. A key is compared exactly, so editing its casing creates a different key.
     */
    public static final String COUNTRY_ID = "countryId";
    public static final String LANGUAGE_ID = "languageId";
    public static final String PASSWORD = "password";
    public static final String OLD_PASSWORD = "oldPassword";
    public static final String NEW_PASSWORD = "newPassword";
    public static final String ERROR_TEXT = "errorText";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String FILEPATH = "filepath";
    public static final String MOBILE_PATH = "mobilepath";
    /**
     * Unlike its neighbours, this value starts with an uppercase letter.
     */
    public static final String IBAN = "Iban";
    public static final String ID_NO = "nationalIDNumber";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String VENDOR_ID = "vendorId";
    public static final String CUSTOMER_ID = "customerId";
    public static final String RESTAURANT_ID = "restaurantId";
    public static final String PRICE = "price";
    public static final String ORDER_FLAG = "orderFlag";

    /**
     * FLAG and KEY_FLAG hold the identical string flag, so either one yields the same key. Editing
     * only one of them would split them into two different keys.
     */
    public static final String FLAG = "flag";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_STATUS = "status";
    public static final String KEY_VERIFICATION_CODE = "verificationCode";
    public static final String PAGE_NO = "pageNo";
    public static final String PAGE_SIZE = "pageSize";
    public static final String KEY_DELETE_FLAG = "deleteFlag";
    public static final String KEY_NOTIFICATION_ID = "notificationId";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * USER_ID and USER_TYPE are separate keys with distinct strings, even though both describe the
     * user.
     */
    public static final String USER_ID = "userId";
    public static final String RESULT = "result";
    public static final String USER_TYPE = "userType";

    public static final String DRIVER_ID = "driverId";
    public static final String PHONE_NO = "phoneNo";
    public static final String GSM_NUMBER = "gsmNumber";
    public static final String ID_DATE = "nationalIDExpirationDate";
    public static final String LICENCE_NO = "licenseNumber";
    public static final String LICENCE_DATE = "licenseExpirationDate";
    public static final String VEHICLE_TYPE = "vehicleType";
    public static final String VEHICLE_NO = "vehicleNo";
    public static final String IDENTITY = "identity";
    public static final String ADDRESS = "address";
    public static final String CONTACT_NAME = "contactName";
    /**
     * The value is surName, with an uppercase N, not surname.
     */
    public static final String SURNAME = "surName";
    public static final String ORDER_ID = "orderId";
    public static final String APP_TYPE = "appType";
    public static final String QUESTION_ID = "questionId";
    /**
     * Despite its name, CUSTOMER_ID_1 holds the generic key id. It is distinct from CUSTOMER_ID,
     * which holds customerId.
     */
    public static final String CUSTOMER_ID_1 = "id";
    public static final String EXTERNAL_ID = "externalId";
    public static final String KEY_REVIEW_TYPE = "reviewType";
    public static final String ORDER_STATUS = "orderStatus";
    /**
     * The constant is named FEEDBACK, but the key it supplies is comment.
     */
    public static final String FEEDBACK = "comment";
    public static final String STREET_NAME = "streetName";
    public static final String BUILDING_NAME = "buildingName";
    public static final String MESSAGE = "message";
    /**
     * The constant name says ids, but the value is lstOrder.
     */
    public static final String LST_ORDERS_IDS = "lstOrder";
    public static final String GROCERY_STORE_ID = "groceryStoreId";
    public static final String GROCERY_USER_ID = "groceryUserId";
    public static final String SENDER_TYPE = "senderUserType";
    public static final String RECEIVER_TYPE = "receiverUserType";
    public static final String BENEFICIARY_TYPE = "beneficiaryType";
    public static final String BENEFICIARY_ID = "beneficiaryId";
    public static final String CHAT_TYPE = "chatType";
    public static final String CITY_ID = "cityId";
    public static final String APP_VERSION = "appVersion";
    public static final String STATE_ID = "stateId";
    public static final String CITY_NAME = "cityName";
    public static final String AREA_NAME = "areaName";
}
