/*
 * Lifecycle observer that, once added to a LifecycleOwner's lifecycle, writes a warning-level log
 * line for each of the six lifecycle callbacks, including the owner's current state at the time of
 * the call. Subclasses can override individual callbacks and keep the logging for the rest.
 */
package com.belmeria.core.simple;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.belmeria.core.utils.log.LogUtils;

/**
 * 生命周期监听Observer，只打印各生命周期的日志
 */
public class SimpleLifecycleObserver
        implements DefaultLifecycleObserver {


    /**
     * This field is static, so one value is shared by every instance and subclass. Each
     * constructor call replaces it with that object's simple class name, and all observers then
     * log under the most recently constructed class.
     */
    protected static String TAG = "SimpleLifecycleObserver";

    public SimpleLifecycleObserver() {
        TAG = getClass().getSimpleName();
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onCreate " + owner.getLifecycle().getCurrentState().toString());
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onStart " + owner.getLifecycle().getCurrentState().toString());
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onResume " + owner.getLifecycle().getCurrentState().toString());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onPause " + owner.getLifecycle().getCurrentState().toString());
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onStop " + owner.getLifecycle().getCurrentState().toString());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        LogUtils.w(TAG, "LifeCycle onDestroy " + owner.getLifecycle().getCurrentState().toString());
    }
}
