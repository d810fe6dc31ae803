/*
 * Offers date and time helpers through one eagerly made instance; the private constructor keeps it
 * the only one.
 */
package com.elnetix.utils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers.
 */
public class DateTimeUtils {

    private static final DateTimeUtils instance = new DateTimeUtils();

    private DateTimeUtils() {
    }

    public static DateTimeUtils getInstance() {
        return instance;
    }

    /**
     * The device's current offset from GMT, e.g. "GMT+03:00" or "GMT-05:30"; the server shows
     * chat times in this zone.
     */
    public String timeZoneGMT() {
        // getOffset includes daylight saving at the current instant; e.g. 10800000 ms / 60000 is
        // 180 minutes, shown as 03:00, and -330 minutes becomes '-' with 05:30.
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }
}
