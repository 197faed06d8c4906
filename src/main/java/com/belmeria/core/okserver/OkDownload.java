/*
 * Process-wide download holder, created lazily through the Holder class. It keeps the download
 * folder, a fixed-size thread pool, and the restored Progress records keyed by tag.
 */
package com.belmeria.core.okserver;

import com.lzy.okgo.model.Progress;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载管理：下载文件夹、下载线程池和恢复的下载记录，在 OkgoTask 中初始化
 */
public class OkDownload {

    /**
     * 默认同时下载的线程数
     */
    private static final int DEFAULT_CORE_POOL_SIZE = 3;

    private String folder;
    private final ThreadPoolExecutor threadPool;
    /**
     * 恢复的下载记录，按 tag 保存
     */
    private final Map<String, Progress> progressMap = new LinkedHashMap<>();

    private OkDownload() {
        // Core and maximum size are both 3 and the queue is unbounded, so at most three tasks run
        // at once and the rest wait. The 60 second keep-alive has no effect unless core threads
        // are allowed to time out.
        threadPool = new ThreadPoolExecutor(DEFAULT_CORE_POOL_SIZE, DEFAULT_CORE_POOL_SIZE,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    private static class Holder {
        private static final OkDownload INSTANCE = new OkDownload();
    }

    public static OkDownload getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 恢复保存的下载记录（来自 DownloadManager），同一 tag 的记录只保留一条
     */
    public static void restore(List<Progress> progressList) {
        if (progressList == null) {
            return;
        }
        OkDownload okDownload = getInstance();
        // Null records and records with a null tag are skipped. A later record with the same tag
        // replaces the earlier one but keeps its first position in the LinkedHashMap.
        synchronized (okDownload.progressMap) {
            for (Progress progress : progressList) {
                if (progress != null && progress.tag != null) {
                    okDownload.progressMap.put(progress.tag, progress);
                }
            }
        }
    }

    /**
     * 设置下载文件夹
     */
    public OkDownload setFolder(String folder) {
        // Returns this so the call can be chained.
        this.folder = folder;
        return this;
    }

    /**
     * 下载线程池，可通过 setCorePoolSize 设置同时下载的线程数
     */
    public ThreadPoolExecutor getThreadPool() {
        // Returns the live pool itself, so changing its core size changes how many downloads run
        // at once.
        return threadPool;
    }
}
