/*
 * An immutable snapshot of upload progress. Both sizes are final and are visible only through
 * toString, for example UploadProgressInfo{currentSize=50, totalSize=200}.
 */
package com.belmeria.core.bean;

/**
 * 上传进度：已上传字节数 / 总字节数
 */
public class UploadProgressInfo {

    private final long currentSize;
    private final long totalSize;

    public UploadProgressInfo(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "UploadProgressInfo{" +
                "currentSize=" + currentSize +
                ", totalSize=" + totalSize +
                '}';
    }
}
