/*
 * Holds process-wide static values, so they last only while the app process runs and start again
 * at false or null after a restart. The order flags come in two sets of three, one for plain
 * orders and one for grocery orders, each covering the new, ongoing and history lists.
 */
package com.elnetix.utils;

import android.net.Uri;

/**
 * Values shared between screens. The flags are plain static fields: a screen that changes an
 * order sets them, and the order lists clear their cached page and reload when they see one set.
 */
public class Constants {

    /**
     * Broadcast action that tells the register and profile screens the city list was updated.
     */
    public static final String CITY_BROADCAST = "com.elnetix.CITY_BROADCAST";

    /**
     * Where the camera was asked to write its photo; set by AttachmentHelper before the camera opens.
     */
    public static Uri CAPTURED_FILE_URI;

    public static boolean IS_NEW_ORDER_CHANGED = false;
    public static boolean IS_ONGOING_ORDER_CHANGED = false;
    public static boolean IS_HISTORY_ORDER_CHANGED = false;

    public static boolean IS_NEW_GROCERY_ORDER_CHANGED = false;
    public static boolean IS_ONGOING_GROCERY_ORDER_CHANGED = false;
    public static boolean IS_HISTORY_GROCERY_ORDER_CHANGED = false;

    /**
     * Set once a picked chat document has been copied and handed to the upload.
     */
    public static boolean documentUploadedFirstTime = false;
}
