/*
 * Holds one entry for a business licence upload list: an item view type paired with a file path.
 */
package com.dradalio.me.bean;

/**
 * 营业执照上传bean
 */

public class UploadBusinessLicenceBean {
    private int itemViewType;
    private String path;

    public UploadBusinessLicenceBean(int itemViewType, String path) {
        this.itemViewType = itemViewType;
        this.path = path;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * A null path comes back as an empty string, so callers never need to check the result for
     * null.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
