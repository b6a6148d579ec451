/*
 * Date helpers built on SimpleDateFormat and Calendar; formatMillis and parseToMillis both treat 0
 * millis as no time.
 */
package com.galravia.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * "" for an unset time (0).
     */
    public static String formatMillis(long millis, String pattern) {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // threads.
        return millis == 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Millis of the date in text, or 0 when the text does not match the pattern.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            // Returning 0 pairs with formatMillis, which turns it back into "".
            return 0;
        }
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static Date now() {
        return new Date();
    }
}
