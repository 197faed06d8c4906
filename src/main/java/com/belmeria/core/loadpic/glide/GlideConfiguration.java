/*
 * Glide module that sizes Glide's caches and routes its network fetches through an OkHttp client.
 * applyOptions sets the disk cache, the in-memory resource cache, the bitmap pool and the decode
 * format before Glide is built. registerComponents then registers an OkHttp-backed loader for
 * GlideUrl models. That client carries ProgressInterceptor, which is what lets
 * GlidePicLoadStragety.loadPicWithListener receive download progress.
 */
package com.belmeria.core.loadpic.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.belmeria.core.loadpic.glide.progress.ProgressInterceptor;
import com.belmeria.core.utils.SDCardUtils;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GlideConfiguration implements GlideModule {

    /**
     * 配置缓存
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File cacheDir = new File(GlideConfig.CACHE_DIR);
        // The factory runs only when Glide first needs its disk cache, so free space is measured
        // at that moment rather than when the module is applied.
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                //磁盘缓存大小,判断内存卡是否足够，如果内存卡足够的话，使用设定的大小，不够的话就使用内存卡剩余的全部空间
                long availableExternalMemorySize = SDCardUtils.getAvailableExternalMemorySize();
                long diskCacheSize;
                // Example: with 50 MiB free the cache is 50 MiB, and with 500 MiB free it is
                // capped at 200 MiB. Either way the value is at most 209,715,200, so the int cast
                // below cannot overflow.
                if (availableExternalMemorySize >= GlideConfig.MAX_DISK_CACHE_SIZE){
                    diskCacheSize = GlideConfig.MAX_DISK_CACHE_SIZE;
                }else{
                    diskCacheSize = availableExternalMemorySize;  //使用当前卡剩余的空间
                }
                return DiskLruCacheWrapper.get(cacheDir, ((int) diskCacheSize));
            }
        });

        //内存配置
        builder.setMemoryCache(new LruResourceCache(GlideConfig.MAX_MEMORY_CACHE_SIZE));
        // The bitmap pool gets its own 40 MiB budget, separate from the resource cache above.
        builder.setBitmapPool(new LruBitmapPool(GlideConfig.MAX_MEMORY_CACHE_SIZE));

        //设置默认采取的图片模式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * 配置httpurlconnection/OkHTTP
     * 加入进度回调
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)   //连接超时时间
                .readTimeout(30000, TimeUnit.MILLISECONDS)      //读取超时时间
                .writeTimeout(30000, TimeUnit.MILLISECONDS)     //写入超时时间
                .addInterceptor(new ProgressInterceptor())      //加入进度拦截器
                .retryOnConnectionFailure(true);                //连接失败时重试

        //装载进Glide中
        glide.register(GlideUrl.class, InputStream.class, new OkHttpGlideUrlLoader.Factory(builder.build()));
    }
}
