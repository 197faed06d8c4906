/*
 * Delegates HTTP setup entirely to HttpDelegate.init() and then logs the running thread at error
 * level.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.belmeria.core.constants.HttpDelegate;
import com.belmeria.core.taskdispatcher.MainTask;

public class HttpInitTask extends MainTask {
    @Override
    public void run() {
        HttpDelegate.init();

        Log.e("TASK",Thread.currentThread() + "--HttpInitTask InitSuccess");
    }
}
