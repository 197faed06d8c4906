/*
 * Opens this app's system settings page so the user can turn on a denied permission by hand.
 */
package com.belmeria.core.permission_request.util;

import android.app.Activity;

import com.belmeria.core.utils.IntentUtils;

/**
 * 权限被拒绝后去系统设置中开启
 */
public class SettingUtil {

    /**
     * 打开本应用的设置详情页，返回时回调 onActivityResult(reqCode)
     */
    public static void go2Setting(Activity activity, int reqCode) {
        // The intent comes from IntentUtils.getAppDetailSettingIntent; a null activity throws
        // NullPointerException here.
        activity.startActivityForResult(IntentUtils.getAppDetailSettingIntent(activity), reqCode);
    }
}
