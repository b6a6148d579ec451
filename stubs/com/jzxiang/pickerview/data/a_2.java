// Stand-in for part of TimePickerDialog (com.jzxiang.pickerview), which no repository serves: a
// date split into year, month (1-based), day, hour and minute; built from 0 it means no bound.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class a_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private final boolean noRange;

    public a_2(long millis) {
        noRange = millis == 0;
        if (!noRange) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            a = calendar.get(Calendar.YEAR);
            b = calendar.get(Calendar.MONTH) + 1;
            c = calendar.get(Calendar.DAY_OF_MONTH);
            d = calendar.get(Calendar.HOUR_OF_DAY);
            e = calendar.get(Calendar.MINUTE);
        }
    }

    public boolean a() {
        return noRange;
    }
}
