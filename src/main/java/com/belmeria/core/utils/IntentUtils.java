/*
 * Static factories for platform intents: dialing a number, opening this app's system settings
 * page, and cropping an image into a file. A broadcast asks the media scanner to index a saved
 * file. The factories only build intents, and the caller starts them.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;

/**
 * 常用的 Intent
 */
public class IntentUtils {

    /**
     * 拨号：打开拨号界面并填好号码
     */
    public static Intent getCallIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets the intent be started from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 本应用的系统设置详情页（在其中开启权限）
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI carrying this app's package name selects which app's details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * 系统裁剪：把 uri 的图片按 outputX x outputY 裁剪后保存到 outFile
     */
    public static Intent getPhotoZoomIntent(Uri uri, File outFile, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the crop activity is asked to write its result to the
        // EXTRA_OUTPUT file instead of putting a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    /**
     * 通知相册扫描新保存的图片
     */
    public static void refreshLocalAlbum(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
