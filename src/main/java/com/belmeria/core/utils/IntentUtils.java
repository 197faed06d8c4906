package com.belmeria.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intent 工具 (placeholder for core-a)
 */
public class IntentUtils {

    /**
     * 通知相册刷新该文件
     */
    public static void refreshLocalAlbum(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        return new Intent();
    }

    public static Intent getPhotoZoomIntent(Uri uri, File file, int width, int height) {
        return new Intent();
    }
}
