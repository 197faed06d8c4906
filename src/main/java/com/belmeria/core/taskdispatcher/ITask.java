/*
 * Contract for a startup task: its body, target Executor, prerequisite Task classes, priority from
 * -2 to 19, process and thread flags, wait flag, callback and tail Runnable.
 */
package com.belmeria.core.taskdispatcher;

import android.support.annotation.IntRange;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * desc：启动任务接口
 */
public interface ITask {

    void run();

    Executor runOn();

    boolean onlyInMainProcess();

    boolean needCall();

    void setTaskCallBack(TaskCallBack callBack);

    Runnable getTailRunnable();

    List<Class<? extends Task>> dependsOn();

    boolean runOnMainThread();

    @IntRange(from = -2, to = 19)
    int priority();

    boolean needWait();
}
