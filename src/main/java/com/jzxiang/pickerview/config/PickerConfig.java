/*
 * Holds one picker's settings as public fields with defaults, mostly taken from DefaultConfig.
 * Callers change the fields directly, and TimeRepository reads the calendars from it.
 */
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

/**
 * the picker config use to pack picker view config
 */
public class PickerConfig {

    public Type type = DefaultConfig.TYPE;

    /**
     * Null until a caller sets it.
     */
    public com.jzxiang.pickerview.listener.OnDateSetListener callback;

    /**
     * ARGB values; the alpha byte 0xFF makes them fully opaque.
     */
    public int themeColor = 0xFFE60012;
    public int toolbarTextColor = 0xFFFFFFFF;

    public String cancelText = DefaultConfig.CANCEL;
    public String sureText = DefaultConfig.SURE;
    public String titleText = DefaultConfig.TITLE;

    public String yearUnit = DefaultConfig.YEAR;
    public String monthUnit = DefaultConfig.MONTH;

    public String dayUnit = DefaultConfig.DAY;
    public String hourUnit = DefaultConfig.HOUR;
    public String minuteUnit = DefaultConfig.MINUTE;

    public int wheelTextColorNormal = 0xFF999999;
    public int wheelTextColorSelected = 0xFF404040;
    public int wheelTextSize = 12;

    // min and max date
    public WheelCalendar minCalendar = new WheelCalendar(0L);
    /**
     * Both start at 0 ms; TimeRepository asks each one, through isNoRange, whether it limits the
     * range.
     */
    public WheelCalendar maxCalendar = new WheelCalendar(0L);

    /**
     * currentCalendar is read when the config is built, so each new config starts from its own
     * creation time.
     */
    public WheelCalendar currentCalendar = new WheelCalendar(System.currentTimeMillis());

    public boolean cyclic = true;

}
