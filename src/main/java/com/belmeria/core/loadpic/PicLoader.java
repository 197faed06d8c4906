/*
 * Process-wide entry point for image loading that holds one replaceable strategy and forwards each
 * call to it unchanged. The single instance starts with the Glide strategy. Because every caller
 * shares it, setStrategy switches the backend for all later loads, including ones already queued
 * in other screens.
 */
package com.belmeria.core.loadpic;

import android.content.Context;

import com.belmeria.core.loadpic.glide.GlidePicLoadStragety;

/**
 * 图片加载,使用策略模式，默认采用Glide加载
 */
public class PicLoader {

    /**
     * Shared by every caller through the singleton; not guarded, so replace it before loads start.
     */
    private BasePicLoadStrategy mStrategy;

    public static final PicLoader getInstance() {
        return Holder.mInstance;
    }

    private PicLoader() {
        mStrategy = new GlidePicLoadStragety();
    }

    /**
     * 默认使用GLide加载图片
     */
    public PicLoader setStrategy(BasePicLoadStrategy mStrategy) {
        // Returns this so a caller can chain straight into a load call.
        this.mStrategy = mStrategy;
        return this;
    }

    public void loadPic(Context context, PicConfig mPicConfig) {
        mStrategy.loadPic(context, mPicConfig);
    }

    public void loadCirclePic(Context context, PicConfig mPicConfig) {
        mStrategy.loadCirclePic(context, mPicConfig);
    }

    public void loadRoundPic(Context context, PicConfig mPicConfig, int radius) {
        mStrategy.loadRoundPic(context, mPicConfig, radius);
    }

    public void loadBlurPic(Context context, PicConfig mPicConfig) {
        mStrategy.loadBlurPic(context, mPicConfig);
    }

    public void loadPicWithListener(Context context, PicConfig mPicConfig, OnProgressChangeListener listener) {
        mStrategy.loadPicWithListener(context, mPicConfig, listener);
    }

    public void loadGifPic(Context context, PicConfig mPicConfig) {
        mStrategy.loadGifPic(context, mPicConfig);
    }

    public void loadRealTimeUpdatePic(Context context, PicConfig mPicConfig) {
        mStrategy.loadRealTimeUpdatePic(context, mPicConfig);
    }

    /**
     * The JVM initializes Holder only on the first getInstance call and runs that initialization
     * once, so the Glide strategy is not created until it is needed.
     */
    private static class Holder{
        private static final PicLoader mInstance = new PicLoader();
    }

}
