package com.dradalio.homepage.bean;

/**
 * XBanner 的轮播图：图片路径（逗号分隔时展示第一张）。
 */
public class BannerBean2 {
    private String images;

    /**
     * Never null. An absent value becomes an empty string, which gives no image.
     */
    public String getImages() {
        return images == null ? "" : images;
    }
}
