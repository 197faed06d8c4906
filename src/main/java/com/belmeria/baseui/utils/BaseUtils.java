package com.belmeria.baseui.utils;

import android.app.Application;

/**
 * Holds the Application so code without a Context of its own (utils, SDK init tasks, presenters)
 * can reach resources, preferences and the package name.
 */
public class BaseUtils {

    /**
     * Holding the Application rather than an Activity keeps no screen alive after it closes.
     */
    private static Application sApplication;

    private BaseUtils() {
    }

    /**
     * Must run first in Application.onCreate: getApp() returns null until then.
     *
     * @param application the running Application
     */
    public static void init(Application application) {
        // A later call replaces the stored Application, and every helper reading getApp() sees the
        // new one.
        sApplication = application;
    }

    /**
     * @return the Application given to init, or null before init ran
     */
    public static Application getApp() {
        return sApplication;
    }
}
