/*
 * Tracks app visibility with two static counters that only the start and stop callbacks change, so
 * it works once registered with the Application; the other callbacks do nothing. Comparing the
 * counts, rather than keeping a single flag, keeps the app visible while one screen starts before
 * the previous one stops, e.g. 2 starts and 1 stop read as visible.
 */
package com.elnetix.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started and stopped activities, so the app can tell whether any of its screens is on
 * screen (for example to open a notification in the running app instead of from the splash).
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int started;
    private static int stopped;

    /**
     * True while at least one activity is started and not yet stopped.
     */
    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
