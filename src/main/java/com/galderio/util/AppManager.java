/*
 * Keeps a process-wide stack of activities behind a lazily created singleton. Activities are
 * pushed with addActivity and taken out with removeActivity.
 */
package com.galderio.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    /**
     * The stack holds strong references, so each added activity stays reachable until
     * removeActivity is called for it.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
