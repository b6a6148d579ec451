/*
 * Picks the first screen once and then finishes itself, so it never stays on the back stack. A
 * first start leads to the guide even when a user is saved.
 */
package com.galravia.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.user.LoginActivity;

/**
 * The launcher: the guide on a first start, the main tabs for a saved user, else login.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        if (AppPreferences.getInstance(this).isFirstStart()) {
            next = GuideActivity.class;
        } else if (UserManager.getInstance(this).getUserInfo() != null) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        // Finishing here keeps Back from returning to this screen, which has no layout.
        finish();
    }
}
