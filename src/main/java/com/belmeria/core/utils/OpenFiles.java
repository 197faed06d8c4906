/*
 * Opens a file in another installed app. It guesses a MIME type from the extension, wraps the path
 * in a URI other apps can read and shows a chooser.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用手机上的其它应用打开文件
 */
public class OpenFiles {

    /**
     * 按扩展名取文件类型，交给系统选择能打开它的应用
     */
    public static void openWithLocalApp(Context context, String path) {
        File file = new File(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExt(file.getName()));
        if (TextUtils.isEmpty(type)) {
            type = "*/*";
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 the authority is the package name, so a FileProvider declared with
            // that authority and covering the file's folder must exist, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
