/*
 * Holds the new version's name, package path and byte size, all read-only here.
 */
package com.belmeria.core.bean;

/**
 * 版本更新信息，保存在 Hawk（key：app_update_bean）
 */
public class UpdateBean {

    private String nativeVersion;
    private String jumpAddress;
    /**
     * Stored as a long, so package sizes above 2 GB still fit.
     */
    private long fileSize;

    /**
     * 新版本的版本名
     */
    public String getNativeVersion() {
        return nativeVersion;
    }

    /**
     * 安装包下载路径
     */
    public String getJumpAddress() {
        return jumpAddress;
    }

    /**
     * 安装包大小（字节），用于判断已下载的安装包是否完整
     */
    public long getFileSize() {
        return fileSize;
    }
}
