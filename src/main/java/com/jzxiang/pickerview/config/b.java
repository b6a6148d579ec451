package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.a_2;

/**
 * the picker config use to pack picker view config
 */
public class b {

    public Type a_3 = a.a;

    public com.jzxiang.pickerview.listener.OnDateSetListener s;

    public int b = 0xFFE60012;
    public int f = 0xFFFFFFFF;

    public String c = a.b;
    public String d = a.c;
    public String e = a.d;

    public String k = a.e;
    public String l = a.f;

    public String m = a.g;
    public String n = a.h;
    public String o = a.i;

    public int g = 0xFF999999;
    public int h = 0xFF404040;
    public int i = 12;

    // min and max date
    public a_2 p = new a_2(0L);
    public a_2 q = new a_2(0L);

    /**
     * r is read when the config is built, so each new config starts from its own creation time.
     */
    public a_2 r = new a_2(System.currentTimeMillis());

    public boolean j = true;

}
