/*
 * Keeps a process-wide list of Activity objects in push order, with lookup, finishing and
 * whole-app exit over it. The instance and the list are both static. The list is created on the
 * first getInstance call, and every other method needs that instance, so the list exists whenever
 * they run. Entries match by exact runtime class, so subclasses never match.
 */
package com.galravia.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static ActivityStack instance;
    private static List<Activity> activities = null;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            activities = new ArrayList<Activity>();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes each listed activity that is not already finishing. When context is non-null it
     * also cancels all of this app's notifications, then kills the current process. Entries are
     * left in the list.
     */
    public void exitApp(Context context) {

        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }

        Process.killProcess(Process.myPid());
    }

    public void finishActivity(Class<?> cls) {

        if (activities == null || activities.size() == 0) {
            return;
        }
        // Only the first activity of class cls is removed and finished. Returning at once also
        // stops the for-each before it touches the changed list.
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                removeActivity(activity);
                return;
            }
        }
    }

    public Activity findActivity(Class<?> cls) {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void removeActivity(Activity activity) {
        if (activities == null || activities.size() == 0) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The top is the most recently pushed entry; an empty list gives null.
     */
    public Activity currentActivity() {
        return activities.size() > 0 ? activities.get(activities.size() - 1) : null;
    }

    public void finishAll() {
        final int N = activities.size();
        // Walks from the end so each removal only shifts entries already visited. Null entries are
        // skipped here but dropped by the clear below.
        for (int i = N - 1; i >= 0; i--) {
            if (activities.get(i) != null) {
                removeActivity(activities.get(i));
            }
        }
        activities.clear();

    }

    /**
     * Finishes every activity that is not of class cls.
     */
    public void finishOthers(Class<?> cls) {
        // Iterates a copy because removeActivity deletes from the live list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.getClass().equals(cls)) {
                removeActivity(activity);
            }
        }
    }
}
