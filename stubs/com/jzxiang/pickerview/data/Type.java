// Stand-in for part of TimePickerDialog (com.jzxiang.pickerview), which no repository serves: what
// the picker asks for.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
