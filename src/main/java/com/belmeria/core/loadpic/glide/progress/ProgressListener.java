package com.belmeria.core.loadpic.glide.progress;

/**
 * Placeholder for core-a (compile-only): told of a picture's download progress.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
