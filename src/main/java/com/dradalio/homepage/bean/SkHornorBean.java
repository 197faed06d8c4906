package com.dradalio.homepage.bean;

/**
 * 公司介绍页的一项特殊荣誉，图片为本地资源 id。
 */
public class SkHornorBean {
    private int imgId;

    /**
     * imgId is a local resource id, set at construction and never changed.
     */
    public SkHornorBean(int imgId) {
        this.imgId = imgId;
    }

    public int getImgId() {
        return imgId;
    }
}
