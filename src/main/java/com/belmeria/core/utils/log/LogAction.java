/*
 * Logging back end with one method per Android log level, plus an error variant that carries a
 * throwable.
 */
package com.belmeria.core.utils.log;

/**
 * 日志输出方式，LogUtils 通过它把日志交给具体实现
 */
public interface LogAction {

    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
