// Stand-in for Umeng share's Config (com.umeng.socialize): social sharing is not rebuilt here.
package com.umeng.socialize;

public class Config {
    /**
     * Setting this changes nothing in the stub, while Umeng's share SDK reads it to turn on its
     * debug log.
     */
    public static boolean DEBUG = false;
}
