package com.belmeria.core.taskdispatcher;

import android.content.Context;
import android.os.Process;

import com.belmeria.core.taskdispatcher.utils.DispatcherLog;
import com.belmeria.core.taskdispatcher.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * desc：启动任务调度器
 * <p>
 * Usage: TaskDispatcher.init(context) once, then createInstance(), addTask(...) for each task,
 * start() on the main thread and, if some task must be done before going on, await().
 * <p>
 * start() orders the tasks so that each comes after the tasks in its dependsOn() (among tasks
 * that are free to go, the lower priority() value first), posts the background ones to their
 * runOn() executor and then runs the main-thread ones one by one on the calling thread. Every task
 * waits until its dependencies have finished. Tasks with onlyInMainProcess() are skipped outside
 * the main process.
 */
public class TaskDispatcher {

    /**
     * Longest time await() blocks, in milliseconds.
     */
    private static final int WAIT_TIME = 10000;

    private static Context sContext;
    private static boolean sIsMainProcess;

    /**
     * Tasks in the order they were added.
     */
    private final List<Task> mAllTasks = new ArrayList<>();

    /**
     * For each added task class, the added tasks that list it in dependsOn().
     */
    private final Map<Class<? extends Task>, List<Task>> mDependedMap = new HashMap<>();

    /**
     * Counted down when a task with needWait() has finished; created by start().
     */
    private volatile CountDownLatch mWaitLatch;

    private TaskDispatcher() {
    }

    /**
     * Keeps the application context and finds out whether this is the main process. Call before
     * any task is built.
     */
    public static void init(Context context) {
        // A null context leaves the old values; if init never ran, sIsMainProcess stays false and
        // every onlyInMainProcess task is skipped.
        if (context != null) {
            // Only the application context is kept, as it is held in a static field for the life
            // of the process.
            sContext = context.getApplicationContext();
            sIsMainProcess = Utils.isMainProcess(sContext);
        }
    }

    /**
     * A new, empty dispatcher.
     */
    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    /**
     * The application context given to init, or null.
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * Whether init found the current process to be the main process.
     */
    public static boolean isMainProcess() {
        return sIsMainProcess;
    }

    /**
     * Adds a task to be run by start(); a null task is ignored.
     *
     * @return this dispatcher, for chaining
     */
    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            mAllTasks.add(task);
        }
        return this;
    }

    /**
     * Runs every added task; call on the main thread. Returns once the main-thread tasks are done;
     * background tasks may still be running.
     *
     * @throws IllegalStateException if the dependencies form a cycle
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        List<Task> sortedTasks = sort(mAllTasks);
        List<Task> runTasks = new ArrayList<>();
        int waitCount = 0;
        for (Task task : sortedTasks) {
            if (task.onlyInMainProcess() && !sIsMainProcess) {
                // Skipped; its dependents are released at once so they do not wait for it.
                DispatcherLog.i(task.getClass().getSimpleName() + " skipped, not the main process");
                // Passed false, so the await latch is not counted down; waitCount below leaves
                // this task out as well.
                markFinished(task, false);
                continue;
            }
            runTasks.add(task);
            if (task.needWait()) {
                waitCount++;
            }
        }
        // Created before any task is posted, so markFinished on a pool thread always sees it, and
        // counts only the tasks that will really run.
        mWaitLatch = new CountDownLatch(waitCount);
        List<Task> mainTasks = new ArrayList<>();
        for (Task task : runTasks) {
            if (task.runOnMainThread()) {
                mainTasks.add(task);
            } else {
                // Background tasks are posted before any main-thread task runs, so a main task
                // that depends on a background one waits for it rather than blocking forever.
                task.runOn().execute(new DispatchRunnable(task, false));
            }
        }
        for (Task task : mainTasks) {
            // Runs in sorted order on this thread, so the main-thread tasks a main task depends on
            // have already finished.
            new DispatchRunnable(task, true).run();
        }
        DispatcherLog.i("start cost " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * Blocks until every started task with needWait() has finished, or until 10 s have passed.
     * Returns at once if start() has not been called.
     */
    public void await() {
        // The volatile field is read once so the null check and the wait use the same latch.
        CountDownLatch latch = mWaitLatch;
        if (latch == null) {
            return;
        }
        try {
            // On timeout this returns without an exception; the unfinished tasks keep running.
            if (!latch.await(WAIT_TIME, TimeUnit.MILLISECONDS)) {
                DispatcherLog.i("await timed out, " + latch.getCount() + " tasks not finished");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders the tasks so that each comes after the added tasks it depends on; among tasks that
     * are free to go the lower priority() value comes first, then the order of adding. Also fills
     * mDependedMap. A dependency on a class that was not added is released at once.
     */
    private List<Task> sort(List<Task> tasks) {
        // Cleared so that a second start() builds the map afresh.
        mDependedMap.clear();
        Map<Class<? extends Task>, Task> taskByClass = new HashMap<>();
        for (Task task : tasks) {
            // Dependencies are matched on exact class, so tasks are looked up by getClass().
            taskByClass.put(task.getClass(), task);
        }
        Map<Task, Integer> inDegree = new HashMap<>();
        for (Task task : tasks) {
            int count = 0;
            List<Class<? extends Task>> depends = task.dependsOn();
            if (depends != null) {
                for (Class<? extends Task> depend : depends) {
                    if (taskByClass.containsKey(depend)) {
                        List<Task> dependents = mDependedMap.get(depend);
                        if (dependents == null) {
                            dependents = new ArrayList<>();
                            mDependedMap.put(depend, dependents);
                        }
                        dependents.add(task);
                        count++;
                    } else {
                        DispatcherLog.i(task.getClass().getSimpleName() + " depends on "
                                + depend.getSimpleName() + ", which was not added");
                        // No added task will release this dependency, so it is counted off here at
                        // once.
                        task.satisfy();
                    }
                }
            }
            inDegree.put(task, count);
        }
        List<Task> ready = new ArrayList<>();
        for (Task task : tasks) {
            // The starting ready list keeps the order of adding.
            if (inDegree.get(task) == 0) {
                ready.add(task);
            }
        }
        List<Task> sorted = new ArrayList<>();
        while (!ready.isEmpty()) {
            Task next = ready.get(0);
            for (Task task : ready) {
                // Strict less-than keeps the earliest ready task on a tie; priorities 10, 0, 10 in
                // that order run the second task first.
                if (task.priority() < next.priority()) {
                    next = task;
                }
            }
            ready.remove(next);
            sorted.add(next);
            // Dependents whose count reaches zero join the end of the ready list.
            List<Task> dependents = mDependedMap.get(next.getClass());
            if (dependents != null) {
                for (Task dependent : dependents) {
                    int count = inDegree.get(dependent) - 1;
                    inDegree.put(dependent, count);
                    if (count == 0) {
                        ready.add(dependent);
                    }
                }
            }
        }
        // Any task left out is in a cycle or depends on one.
        if (sorted.size() != tasks.size()) {
            throw new IllegalStateException("TaskDispatcher: the task dependencies form a cycle");
        }
        return sorted;
    }

    /**
     * Releases the tasks that depend on this one and, if it ran and needs waiting for, counts
     * down the await() latch.
     */
    private void markFinished(Task task, boolean ran) {
        List<Task> dependents = mDependedMap.get(task.getClass());
        if (dependents != null) {
            for (Task dependent : dependents) {
                dependent.satisfy();
            }
        }
        CountDownLatch latch = mWaitLatch;
        if (ran && task.needWait() && latch != null) {
            latch.countDown();
        }
    }

    /**
     * Runs one task: waits for its dependencies, runs it, its tail runnable and callback, then
     * marks it finished.
     */
    private class DispatchRunnable implements Runnable {
        private final Task mTask;
        private final boolean mOnMainThread;

        DispatchRunnable(Task task, boolean onMainThread) {
            mTask = task;
            mOnMainThread = onMainThread;
        }

        @Override
        public void run() {
            if (!mOnMainThread) {
                // Only pool threads are given the task priority; the main thread's priority is
                // left alone.
                Process.setThreadPriority(mTask.priority());
            }
            long waitStart = System.currentTimeMillis();
            // On the main thread this blocks start() until the dependencies are done.
            mTask.waitToSatisfy();
            long runStart = System.currentTimeMillis();
            try {
                mTask.run();
                Runnable tailRunnable = mTask.getTailRunnable();
                if (tailRunnable != null) {
                    tailRunnable.run();
                }
                TaskCallBack callBack = mTask.getTaskCallBack();
                if (mTask.needCall() && callBack != null) {
                    // The callback runs on the same thread as the task.
                    callBack.call();
                }
            } finally {
                DispatcherLog.i(mTask.getClass().getSimpleName() + " on " + Thread.currentThread().getName()
                        + " waited " + (runStart - waitStart) + "ms, ran "
                        + (System.currentTimeMillis() - runStart) + "ms");
                // In finally, so dependents and await() are released even when run() throws; the
                // exception still propagates afterwards.
                markFinished(mTask, true);
            }
        }
    }
}
