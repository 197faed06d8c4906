/*
 * Initializes SmartShow and sets toast defaults. Plain toasts inflate a custom layout over a
 * custom background drawable, and the global setting stops toasts being dismissed when the user
 * leaves the page. SmartShow.init runs before the setting calls, and the run method carries a
 * timing annotation.
 */
package com.belmeria.core.task;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.coder.zzq.smartshow.core.SmartShow;
import com.coder.zzq.smartshow.toast.IPlainToastSetting;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.R;
import com.belmeria.core.aspectj.timeconsume.TimeConsume;
import com.belmeria.core.taskdispatcher.Task;

public class SmartToastTask extends Task {
    @Override
    @TimeConsume
    public void run() {
        SmartShow.init(BaseUtils.getApp());



        SmartToast.plainSetting()
                .customView(new IPlainToastSetting.CustomViewCallback() {
                    @Override
                    public View createToastView(LayoutInflater inflater) {
                        // 覆盖全局设置中的自定义布局
                        return inflater.inflate(R.layout.toast_layout, null);
                    }
                })
                .backgroundDrawableRes(R.drawable.toast_background)
        ;

        SmartToast.globalSetting()
                .dismissOnLeave(false)
        ;

        Log.e("TASK",Thread.currentThread() + "--SmartToast InitSuccess");
    }
}
