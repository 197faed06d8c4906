package com.dradalio.app;

import com.belmeria.core.base.application.AppDelegate;
import com.belmeria.core.base.application.BaseApplication;
import com.belmeria.core.task.AutoSizeTask;
import com.belmeria.core.task.CloseAndroidPWarningDialogTask;
import com.belmeria.core.task.DeleteLogTask;
import com.belmeria.core.task.HawkTask;
import com.belmeria.core.task.HttpInitTask;
import com.belmeria.core.task.OkgoTask;
import com.belmeria.core.task.SmartToastTask;
import com.belmeria.core.task.UmTask;
import com.dradalio.app.task.TencentX5Task;

/**
 * The app's Application: adds every start-up task beside the ArouterTask that BaseApplication
 * adds, starts the dispatcher and waits for the tasks that must finish first, then loads and
 * starts the module applications listed in assets/Application.json.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // BaseApplication.onCreate runs first. The tasks added below then join the dispatcher
        // alongside ArouterTask before start().
        super.onCreate();
        mTaskDispatcher.addTask(new HawkTask());
        mTaskDispatcher.addTask(new HttpInitTask());
        mTaskDispatcher.addTask(new OkgoTask());
        mTaskDispatcher.addTask(new SmartToastTask());
        mTaskDispatcher.addTask(new UmTask());
        mTaskDispatcher.addTask(new AutoSizeTask());
        mTaskDispatcher.addTask(new DeleteLogTask());
        mTaskDispatcher.addTask(new CloseAndroidPWarningDialogTask());
        mTaskDispatcher.addTask(new TencentX5Task());
        // Every task must be added before start(). A task added after this line is not part of
        // this launch.
        mTaskDispatcher.start();
        // This blocks until the tasks that must finish first are done. Only then are the module
        // applications initialised, so they can rely on those tasks.
        mTaskDispatcher.await();
        AppDelegate.getInstance().init(this);
        AppDelegate.getInstance().onCreate(this);
    }
}
