/** Stand-in for SmartShow's entry point (com.coder.zzq.smartshow.core), not served by any registry: only the members this app calls. */
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context that SmartToast shows its toasts with.
 */
public final class SmartShow {

    private static volatile Context appContext;

    private SmartShow() {
    }

    /** Must be called once, before any toast is shown. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /** The application context given to init. */
    public static Context getContext() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("SmartShow.init(application) has not been called");
        }
        return context;
    }
}
