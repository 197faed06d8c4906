package com.belmeria.core.loadpic.glide.progress;

/**
 * 图片下载进度监听
 */
public interface ProgressListener {

    /**
     * @param progress 已下载的百分比，0~100
     */
    void onProgress(int progress);
}
