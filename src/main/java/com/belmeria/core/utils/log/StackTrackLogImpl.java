/*
 * Logs each message with a stack frame prefixed. getAutoJumpLogInfos picks that frame from the
 * current thread's stack, and its text goes on a line above the message.
 */
package com.belmeria.core.utils.log;

import android.util.Log;

public class StackTrackLogImpl implements LogAction {

    /**
     * Counts from the top of Thread.getStackTrace, so adding or removing a call layer between the
     * caller and this class shifts which frame is shown.
     */
    private static final int ELEMENT_INDEX = 5;

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, getAutoJumpLogInfos() + "\n" + msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, getAutoJumpLogInfos() + "\n" + msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, getAutoJumpLogInfos() + "\n" + msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, getAutoJumpLogInfos() + "\n" + msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, getAutoJumpLogInfos() + "\n" + msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        Log.e(tag, getAutoJumpLogInfos() + "\n" + msg, e);
    }

    private static StackTraceElement getAutoJumpLogInfos() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // A stack of six or fewer frames logs a warning and falls back to the top frame.
        if (elements.length < ELEMENT_INDEX + 1) {
            Log.e("MyLogger", "Stack is too shallow!!!");
            return elements[0];
        } else {
            return elements[ELEMENT_INDEX];
        }
    }
}
