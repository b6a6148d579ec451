// Stand-in for part of TimePickerDialog (com.jzxiang.pickerview), which no repository serves: a
// date split into year, month (1-based), day, hour and minute; built from 0 it means no bound.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    private final boolean noRange;

    public WheelCalendar(long millis) {
        noRange = millis == 0;
        if (!noRange) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
    }

    public boolean isNoRange() {
        return noRange;
    }
}
