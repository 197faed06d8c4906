/*
 * Size limits, cache location and an error message format used when setting up Glide.
 */
package com.belmeria.core.loadpic.glide;

import com.belmeria.core.utils.CacheUtils;

public class GlideConfig {

    /**
     * 内存缓存大小
     */
    public static final int MAX_MEMORY_CACHE_SIZE = 1024 * 1024 * 40;

    /**
     * 磁盘缓存大小
     */
    public static final int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 200;

    /**
     * 磁盘缓存文件名称
     */
    public static final String CACHE_DIR = CacheUtils.mGlideCache;

    /**
     * Format string that takes one integer request code through %d.
     */
    public static final String LOADPICERROR_MSG = "Request failed with code: %d";
}
