/*
 * Initializes the X5 web kernel when the task dispatcher runs this task. It registers a listener
 * that logs kernel download progress, download completion and the install result code, allows the
 * kernel download on connections other than Wi-Fi, then starts environment setup with the
 * application context and a callback that logs the view-init flag.
 */
package com.dradalio.app.task;

import android.util.Log;

import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.taskdispatcher.Task;
import com.belmeria.core.utils.log.LogUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

public class TencentX5Task extends Task {

    private static final String TAG = "TencentX5Task";

    @Override
    public void run() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.d(TAG, "X5内核onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        // Registered before initX5Environment is called, so download and install events raised by
        // that setup can reach this listener.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.d(TAG, "X5内核下载完成回调");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.d(TAG, "X5内核安装完成回调：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.d(TAG, "X5内核下载回调：" + i);
            }
        });
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(BaseUtils.getApp(), callback);
        // Logged as soon as initX5Environment returns, with the running thread's name, independent
        // of the flag later passed to onViewInitFinished.
        Log.e("TASK", Thread.currentThread() + "--tencentX5 InitSuccess");
    }
}
