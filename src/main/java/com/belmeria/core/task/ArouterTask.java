/*
 * Initializes ARouter against the application object as a MainTask, then logs at error level which
 * thread performed it.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.taskdispatcher.MainTask;

public class ArouterTask extends MainTask {
    @Override
    public void run() {
        ARouter.init(BaseUtils.getApp());

        Log.e("TASK",Thread.currentThread() + "--Arouter InitSuccess");
    }
}
