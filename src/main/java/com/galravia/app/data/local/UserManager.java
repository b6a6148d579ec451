/*
 * Caches the logged-in user both in memory and in preferences. getUserInfo reads the preference
 * only while the memory copy is empty. saveUser writes both copies, and clear empties both.
 */
package com.galravia.app.data.local;

import android.content.Context;

import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.util.JsonUtils;
import com.galravia.app.util.PrefsUtils;
import com.galravia.app.util.StringUtils;

/**
 * The logged-in user, kept as JSON in the preferences so that a restart finds it again.
 */
public class UserManager {

    private static volatile UserManager instance;
    private Context appContext;
    private UserInfoEntity user;
    /**
     * All three methods use this one key, so renaming it loses any user saved under the old key.
     */
    private String userKey = "userInfo";

    private UserManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public UserInfoEntity getUserInfo() {
        // An empty stored string leaves user null, so the preference is read again on the next
        // call until someone logs in.
        if (user == null) {
            String json = (String) PrefsUtils.get(appContext, userKey, "");
            if (!StringUtils.isEmpty(json)) {
                user = JsonUtils.fromJson(json, UserInfoEntity.class);
            }
        }
        return user;
    }

    public void saveUser(UserInfoEntity user) {
        this.user = user;
        // The memory copy is set first, so getUserInfo returns this user without going back to the
        // preference.
        PrefsUtils.put(appContext, userKey, JsonUtils.toJson(user));
    }

    /**
     * Forgets the user (logout).
     */
    public void clear() {
        user = null;
        // Storing the empty string makes getUserInfo find no user on a later start.
        PrefsUtils.put(appContext, userKey, "");
    }
}
