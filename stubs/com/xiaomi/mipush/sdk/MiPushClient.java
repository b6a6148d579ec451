// Stand-in for the MiPush SDK's MiPushClient (Xiaomi push service, not served from Maven Central):
// there is no push service here, so registering gives this install a generated reg id, kept in
// the app's preferences; getRegId answers it, or null before any registration.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * This sends no register result to a PushMessageReceiver, unlike MiPush, which answers
     * registerPush through onReceiveRegisterResult.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        if (getRegId(context) == null) {
            prefs(context).edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }
}
