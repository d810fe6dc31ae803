/*
 * Writes debug messages under one log tag only when BuildConfig.DEBUG is true; String.valueOf
 * turns a null message into "null".
 */
package com.elnetix.utils;

import android.util.Log;

import com.elnetix.BuildConfig;

/**
 * Debug logging that is silent in release builds.
 */
public class Debug {

    private static final String TAG = "Elnetix";

    public static void trace(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
