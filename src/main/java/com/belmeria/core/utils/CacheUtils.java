/*
 * Holds the app's storage directory paths as static strings, all but the poster folder nested
 * under mDirectorySk. The field initializers place mDirectorySk under a fixed folder name. initDir
 * recomputes every path from the package name and then creates each directory, so callers that
 * read the fields before initDir see the fixed-name layout.
 */
package com.belmeria.core.utils;

import android.os.Environment;

import com.belmeria.baseui.utils.BaseUtils;

import java.io.File;

/**
 * 缓存目录
 */
public class CacheUtils {

    public static final String mRootPath = Environment.getExternalStorageDirectory()
            + File.separator + "Tonehall" + File.separator;

    /**
     * Not final, so initDir can repoint it along with every folder derived from it.
     */
    public static String mDirectorySk = mRootPath + "Tonehall" + File.separator;
    public static String mDownload = mDirectorySk + "download" + File.separator;
    public static String mDb = mDirectorySk + "db" + File.separator;
    public static String mLog = mDirectorySk + "log" + File.separator;
    public static String mCache = mDirectorySk + "cache" + File.separator;
    public static String mGlideCache = mDirectorySk + ".glidecache" + File.separator;
    public static String mPicassoCache = mDirectorySk + ".picassocache" + File.separator;
    public static String mMediaCache = mDirectorySk + ".media" + File.separator;
    public static String mPosterDir = Environment.getExternalStorageDirectory()
            + File.separator + "DCIM"
            + File.separator + "Tonehall海报";

    public static void initDir(){
        String packageName = BaseUtils.getApp().getPackageName();
        // The last package segment is used, for example "com.belmeria.demo" gives "demo" and a root of
        // .../Tonehall/demo/.
        if(packageName.contains(".")){
            packageName = packageName.substring(packageName.lastIndexOf(".") + 1);
        }
        mDirectorySk = mRootPath + packageName + File.separator;
        mDownload = mDirectorySk + "download" + File.separator;
        mDb = mDirectorySk + "db" + File.separator;
        mLog = mDirectorySk + "log" + File.separator;
        mCache = mDirectorySk + "cache" + File.separator;
        mGlideCache = mDirectorySk + ".glidecache" + File.separator;
        mPicassoCache = mDirectorySk + ".picassocache" + File.separator;
        mMediaCache = mDirectorySk + ".media" + File.separator;
        // The poster folder sits under the external DCIM directory rather than mDirectorySk, and
        // gets the same value as its initializer.
        mPosterDir = Environment.getExternalStorageDirectory()
                + File.separator + "DCIM"
                + File.separator + "Tonehall海报";

        // mDirectorySk is created first, although mkdirs on any child path would also create it.
        makeDis(mDirectorySk);
        makeDis(mCache);
        makeDis(mDownload);
        makeDis(mDb);
        makeDis(mLog);
        makeDis(mMediaCache);
        makeDis(mGlideCache);
        makeDis(mPicassoCache);
        makeDis(mPosterDir);
    }

    /**
     * 创建文件夹
     *
     * @param path
     */
    public static void makeDis(String path) {
        // Existing paths are left alone. The boolean result of mkdirs is not checked, so a failed
        // creation passes silently.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
