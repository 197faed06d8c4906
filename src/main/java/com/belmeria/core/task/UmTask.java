/*
 * Initializes Umeng analytics for a phone device type with logging turned off, and registers
 * WeChat platform credentials for third-party login. It then selects automatic legacy page
 * collection, and the timing annotation wraps the whole run.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.aspectj.timeconsume.TimeConsume;
import com.belmeria.core.taskdispatcher.Task;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmTask extends Task {
    @Override
    @TimeConsume
    public void run() {
        //初始化统计SDK，关闭LOG日志
        UMConfigure.init(BaseUtils.getApp(), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);

        //配置微信第三方登陆
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        Log.e("TASK",Thread.currentThread() + "--UM InitSuccess");
    }
}
