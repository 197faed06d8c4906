/*
 * Sets up Hawk key-value storage on the application with medium-level encryption, a SQLite storage
 * backend and full library logging. build() applies the chained settings before the success line
 * is logged.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.taskdispatcher.MainTask;

public class HawkTask extends MainTask {
    @Override
    public void run() {
        Hawk.init(BaseUtils.getApp())
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(BaseUtils.getApp()))
                .setLogLevel(LogLevel.FULL)
                .build();

        Log.e("TASK",Thread.currentThread() + "--Hawk InitSuccess");
    }
}
