/*
 * Writes a Bitmap to a file as JPEG at full quality, creating missing parent folders. It reports
 * the outcome as a boolean instead of throwing.
 */
package com.belmeria.core.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapTransferUtils {

    /**
     * 以 JPEG 保存到 file（上级目录不存在时创建），成功返回 true
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked. If the folder still does not exist,
            // FileOutputStream throws FileNotFoundException, an IOException, and the method
            // returns false.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The return value reflects whether compress succeeded; a failed compress still leaves
            // the file created, possibly empty.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return success;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path. out is still null when the stream could not be opened, which
            // closeIo ignores.
            CommonUtils.closeIo(out);
        }
    }
}
