/*
 * Gives the picker wheels their bounds for each field in turn, from year down to minute. A bound
 * comes from the min or max date only when Utils.isTimeEquals holds for that date and the larger
 * fields passed in; otherwise the field's full range is used.
 */
package com.jzxiang.pickerview.data.source;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.utils.Utils;

import java.util.Calendar;

// lower and upper bounds of each wheel, taken from the config's min and max dates
public class TimeRepository {

    WheelCalendar minCalendar;
    WheelCalendar maxCalendar;

    boolean isMinNoRange;
    boolean isMaxNoRange;

    /**
     * Kept for getDefaultCalendar, which reads currentCalendar through it.
     */
    PickerConfig pickerConfig;

    public TimeRepository(PickerConfig config) {
        this.pickerConfig = config;
        // These are the config's own calendar objects, read again on every bound query.
        minCalendar = config.minCalendar;
        maxCalendar = config.maxCalendar;
        // Both flags are computed once here, so later changes to the config do not update these
        // flags.
        isMinNoRange = minCalendar.isNoRange();
        isMaxNoRange = maxCalendar.isNoRange();
    }

    // lower bounds

    public int getMinYear() {
        // Without a min date the year range always starts at a fixed 2015, whatever minCalendar
        // holds.
        return isMinNoRange ? 2015 : minCalendar.year;
    }

    public int getMinMonth(int year) {
        // For example, with a min date in March 2020 and year 2020, the month wheel starts at 3
        // when isTimeEquals holds and at 1 when it does not.
        return isMinNoRange || !Utils.isTimeEquals(minCalendar, year) ? 1 : minCalendar.month;
    }

    public int getMinDay(int year, int month) {
        return isMinNoRange || !Utils.isTimeEquals(minCalendar, year, month) ? 1 : minCalendar.day;
    }

    public int getMinHour(int year, int month, int day) {
        // Hours count from 0, unlike months and days, which count from 1.
        return isMinNoRange || !Utils.isTimeEquals(minCalendar, year, month, day) ? 0 : minCalendar.hour;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        // Matching minCalendar through the hour gives its minute + 1, e.g. a minute of 30 gives 31;
        // otherwise 0.
        return isMinNoRange || !Utils.isTimeEquals(minCalendar, year, month, day, hour) ? 0 : minCalendar.minute + 1;
    }

    // upper bounds

    public int getMaxYear() {
        // Without a max date, the range spans 50 years past the lower bound, e.g. 2015 to 2065.
        return isMaxNoRange ? getMinYear() + 50 : maxCalendar.year;
    }

    public int getMaxMonth(int year) {
        // When the max date does not apply, the full-range ends are 12 here and the month's length
        // for days.
        return isMaxNoRange || !Utils.isTimeEquals(maxCalendar, year) ? 12 : maxCalendar.month;
    }

    public int getMaxDay(int year, int month) {
        if (!isMaxNoRange && Utils.isTimeEquals(maxCalendar, year, month)) {
            return maxCalendar.day;
        } else {
            // Day 1 keeps a current day such as 31 from rolling a shorter month into the next.
            // Calendar months are zero-based, so month 2 is set as 1 (February).
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            // For year 2024 and month 2 this gives 29.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    public int getMaxHour(int year, int month, int day) {
        return isMaxNoRange || !Utils.isTimeEquals(maxCalendar, year, month, day) ? 23 : maxCalendar.hour;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        // Upper bounds stay inclusive: unlike getMinMinute, no minute is added or taken away here.
        return isMaxNoRange || !Utils.isTimeEquals(maxCalendar, year, month, day, hour) ? 59 : maxCalendar.minute;
    }


    public WheelCalendar getDefaultCalendar() {
        // Returns the config's own object, so changes to it reach the config.
        return pickerConfig.currentCalendar;
    }

    // whether the given values match the min date

    public boolean isMinYear(int year) {
        // These tests call isTimeEquals directly and ignore isMinNoRange, so they compare with
        // minCalendar even when no min date is set.
        return Utils.isTimeEquals(minCalendar, year);
    }

    public boolean isMinMonth(int year, int month) {
        return Utils.isTimeEquals(minCalendar, year, month);
    }

    public boolean isMinDay(int year, int month, int day) {
        return Utils.isTimeEquals(minCalendar, year, month, day);
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return Utils.isTimeEquals(minCalendar, year, month, day, hour);
    }
}
