package com.belmeria.core.permission_request.util;

import android.app.Activity;

/**
 * 权限设置页 (placeholder for core-a)
 */
public class SettingUtil {

    public static void go2Setting(Activity activity, int reqCode) {
    }
}
