package com.belmeria.core.task;

import android.util.Log;

import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.taskdispatcher.MainTask;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeTask extends MainTask {
    @Override
    public void run() {
        // Global config is set before initCompatMultiProcess so the first adaptation already uses
        // width-based sizing. Custom fragments are adapted too.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                // Adapt based on the screen width
                .setBaseOnWidth(true)
                // log switch, it is recommended to close the printing in the online environment
                .setLog(false);
        // multi-process compatible call method
        AutoSize.initCompatMultiProcess(BaseUtils.getApp());

        Log.e("TASK",Thread.currentThread() + "--AutoSize InitSuccess");
    }
}
