/*
 * Lazily created singleton over PrefsUtils that holds two values. It keeps the last phone number,
 * encrypted with SafeCrypto on write and decrypted on read, and a first-start flag.
 */
package com.galravia.app.data.local;

import android.content.Context;

import com.galravia.app.util.PrefsUtils;
import com.galravia.app.util.crypto.SafeCrypto;

public class AppPreferences {

    private static volatile AppPreferences instance;
    private Context appContext;

    protected AppPreferences(Context context) {
        // Stores the application context, so a passed Activity is not held by the singleton.
        appContext = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking: the volatile field lets the unsynchronized first check see a
     * fully built instance. Only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    private String firstStartKey = "firstStart";
    private String lastPhoneKey = "lastPhone";

    public String getLastPhone() {
        return SafeCrypto.decryptSafely((String) PrefsUtils.get(appContext, lastPhoneKey, ""));
    }

    public void setLastPhone(String lastPhone) {
        PrefsUtils.put(appContext, lastPhoneKey, SafeCrypto.encryptSafely(lastPhone));
    }

    public boolean isFirstStart() {
        return (boolean) PrefsUtils.get(appContext, firstStartKey, true);
    }

    public void markFirstStartDone() {
        PrefsUtils.put(appContext, firstStartKey, false);
    }

}
