package com.belmeria.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intent 工具
 */
public class IntentUtils {

    /**
     * 通知相册刷新该文件
     */
    public static void refreshLocalAlbum(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
