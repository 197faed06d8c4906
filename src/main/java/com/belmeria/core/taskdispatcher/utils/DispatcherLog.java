/*
 * Writes info logs under the tag TaskDispatcher only while the static debug flag is set; it starts
 * on, and setDebug switches it for every caller.
 */
package com.belmeria.core.taskdispatcher.utils;

import android.util.Log;

public class DispatcherLog {

    private static boolean sDebug = true;

    public static void i(String text) {
        if (!sDebug) {
            return;
        }
        Log.i("TaskDispatcher", text);
    }


    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean sDebug) {
        DispatcherLog.sDebug = sDebug;
    }
}
