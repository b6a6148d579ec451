package com.jzxiang.pickerview.d;

import android.view.View;

import com.jzxiang.pickerview.data.a_2;

/**
 * simple util to hide views and to match dates
 */
public class a {
    /**
     * hide the views
     *
     * @param views the views to hide
     */
    public static void a(View... views) {
        int count = views.length;
        for (int i = 0; i < count; i++) {
            // Every element must be non-null; a null view throws before the remaining views are
            // hidden.
            views[i].setVisibility(View.GONE);
        }
    }

    // true when the leading fields of the date equal the given values (one to four of them)
    public static boolean a(a_2 date, int... values) {
        // Only one to four values are compared; any other count, including none, returns false.
        switch (values.length) {
            case 1:
                return date.a == values[0];
            case 2:
                return date.a == values[0] && date.b == values[1];
            case 3:
                return date.a == values[0] && date.b == values[1] && date.c == values[2];
            case 4:
                return date.a == values[0] && date.b == values[1] && date.c == values[2]
                        && date.d == values[3];
        }
        return false;
    }
}
