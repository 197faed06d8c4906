/*
 * Static logging front end. Every level method passes just the message to dealMsg and does not use
 * the tag. The throwable variant first appends a newline and the throwable's localized message, or
 * a placeholder when it is null.
 */
package com.belmeria.core.utils.log;

/**
 * Log日志统一管理类
 *
 */
public class LogUtils {

    private static LogAction mLogImpl = new SimpleLogImpl();

    public static void v(String tag, String msg) {
        dealMsg(msg);
    }

    public static void d(String tag, String msg) {
        dealMsg(msg);
    }

    public static void i(String tag, String msg) {
        dealMsg(msg);
    }

    public static void w(String tag, String msg) {
        dealMsg(msg);
    }

    public static void e(String tag, String msg) {
        dealMsg(msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        dealMsg(msg + "\n" + (e == null? "e i null " :  e.getLocalizedMessage()));
    }

    public static void stackLog(String tag, String msg) {
        dealMsg(msg);
    }

    public static void printJson(String tag, String msg) {
    }

    private static void dealMsg(String msg) {
    }
}
