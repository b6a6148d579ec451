// Stand-in for part of TimePickerDialog (com.jzxiang.pickerview), which no repository serves: the
// defaults that the picker config starts from.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;

public class DefaultConfig {
    public static final Type TYPE = Type.YEAR_MONTH_DAY;
    // cancel, sure and title texts
    public static final String CANCEL = "取消";
    public static final String SURE = "确定";
    public static final String TITLE = "选择日期";
    // units of year, month, day, hour and minute
    public static final String YEAR = "年";
    public static final String MONTH = "月";
    public static final String DAY = "日";
    public static final String HOUR = "时";
    public static final String MINUTE = "分";
}
