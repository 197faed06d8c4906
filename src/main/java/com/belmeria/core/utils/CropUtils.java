package com.belmeria.core.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Placeholder for core-a (compile-only): the file path of a content Uri.
 */
public class CropUtils {
    public static String getPath(Context context, Uri uri) {
        return uri == null ? null : uri.getPath();
    }
}
