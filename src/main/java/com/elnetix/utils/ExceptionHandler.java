/*
 * Logs crashes with the activity's class name and passes them on. Constructing an instance does
 * not install it; the caller makes it the default handler.
 */
package com.elnetix.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception together with the screen it happened on, then hands it to the
 * system's handler. Every activity installs a new one; the system's handler is remembered once so
 * the handlers do not chain.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ExceptionHandler";
    private static Thread.UncaughtExceptionHandler systemHandler;
    private final Activity activity;

    public ExceptionHandler(Activity activity) {
        this.activity = activity;
        // Only a handler of another class is remembered. The first instance saves the system's
        // handler, and later ones, finding an ExceptionHandler already installed, keep that saved
        // value, which is static and shared by all instances.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof ExceptionHandler)) {
            systemHandler = current;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in " + activity.getClass().getSimpleName()
                + " on thread " + thread.getName(), throwable);
        // With no earlier handler saved, the exception is only logged.
        if (systemHandler != null) {
            systemHandler.uncaughtException(thread, throwable);
        }
    }
}
