/*
 * Debug-logs any value under one tag; null is logged as "null".
 */
package com.galravia.app.util;

import android.util.Log;

public class LogUtils {

    public static void log(Object msg) {
        Log.d("galravia", String.valueOf(msg));
    }
}
