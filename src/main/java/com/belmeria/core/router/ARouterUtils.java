/*
 * Static helpers that open routes through the ARouter singleton: each builds a postcard from a
 * path string, attaches an optional Bundle and navigates. The Activity and Context overloads all
 * end in one of two core methods. Where the caller gives no callback they fill in a
 * NavigationCallbackImpl, and where it gives no request code they pass -1. The other methods fetch
 * a service or a Fragment rather than starting a screen.
 */
package com.belmeria.core.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @see NavigationCallbackImpl
 */
public class ARouterUtils {

    /**
     * Core Activity route. ARouter starts the target for a result only when requestCode is zero or
     * more, so callers passing -1 get a plain start and no onActivityResult.
     */
    public static void startWithActivity(
            Activity context, String path, Bundle bundle,
            int requestCode, NavigationCallback callback) {
        ARouter.getInstance().build(path).with(bundle)
                .navigation(context, requestCode, callback);
    }

    public static void startWithActivity(Activity context,
                                         String path, Bundle bundle,
                                         int requestCode) {
        startWithActivity(
                context, path,
                bundle, requestCode,
                new NavigationCallbackImpl());
    }

    public static void startWithActivity(Activity activity, String path, int requestCode) {
        startWithActivity(activity, path, null, requestCode);
    }


    public static void startWithActivity(Activity context, String path, Bundle bundle) {
        startWithActivity(context, path, bundle, -1);
    }

    public static void startWithActivity(Activity context, String path) {
        startWithActivity(context, path, null, -1);
    }

    /**
     * Core Context route. It takes no request code, so the target cannot report a result back to
     * the caller.
     */
    public static void startWithContext(
            Context context, String path,
            Bundle bundle, NavigationCallback callback) {
        ARouter.getInstance().build(path).with(bundle).navigation(context, callback);
    }

    public static void startWithContext(
            Context context, String path, Bundle bundle) {
        startWithContext(context, path,
                bundle, new NavigationCallbackImpl());
    }

    public static void startWithContext(Context context, String path) {
        startWithContext(context, path, null);
    }

    public static <T> T startService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /**
     * The cast throws ClassCastException if the path resolves to an object that is not a support
     * Fragment.
     */
    public static Fragment findFragment(String action) {
        return (Fragment) ARouter.getInstance().build(action).navigation();
    }

    public static Fragment findFragment(String action, Bundle bundle) {
        return (Fragment) ARouter.getInstance().build(action).with(bundle).navigation();
    }

}
