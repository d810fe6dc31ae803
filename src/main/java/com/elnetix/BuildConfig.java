package com.elnetix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.elnetix";
    public static final String BUILD_TYPE = "release";
    public static final String CONTENT_URL = "https://portal.example/";
    public static final String UPLOAD_SERVER_URL = "https://portal.example/AppPostingData.ashx";
    public static final String SERVER_URL = "https://portal.example/restaurantapionlinev2.asmx/";

    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.0.22";
}
