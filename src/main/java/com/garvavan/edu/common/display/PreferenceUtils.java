/*
 * Static helpers that read and write SharedPreferences, either in the app's default file or in a
 * file chosen by name. Each call looks the file up again, reads return defValue when the key is
 * absent, and every write goes through apply().
 */
package com.garvavan.edu.common.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences access: (context, key, …) uses the app's default file, (context, prefName,
 * key, …) the file named prefName.
 */
public class PreferenceUtils {

    /**
     * Backs every overload that takes no prefName.
     */
    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences named(Context context, String prefName) {
        // MODE_PRIVATE keeps the file private to this app, and the same prefName always resolves
        // to the same file.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString sees the value, but no failure is reported.
        defaults(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // If a value of another type is stored under key, this throws ClassCastException instead
        // of returning defValue.
        return defaults(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        defaults(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return defaults(context).getBoolean(key, defValue);
    }

    /**
     * Removes the single value key and the values kept in the file named key.
     */
    public static void remove(Context context, String key) {
        // The one string plays two roles: the key removed from the default file, and the name of
        // the file emptied by clear().
        defaults(context).edit().remove(key).apply();
        named(context, key).edit().clear().apply();
    }

    public static void putString(Context context, String prefName, String key, String value) {
        named(context, prefName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String prefName, String key, String defValue) {
        return named(context, prefName).getString(key, defValue);
    }

    public static void putBoolean(Context context, String prefName, String key, boolean value) {
        named(context, prefName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String prefName, String key, boolean defValue) {
        return named(context, prefName).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String prefName, String key, int value) {
        named(context, prefName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String prefName, String key, int defValue) {
        // A missing key returns defValue, so a default of 0 cannot be told apart from a stored 0.
        return named(context, prefName).getInt(key, defValue);
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        named(context, prefName).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String prefName, String key, long defValue) {
        return named(context, prefName).getLong(key, defValue);
    }
}
