package com.dradalio.homepage.bean;

/**
 * 轮播图：图片路径（逗号分隔时展示第一张）和标题。
 */
public class BannerBean {
    private String title;
    private String images;

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Never null. An absent value becomes an empty string, which gives no image.
     */
    public String getImages() {
        return images == null ? "" : images;
    }
}
