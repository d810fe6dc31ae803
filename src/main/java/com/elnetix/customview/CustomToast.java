/*
 * A singleton wrapper around Toast.makeText with LENGTH_SHORT; setCustomToast is its only
 * operation and shows the message at once.
 */
package com.elnetix.customview;

import android.widget.Toast;

import com.elnetix.MyApplication;

/**
 * Short toasts that need no context from the caller: they are shown on the application context.
 */
public class CustomToast {

    private static final CustomToast customToast = new CustomToast();

    public static CustomToast getInstance() {
        return customToast;
    }

    public void setCustomToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
