/*
 * LogAction implementation that passes each call unchanged to the matching android.util.Log
 * method.
 */
package com.belmeria.core.utils.log;

import android.util.Log;

/**
 * 直接交给 android.util.Log 输出，不做任何格式处理
 */
public class SimpleLogImpl implements LogAction {

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        // This overload lets Log append the throwable's stack trace after the message.
        Log.e(tag, msg, e);
    }
}
