package com.dradalio.homepage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一条资讯。条目类型即展示类型 showTypeId：1~4 为文章（同 CollectArticleBean 的 TYPE_*），
 * {@link #TYPE_BANNER} 为分类的轮播文章，在列表第 0 行显示为轮播图。
 */
public class InformationListBeans implements MultiItemEntity {
    /**
     * 轮播文章的展示类型
     */
    public static final int TYPE_BANNER = 5;

    private int id;
    private String title;
    private String images;
    private String detailUrl;
    private String publishTime;
    private String author;
    private int watchCount;
    private int showTypeId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    /**
     * This is the only setter. Every other field is fixed once the object is deserialized.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getDetailUrl() {
        return detailUrl == null ? "" : detailUrl;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public int getWatchCount() {
        return watchCount;
    }

    /**
     * Returns showTypeId unchanged, so adapter layouts must be keyed on 1 to 4 and on TYPE_BANNER.
     */
    @Override
    public int getItemType() {
        return showTypeId;
    }
}
