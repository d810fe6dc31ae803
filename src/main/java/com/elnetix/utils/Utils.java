/*
 * Gathers stateless static helpers used across screens: localized texts with server overrides,
 * snackbars, keyboard and panel animations, network and locale checks, amount and date formatting,
 * Base64 chat text, and the app's version and key hash. Shared data comes from MyApplication and
 * BuildConfig.
 */
package com.elnetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elnetix.BuildConfig;
import com.elnetix.MyApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by all screens. Methods without a Context parameter use the application
 * context.
 */
public class Utils {

    /**
     * Both panel slides use this length in milliseconds, so the panel and its background move
     * together.
     */
    private static final int SLIDE_DURATION = 300;

    /**
     * The text for a string resource in the chosen language: the server sends its messages keyed
     * by the resource's name (e.g. "lblOk"), and VersionSerializer keeps them in
     * MyApplication.msgHashMap. A key with no message, or an empty one, falls back to the text in
     * strings.xml.
     */
    public static String getAppKeyValue(Context context, int resourceId) {
        if (MyApplication.msgHashMap != null) {
            // The key is the resource's bare entry name, without package or type.
            String message = MyApplication.msgHashMap.get(context.getResources().getResourceEntryName(resourceId));
            // isEmpty treats null and "" alike, so both fall through to strings.xml.
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return context.getString(resourceId);
    }

    /**
     * Shows the message at the bottom of the view's screen; a view whose screen has closed (an
     * answer that arrives after the fragment left) shows it on its activity's content instead.
     */
    public static void showSnackBar(View view, String message) {
        // A detached view has no parent; only then, and only if its context is an Activity, is the
        // content view used.
        if (view.getParent() == null && view.getContext() instanceof Activity) {
            view = ((Activity) view.getContext()).findViewById(android.R.id.content);
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service and no active network both give false; a network that is connecting but not
        // yet connected also counts as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Asks the VM to reclaim unused memory before a screen builds its views.
     */
    public static void freeMemory() {
        // Only a hint: the VM may or may not run a collection.
        Runtime.getRuntime().gc();
    }

    /**
     * HTML for text in the given colour (e.g. "#FF0000"), to be joined with other parts and
     * shown with Html.fromHtml.
     */
    public static String getColoredSpanned(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * The amount with two decimals and the currency symbol on the side the server names:
     * "left" gives "₺12.50", anything else "12.50 ₺".
     */
    public static String formatAmount(String currencyPosition, String currencySymbol, double amount) {
        // Locale.ENGLISH keeps a dot as decimal separator in every device language; e.g. ("left",
        // "$", 7) gives "$7.00" and ("right", "$", 7) gives "7.00 $".
        String value = String.format(Locale.ENGLISH, "%.2f", amount);
        return "left".equalsIgnoreCase(currencyPosition) ? currencySymbol + value : value + " " + currencySymbol;
    }

    /**
     * Hides the keyboard when any view in the tree except a text field is touched.
     */
    public static void setupOutSideTouchHideKeyboard(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    // Returning false leaves the touch to the view's own handling, so buttons and
                    // lists still work.
                    return false;
                }
            });
        }
        // The recursion covers the tree as it is at the time of the call; views added later get no
        // listener.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupOutSideTouchHideKeyboard(group.getChildAt(i));
            }
        }
    }

    /**
     * Hides the keyboard of the view's window; a view not yet attached uses its activity's window.
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = view;
        // A detached view has no window token, so the decor view's token is used instead.
        if (view.getWindowToken() == null && context instanceof Activity) {
            target = ((Activity) context).getWindow().getDecorView();
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * Slides a bottom panel out downwards and fades out the dimmed background behind it; both end
     * up GONE (the running animations still play).
     */
    public static void slideToDown(Context context, View bottomView, View backgroundView) {
        bottomView.startAnimation(AnimationUtil.outToBottom(SLIDE_DURATION));
        backgroundView.startAnimation(AnimationUtil.alphaAnimation(1f, 0f, SLIDE_DURATION));
        // Because the views are hidden at once, no end-of-animation listener is needed.
        bottomView.setVisibility(View.GONE);
        backgroundView.setVisibility(View.GONE);
    }

    /**
     * Shows a bottom panel sliding up over a fading-in dimmed background.
     */
    public static void slideToAbove(Context context, View bottomView, View backgroundView) {
        // Made VISIBLE first so the animations have something to draw from their first frame.
        backgroundView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        backgroundView.startAnimation(AnimationUtil.alphaAnimation(0f, 1f, SLIDE_DURATION));
        bottomView.startAnimation(AnimationUtil.inFromBottom(SLIDE_DURATION));
    }

    /**
     * The SIM's country as an upper-case ISO code (e.g. "TR"); empty when there is no SIM.
     */
    public static String getPhoneCountry() {
        TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lower-case code; upper-casing with the English locale keeps the
        // result the same in every device language.
        String country = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        return country == null ? "" : country.toUpperCase(Locale.ENGLISH);
    }

    /**
     * The country of the device's locale (e.g. "GB").
     */
    public static String getLocalCountry() {
        // Empty when the locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * Rewrites a server date (read in English, e.g. "05/02/2025 12:10:00 PM" with
     * "MM/dd/yyyy hh:mm:ss a") in another pattern; text that does not parse is returned as it is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            // Parsing in English reads month names and AM/PM markers as the server writes them,
            // while the output uses the device locale, so "MMM" names come out in the device
            // language.
            Date parsed = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Chat text travels as Base64 of its UTF-8 bytes.
     */
    public static String encodeStringToBase64(String text) {
        // NO_WRAP keeps the text on one line; e.g. "Hi" becomes "SGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Base64 of the SHA-1 of the app's signing certificate, the key hash the server checks. A
     * package with no certificate (as on a test host) hashes its package name instead, so the
     * value stays stable.
     */
    public static String getKeyHash() {
        Context context = MyApplication.getInstance();
        // The package name bytes are the default source, kept when the package or its signatures
        // cannot be read.
        byte[] source = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first certificate is hashed.
                source = signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // A SHA-1 digest is 20 bytes, so the result is always 28 Base64 characters ending in
            // one '='.
            return Base64.encodeToString(messageDigest.digest(source), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static boolean checkGooglePlayServiceAvailable(Context context) {
        // Any result other than SUCCESS, including one that asks for an update, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
