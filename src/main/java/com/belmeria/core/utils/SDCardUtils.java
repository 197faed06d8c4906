/*
 * Queries external storage: whether it is mounted, how many bytes are free on it, which volume
 * path is removable or built-in, and which directory to use for cache files. Failures are reported
 * through fallback values rather than exceptions: -1 for free space and an empty string for a
 * volume path.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class SDCardUtils {
    /**
     * 获取SD卡可用空间，单位B
     * @return
     */
    public static long getAvailableExternalMemorySize(){
        if (isExternalStorageAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;
            // The long getters exist from API 18; older releases offer only the int versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            // Both locals are long even on the int branch, so the product cannot overflow int:
            // 4096-byte blocks × 1,000,000 free blocks = 4,096,000,000 bytes.
            return availableBlocks*blockSize;
        }
        // -1 means storage is not mounted, distinct from 0 bytes free.
        return -1l;
    }

    /**
     * 判断外部存储是否可用
     * @return
     */
    public static boolean isExternalStorageAvailable(){
        return TextUtils.equals(Environment.getExternalStorageState(),Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取手机内置存储路径或扩展存储路径
     * @return is_removale 为 true 时返回可移除存储的路径，否则返回内置存储路径；获取失败返回空字符串
     */
    public static String getStoragePath(Context mContext, boolean is_removale) {

          // 使用StorageManager获取存储列表信息
          StorageManager mStorageManager = (StorageManager) mContext
                  .getSystemService(Context.STORAGE_SERVICE);

          Class<?> storageVolumeClazz = null;
          try {
              // The class and methods are looked up by name at runtime; any lookup, invoke or cast
              // failure goes to the catch and yields the empty string.
              storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
              Method getVolumeList = mStorageManager.getClass().getMethod(
                      "getVolumeList");
              Method getPath = storageVolumeClazz.getMethod("getPath");
              Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
              Object result = getVolumeList.invoke(mStorageManager);
              final int length = Array.getLength(result);
              // Returns the first volume in list order whose removable flag equals is_removale, so
              // with several matching volumes only the first is reported.
              for (int i = 0; i < length; i++) {
                  Object storageVolumeElement = Array.get(result, i);
                  String path = (String) getPath.invoke(storageVolumeElement);
                  boolean removable = (Boolean) isRemovable
                          .invoke(storageVolumeElement);
                  if(is_removale == removable){
                      return path;
                  }
              }
          } catch (Exception e) {
              e.printStackTrace();
          }

          return "";
    }

    /**
     * 获取应用缓存地址
     * @param context
     * @return 缓存路径
     */
    public static String getCachePath(Context context) {
        // External cache is chosen when storage is mounted or built-in (not removable); otherwise
        // the internal cache directory is used.
        boolean isExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
        String cachePath = null;
        if(isExist) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
