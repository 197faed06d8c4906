/*
 * Base module application that logs every lifecycle callback under its class name, sorts by
 * priority and treats two modules of the same class as equal.
 */
package com.belmeria.core.base.application;

import android.app.Application;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

public abstract class SimpleIApplication implements IApplication {
    protected String TAG = "";

    public SimpleIApplication() {
        TAG = getClass().getSimpleName();
    }

    @Override
    public void onCreate(Application application) {
        Log.e(TAG, "IApplication onCreate");
    }

    @Override
    public void onLowMemory() {
        Log.e(TAG, "IApplication onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        Log.e(TAG, "IApplication onTrimMemory:" + level);
    }

    @Override
    public void onTerminate() {
        Log.e(TAG, "IApplication onTerminate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e(TAG, "IApplication onConfigurationChanged");
    }

    /**
     * Suggested getPriority values. Only their order matters, since compareTo compares them with
     * each other.
     */
    protected static final int PRIORITY_HIGH = 1000;
    protected static final int PRIORITY_MIDDLE = 500;
    protected static final int PRIORITY_LOW = 10;

    @Override
    public int compareTo(@NonNull IApplication o) {
        // The order is reversed so that sorting puts the higher priority first: PRIORITY_HIGH 1000
        // against PRIORITY_LOW 10 returns -1.
        if (getPriority() > o.getPriority()) {
            return -1;
        } else if (getPriority() < o.getPriority()) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public String toString() {
        return TAG;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof IApplication) {
            // Two instances of the same class are equal whatever their state, which lets
            // AppDelegate skip a class listed twice.
            return TextUtils.equals(this.getClass().getName(), obj.getClass().getName());
        } else {
            return super.equals(obj);
        }
    }
}
