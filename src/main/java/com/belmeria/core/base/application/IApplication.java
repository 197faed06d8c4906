/*
 * Contract for a module's application object, which receives lifecycle callbacks and is ordered
 * among other modules by getPriority.
 */
package com.belmeria.core.base.application;

import android.app.Application;
import android.content.res.Configuration;

public interface IApplication extends Comparable<IApplication> {
    void onCreate(Application application);

    void onLowMemory();

    void onTrimMemory(int level);

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);

    int getPriority();
}
