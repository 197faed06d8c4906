/*
 * A mutable event that describes one download state change. The sender sets type and the fields
 * that type uses. Unset fields keep their defaults, null or 0, so a receiver should read file only
 * for type 30 and the sizes only for type 20.
 */
package com.belmeria.core.bean;

import java.io.File;

/**
 * 下载状态的 EventBus 消息。
 * <p>
 * type：10 下载失败，20 下载中（currentSize / totalSize），30 下载成功（file）
 */
public class DownLoadMessage {

    private String url;
    private int type;
    private File file;
    /**
     * Bytes received so far. Divided by totalSize it gives the progress, so 512 of 2048 is 25
     * percent.
     */
    private long currentSize;
    private long totalSize;

    /**
     * 下载地址
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
