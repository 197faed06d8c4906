package com.belmeria.core.taskdispatcher;

import android.content.Context;
import android.os.Process;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * desc：启动任务基类
 * <p>
 * Subclasses supply run() and override the settings they need. By default a task runs once, in
 * the main process only, on a background thread of a shared pool, with background thread
 * priority, depends on nothing and is not waited for by TaskDispatcher.await().
 * <p>
 * Build tasks after TaskDispatcher.init(Context): the constructor copies the context and the
 * main-process flag from it.
 */
public abstract class Task implements ITask {

    /**
     * Number of threads in the shared pool used by runOn(); at least 2 and at most 4.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * Shared pool for every task that keeps the default runOn(). Its threads are daemons, so an
     * idle pool does not keep the process alive.
     */
    private static final ExecutorService sDefaultExecutor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
        // Starts at 1, so threads are named "TaskDispatcher #1", "#2" and so on.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskDispatcher #" + mCount.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Application context given to TaskDispatcher.init(Context); null if init was not called.
     */
    protected Context mContext = TaskDispatcher.getContext();

    /**
     * Whether the current process is the main process, as found by TaskDispatcher.init(Context).
     */
    protected boolean mIsMainProcess = TaskDispatcher.isMainProcess();

    /**
     * Counted down once for each task in dependsOn() when that task has finished; the task body
     * does not start before it reaches zero.
     */
    private final CountDownLatch mDepends;

    private TaskCallBack mTaskCallBack;

    public Task() {
        // Called from the constructor, so an override runs before the subclass's own fields are
        // set and must not read them. It must also return the same list as when TaskDispatcher
        // sorts, or the latch count will not match.
        List<Class<? extends Task>> depends = dependsOn();
        // A null or empty list gives a latch of zero, so waitToSatisfy() returns at once.
        mDepends = new CountDownLatch(depends == null ? 0 : depends.size());
    }

    /**
     * Blocks the calling thread until every task in dependsOn() has finished.
     */
    public void waitToSatisfy() {
        try {
            // On interrupt the stack trace is printed and the task goes on without waiting for the
            // rest of its dependencies.
            mDepends.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once for each dependency when it has finished (or will never run).
     */
    public void satisfy() {
        // Calls beyond the latch count have no effect.
        mDepends.countDown();
    }

    /**
     * The shared background pool.
     */
    @Override
    public Executor runOn() {
        return sDefaultExecutor;
    }

    /**
     * True: the task is skipped in secondary processes.
     */
    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    /**
     * False: the callback set by setTaskCallBack is not called after run().
     */
    @Override
    public boolean needCall() {
        return false;
    }

    /**
     * Stores the callback that is called after run() when needCall() is true.
     */
    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mTaskCallBack = callBack;
    }

    /**
     * The callback set by setTaskCallBack, or null.
     */
    public TaskCallBack getTaskCallBack() {
        return mTaskCallBack;
    }

    /**
     * None: nothing extra runs after run().
     */
    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    /**
     * None: the task can start at once.
     */
    @Override
    public List<Class<? extends Task>> dependsOn() {
        // Entries name exact classes; a task of a subclass does not count as one of its
        // superclass.
        return null;
    }

    /**
     * False: the task runs on runOn(). MainTask overrides this to run on the main thread.
     */
    @Override
    public boolean runOnMainThread() {
        return false;
    }

    /**
     * Thread priority used while the task runs off the main thread; background by default.
     */
    @Override
    public int priority() {
        // Also orders ready tasks in TaskDispatcher.sort: lower values go first, and lower Android
        // priority values mean more urgent threads.
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    /**
     * False: TaskDispatcher.await() does not wait for this task.
     */
    @Override
    public boolean needWait() {
        return false;
    }
}
