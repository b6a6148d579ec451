/*
 * Reads and writes one private preferences file; put and get must use the same type for a given
 * key.
 */
package com.galravia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; a value's type (Boolean or String) follows the default or the value
 * given.
 */
public class PrefsUtils {

    private static final String FILE_NAME = "app_prefs";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean is stored as its text, e.g. Integer 5 as "5"; null
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // This throws ClassCastException if the default is neither Boolean nor String, or if the
        // key was stored as a Boolean.
        return sp.getString(key, (String) defaultValue);
    }
}
