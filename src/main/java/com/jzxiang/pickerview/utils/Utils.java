/*
 * Static helpers: one sets every given view to GONE, and the other checks whether a WheelCalendar
 * matches a year, a year and month, a year, month and day, or a year, month, day and hour. Fields
 * are compared left to right, and a later field is never checked on its own without the earlier
 * ones.
 */
package com.jzxiang.pickerview.utils;

import android.view.View;

import com.jzxiang.pickerview.data.WheelCalendar;

/**
 * simple util to hide views and to match dates
 */
public class Utils {
    /**
     * hide the views
     *
     * @param views the views to hide
     */
    public static void hideViews(View... views) {
        // Calling with no views gives a zero-length array, so the loop does nothing.
        int count = views.length;
        for (int i = 0; i < count; i++) {
            // Every element must be non-null; a null view throws before the remaining views are
            // hidden.
            views[i].setVisibility(View.GONE);
        }
    }

    // true when the leading fields of the date equal the given values (one to four of them)
    public static boolean isTimeEquals(WheelCalendar date, int... values) {
        // Only one to four values are compared; any other count, including none, returns false.
        switch (values.length) {
            case 1:
                // Values are compared as stored, so they must use the same numbering as the date's
                // fields; for example, the values 7 and 3 match any date whose year is 7 and month
                // is 3, whatever its day or hour.
                return date.year == values[0];
            case 2:
                return date.year == values[0] && date.month == values[1];
            case 3:
                return date.year == values[0] && date.month == values[1] && date.day == values[2];
            case 4:
                return date.year == values[0] && date.month == values[1] && date.day == values[2]
                        && date.hour == values[3];
        }
        return false;
    }
}
