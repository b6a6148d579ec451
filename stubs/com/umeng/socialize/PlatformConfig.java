// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize): social sharing is not rebuilt
// here, so the platform keys are taken and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
