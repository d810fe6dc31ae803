package com.elnetix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.elnetix";
    public static final String BUILD_TYPE = "release";
    // The service's address: the system property "elnetix.server" points runs and tests at a
    // server on this machine (for example http://127.0.0.1:8765/).
    public static final String CONTENT_URL = System.getProperty("elnetix.server", "https://portal.example/");
    public static final String UPLOAD_SERVER_URL = CONTENT_URL + "AppPostingData.ashx";
    public static final String SERVER_URL = CONTENT_URL + "restaurantapionlinev2.asmx/";

    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.0.22";
}
