/*
 * Static helpers that start the in-app web screen and check or change whether the app's task is in
 * front. Each reads system state through the given context.
 */
package com.galravia.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.galravia.app.ui.common.WebViewActivity;

import java.util.List;

public class AppUtils {

    /**
     * Opens url in the app's web page screen under title.
     */
    public static void startWebView(Context context, String title, String url) {
        Intent intent = WebViewActivity.newIntent(context, title, url);
        // Starting from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True unless this app's process is in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the process named after the package counts; the app's other processes are
                // skipped.
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null list, or no matching entry, counts as background.
        return true;
    }

    /**
     * Moves the app's task to the front.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && tasks.size() > 0) {
            // Only the first task is moved; with no tasks nothing happens.
            tasks.get(0).moveToFront();
        }
    }
}
