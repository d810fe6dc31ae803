/*
 * Wraps the app's single private SharedPreferences file as a singleton for typed reads and writes.
 * getInstance reloads the preferences and opens a fresh editor on every call, so callers reach the
 * store through getInstance().setX(...) or getX(...). Every setter writes one key and applies it
 * at once, so no edits are left pending between calls.
 */
package com.elnetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elnetix.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefHelper {

    public static final String IS_FIRST_TIME = "isFirstTime";
    public static final String KEY_DEVICE_TOKEN = "deviceToken";
    public static String KEY_CURRENT_LOGGED_IN_USER = "currentLogInUserDetails";
    public static String KEY_SAVED_MESSAGE_LIST = "messageList";
    public static String KEY_CURRENT_LATITUDE = "currentLatitude";
    public static String KEY_CURRENT_LONGITUDE = "currentLongitude";
    public static String KEY_LANGUAGE = "languageId";
    public static String KEY_LANGUAGE_CODE = "languageCode";
    public static String KEY_LANGUAGE_LIST = "languageList";
    public static String KEY_LANGUAGE_SELECTED = "isLanguageSelected";
    public static String KEY_COUNTRY_LIST = "countryList";
    public static String KEY_QUESTION_LIST = "questionList";
    public static String KEY_NOTIFICATION_ON_OFF = "notificationOnOff";
    public static String KEY_NOTIFICATION_COUNT = "notificationCount";
    public static String KEY_APP_SIGNATURE = "appSignature";
    private static final String APP_PREF = "appPreference";
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static PrefHelper instance = null;
    /**
     * Looked up once at class load; stays null when the editor class has no apply method.
     */
    private static final Method sApplyMethod = findApplyMethod();

    private PrefHelper() {
    }

    public static PrefHelper getInstance() {
        // These statics are replaced on every call, while the instance itself has no fields and is
        // created only once.
        preferences = MyApplication.getInstance().getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (instance == null) instance = new PrefHelper();
        return instance;
    }

    private static Method findApplyMethod() {
        try {
            //noinspection all
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // fall through
        }
        return null;
    }

    /**
     * Prefers apply, which updates memory at once and writes to disk in the background; if apply
     * is missing or its invocation throws, commit writes synchronously instead.
     */
    private static void apply(SharedPreferences.Editor editor) {
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            }
        }
        editor.commit();
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        apply(editor);
    }

    public String getString(String keyString, String defValue) {
        return preferences.getString(keyString, defValue);
    }

    public void setString(String keyString, String value) {
        editor.putString(keyString, value);
        apply(editor);
    }

    /**
     * Stores the map as a Gson JSON string; it is read back through getString and must be parsed
     * by the caller.
     */
    public void setString(String keyString, Map map) {
        editor.putString(keyString, new Gson().toJson(map));
        apply(editor);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String keyStr, boolean value) {
        editor.putBoolean(keyStr, value);
        apply(editor);
    }
}
