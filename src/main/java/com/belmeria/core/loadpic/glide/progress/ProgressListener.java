package com.belmeria.core.loadpic.glide.progress;

/**
 * 图片加载进度
 */
public interface ProgressListener {
    void onProgress(int progress);
}
