/*
 * Thin wrapper that turns a picked image Uri into a file path through FileUtils.getFilePathByUri.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 裁剪图片用的工具
 */
public class CropUtils {

    /**
     * 相册返回的 Uri 对应的文件路径，找不到时为空字符串
     */
    public static String getPath(Context context, Uri uri) {
        return FileUtils.getFilePathByUri(context, uri);
    }
}
