// Stand-in for part of TimePickerDialog (com.jzxiang.pickerview), which no repository serves: the
// defaults that the picker config b starts from.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;

public class a {
    public static final Type a = Type.YEAR_MONTH_DAY;
    // cancel, sure and title texts
    public static final String b = "取消";
    public static final String c = "确定";
    public static final String d = "选择日期";
    // units of year, month, day, hour and minute
    public static final String e = "年";
    public static final String f = "月";
    public static final String g = "日";
    public static final String h = "时";
    public static final String i = "分";
}
