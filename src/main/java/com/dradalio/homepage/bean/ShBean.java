package com.dradalio.homepage.bean;

/**
 * 公司介绍页的一门课程，全部是本地资源 id；viewType 10 和 20 选择两种条目布局。
 */
public class ShBean {
    private int imgId;
    private int titleId;
    private int contentId;
    private int viewType;

    /**
     * All three ids are resource ids, not raw values. viewType must be 10 or 20 to select a
     * layout.
     */
    public ShBean(int imgId, int titleId, int contentId, int viewType) {
        this.imgId = imgId;
        this.titleId = titleId;
        this.contentId = contentId;
        this.viewType = viewType;
    }

    public int getImgId() {
        return imgId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getContentId() {
        return contentId;
    }

    public int getViewType() {
        return viewType;
    }
}
