/*
 * Application base class that prepares shared services at startup and keeps process-wide state in
 * static fields: the task dispatcher, the real screen size, a design height scaled to the screen,
 * and whether any activity is started. Memory, termination and configuration callbacks are
 * forwarded to AppDelegate's module list.
 */
package com.belmeria.core.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.bytedance.boost_multidex.BoostMultiDex;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.baseui.utils.ScreenUtils;
import com.belmeria.core.netbus.NetStatusBus;
import com.belmeria.core.simple.SimpleActivityLifecycleCallbacks;
import com.belmeria.core.task.ArouterTask;
import com.belmeria.core.taskdispatcher.TaskDispatcher;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.SkCrashHandler;

public class BaseApplication extends Application {
    /**
     * Static so other code can read it through getTaskDispatcher. It is null until onCreate has
     * run.
     */
    protected static TaskDispatcher mTaskDispatcher;

    public static TaskDispatcher getTaskDispatcher() {
        return mTaskDispatcher;
    }

    /**
     * Counts activities started minus activities stopped.
     */
    protected int mActivityCount = 0;
    public static boolean isBackground;

    /**
     * Defaults used until onCreate replaces them with the real screen size.
     */
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;

    public static int DESIGN_SCREEN_WIDTH = 540;//rem  为基准
    public static int DESIGN_SCREEN_HEIGHT = 960;//rem  为基准

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before any class from a secondary dex is loaded. Below API
        // 21 the BoostMultiDex variant is used.
        if (Build.VERSION.SDK_INT < 21) {
            BoostMultiDex.install(this);
        } else {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseUtils.init(this);
        CacheUtils.initDir();
        NetStatusBus.getInstance().init(this);
        TaskDispatcher.init(this);
        mTaskDispatcher = TaskDispatcher.createInstance();
        mTaskDispatcher.addTask(new ArouterTask());
        Point wHpoint = ScreenUtils.getScreenRealWidthHeight(this);
        screenWidth = wHpoint.x;
        screenHeight = wHpoint.y;
        // Keeps the design width at 540 and scales the height to the screen's aspect ratio. For
        // example, a 1080x2340 screen gives a factor of 2.0 and a design height of 1170.
        DESIGN_SCREEN_HEIGHT = (int) (screenHeight / (screenWidth * 1.0f / DESIGN_SCREEN_WIDTH));//根据比例设置高度

        Thread.setDefaultUncaughtExceptionHandler(new SkCrashHandler(BaseApplication.this));
        registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The first started activity marks the app as foreground. onActivityStopped
                // sets isBackground back to true.
                if (mActivityCount == 0) {
                    isBackground = false;
                }
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
                // Each stop pairs with an earlier start, so the count reaches zero only when the
                // last started activity stops.
                if (mActivityCount == 0) {
                    isBackground = true;
                }
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppDelegate.getInstance().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppDelegate.getInstance().onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppDelegate.getInstance().onConfigurationChanged(newConfig);
    }
}
