/*
 * Uses reflection on framework internals to keep the hidden-API warning dialog from appearing. It
 * first makes a PackageParser inner-class constructor accessible, then marks the current
 * ActivityThread's warning flag as already shown. Each step sits in its own try block, so a
 * missing class, method or field only prints a stack trace, and the log line still runs.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.belmeria.core.taskdispatcher.Task;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CloseAndroidPWarningDialogTask extends Task {
    @Override
    public void run() {
        //绕过检测
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //主动关闭
        try {
            Class activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            activityThreadMethod.setAccessible(true);
            // The method is static, so the receiver is null; it returns the process's
            // ActivityThread instance.
            Object activityThread = activityThreadMethod.invoke(null);

            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TASK",Thread.currentThread() + "--CloseAndroidPWarningDialogTask InitSuccess");
    }
}
