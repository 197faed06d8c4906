/*
 * Callbacks for a download run through Android's built-in DownloadManager.
 */
package com.belmeria.core.utils.downloadmanager;

/**
 * Android自带DownloadManager下载回调
 */

public interface AndroidDownloadManagerListener {
    void onPrepare();
    void onSuccess(String path);
    void onFailed(Throwable e);
    void onProgress(int progress, int max);
}
