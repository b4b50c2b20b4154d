package com.galderio.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application: keeps the application context for static helpers and a list of the activities
 * that were created.
 */
public class BaseApp extends Application {
    public static List<Activity> activities = new ArrayList<>();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until onCreate runs.
     */
    public static Context getContext() {
        return context;
    }
}
