package com.belmeria.core.utils;

import android.content.Context;

/**
 * 用本地应用打开文件 (placeholder for core-a)
 */
public class OpenFiles {

    public static void openWithLocalApp(Context context, String path) {
    }
}
