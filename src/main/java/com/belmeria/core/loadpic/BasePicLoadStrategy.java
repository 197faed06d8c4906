/*
 * Defines the operations an image-loading backend must provide, each taking a PicConfig that names
 * the URL, target ImageView and optional placeholder and error drawables. PicLoader forwards every
 * call to one instance of this interface, so swapping the implementation changes how every image
 * in the app is fetched and shown.
 */
package com.belmeria.core.loadpic;

import android.content.Context;

public interface BasePicLoadStrategy {
    /**
     * 加载网络图片
     */
    void loadPic(Context context, PicConfig mPicConfig);

    /**
     * 加载圆形图片
     */
    void loadCirclePic(Context context, PicConfig mPicConfig);

    /**
     * 加载带圆角的图片
     *
     * @param radius 圆角半径,不带百分号，仅仅数字
     */
    void loadRoundPic(Context context, PicConfig mPicConfig, int radius);

    /**
     * 加载超高模糊图片/高斯图片
     */
    void loadBlurPic(Context context, PicConfig mPicConfig);

    /**
     * 带监听加载
     */
    void loadPicWithListener(Context context, PicConfig mPicConfig, OnProgressChangeListener listener);

    /**
     * 加载gif图片
     */
    void loadGifPic(Context context, PicConfig mPicConfig);

    /**
     * 实时刷新
     */
    void loadRealTimeUpdatePic(Context context, PicConfig mPicConfig);
}
