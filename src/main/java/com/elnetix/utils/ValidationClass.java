/*
 * Static form checks that both answer true for invalid input, so a caller shows its error message
 * when a check returns true.
 */
package com.elnetix.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the forms. Both methods answer "is the input invalid?", so callers show the
 * error message when they return true.
 */
public class ValidationClass {

    /**
     * True when text is shorter than minLength characters (passwords and phone numbers need at
     * least 6).
     */
    public static boolean checkMinLength(String text, int minLength) {
        // With minLength 6, "12345" gives true and "123456" false; a null text throws
        // NullPointerException.
        return text.length() < minLength;
    }

    /**
     * True when text does NOT match the whole pattern, e.g. an e-mail address that is not valid.
     */
    public static boolean matchPattern(String text, String pattern) {
        return !Pattern.matches(pattern, text);
    }
}
