package com.jzxiang.pickerview.data.a;

import com.jzxiang.pickerview.config.b;
import com.jzxiang.pickerview.data.a_2;

import java.util.Calendar;

// lower and upper bounds of each wheel, taken from the config's min (p) and max (q) dates
public class a {

    a_2 b;
    a_2 c;

    boolean d;
    boolean e;

    b a_3;

    public a(b config) {
        this.a_3 = config;
        b = config.p;
        c = config.q;
        // d and e are computed once here, so later changes to the config do not update these
        // flags.
        d = b.a();
        e = c.a();
    }

    // lower bounds

    public int a() {
        // When d is set, the year range always starts at a fixed 2015, whatever p holds.
        return d ? 2015 : b.a;
    }

    public int a(int year) {
        return d || !com.jzxiang.pickerview.d.a.a(b, year) ? 1 : b.b;
    }

    public int a(int year, int month) {
        return d || !com.jzxiang.pickerview.d.a.a(b, year, month) ? 1 : b.c;
    }

    public int a(int year, int month, int day) {
        return d || !com.jzxiang.pickerview.d.a.a(b, year, month, day) ? 0 : b.d;
    }

    public int a(int year, int month, int day, int hour) {
        // Matching p through the hour gives b.e + 1, e.g. b.e of 30 gives 31; otherwise 0.
        return d || !com.jzxiang.pickerview.d.a.a(b, year, month, day, hour) ? 0 : b.e + 1;
    }

    // upper bounds

    public int b() {
        // With e set, the range spans 50 years past the lower bound, e.g. 2015 to 2065.
        return e ? a() + 50 : c.a;
    }

    public int b(int year) {
        return e || !com.jzxiang.pickerview.d.a.a(c, year) ? 12 : c.b;
    }

    public int b(int year, int month) {
        if (!e && com.jzxiang.pickerview.d.a.a(c, year, month)) {
            return c.c;
        } else {
            // Day 1 keeps a current day such as 31 from rolling a shorter month into the next.
            // Calendar months are zero-based, so month 2 is set as 1 (February).
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    public int b(int year, int month, int day) {
        return e || !com.jzxiang.pickerview.d.a.a(c, year, month, day) ? 23 : c.d;
    }

    public int b(int year, int month, int day, int hour) {
        return e || !com.jzxiang.pickerview.d.a.a(c, year, month, day, hour) ? 59 : c.e;
    }


    public a_2 c() {
        return a_3.r;
    }

    // whether the given values match the min date

    public boolean c(int year) {
        return com.jzxiang.pickerview.d.a.a(b, year);
    }

    public boolean c(int year, int month) {
        return com.jzxiang.pickerview.d.a.a(b, year, month);
    }

    public boolean c(int year, int month, int day) {
        return com.jzxiang.pickerview.d.a.a(b, year, month, day);
    }

    public boolean c(int year, int month, int day, int hour) {
        return com.jzxiang.pickerview.d.a.a(b, year, month, day, hour);
    }
}
