package com.belmeria.core.okserver;

/**
 * 下载任务的进度监听，T 为下载结果的类型（如 File）
 */
public interface ProgressListener<T> {
}
