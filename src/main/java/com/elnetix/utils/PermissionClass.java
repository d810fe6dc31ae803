/*
 * Wraps the runtime permission flow: checkPermission tests and requests, the activity's result
 * callback passes its grant array to verifyPermission, and checkPermissionRationale tells whether
 * to explain before asking again. All methods are static and keep no state.
 */
package com.elnetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helpers. The result of a request arrives in the activity's
 * onRequestPermissionsResult under the request code given here.
 */
public class PermissionClass {

    /**
     * Returns true when every permission is granted. Otherwise, if context is an Activity, asks
     * for the missing ones with requestCode, and returns false.
     */
    public static boolean checkPermission(Context context, int requestCode, List<String> permissions) {
        // Only the missing permissions are requested, so the result arrays cover just those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // A context that is not an Activity cannot show the prompt, so it only gets false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
        return false;
    }

    /**
     * True when the request returned results and all of them are granted.
     */
    public static boolean verifyPermission(int[] grantResults) {
        // An empty array comes back when the request was interrupted, so it counts as denied.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system suggests explaining any of the permissions before asking again.
     */
    public static boolean checkPermissionRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            // One permission that needs an explanation is enough for true; an empty list gives
            // false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
