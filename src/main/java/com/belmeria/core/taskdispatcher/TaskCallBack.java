/*
 * Callback with one no-argument call() hook, attached to tasks through setTaskCallBack.
 */
package com.belmeria.core.taskdispatcher;

public interface TaskCallBack {

    void call();

}
