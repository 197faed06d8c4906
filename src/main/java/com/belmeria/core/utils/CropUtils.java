package com.belmeria.core.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 裁剪 (placeholder for core-a)
 */
public class CropUtils {

    public static String getPath(Context context, Uri uri) {
        return null;
    }
}
