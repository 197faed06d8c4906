/*
 * Holds one article record as plain fields with getters and setters, plus a UI selection flag that
 * is not part of the article data. String getters turn a null field into an empty string, so
 * callers can use the result without a null check, while int fields read as 0 until set. The
 * attached products start as an empty list and are handed out directly, so changes made through
 * getProds affect this bean.
 */
package com.dradalio.info.bean;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectArticleBean implements Serializable {
    /**
     * Layout codes 1 to 4 kept as plain ints rather than an enum, so showTypeId can hold any int
     * without being checked against them.
     */
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_BOTTOM_IMAGE = 3;
    public static final int TYPE_BOTTOM_IMAGES = 4;

    private int articleCatId;
    private String articleCatName;
    private String author;
    private String content;
    private String coverPicture;
    private String digests;
    private int id;
    private int isTop;
    private int likesCount;
    private String publishTime;
    private int showTypeId;
    private String showTypeName;
    private String subTitle;
    private String title;
    private int watchCount;
    private String detailUrl;
    private String images;
    /**
     * Starts empty, not null, so a fresh bean's getProds returns an empty list; setProds can still
     * replace it with null or with a list the caller keeps using.
     */
    private List<ProdEntity> prods = new ArrayList<>();

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Selection state for the UI, false by default; it is the only field that equals and toString
     * look at.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj !=null && obj instanceof CollectArticleBean) {
            // Because super.equals is Object's identity test, this returns true only when obj is
            // this same instance, whatever the field values.
            return this.isSelect == ((CollectArticleBean)obj).isSelect && super.equals(obj);
        }

        // Null or non-bean arguments reach the same identity test, which returns false for them.
        return super.equals(obj);
    }

    public int getArticleCatId() {
        return articleCatId;
    }

    public void setArticleCatId(int articleCatId) {
        this.articleCatId = articleCatId;
    }

    public String getArticleCatName() {
        // Null becomes an empty string here and in the other String getters, but the field itself
        // stays null, so the setters accept null without error.
        return articleCatName==null?"":articleCatName;
    }

    public void setArticleCatName(String articleCatName) {
        this.articleCatName = articleCatName;
    }

    public String getAuthor() {
        return author==null?"":author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPicture() {
        return coverPicture==null?"":coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getDigests() {
        return digests==null?"":digests;
    }

    public void setDigests(String digests) {
        this.digests = digests;
    }

    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getPublishTime() {
        return publishTime==null?"":publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getShowTypeId() {
        return showTypeId;
    }

    public void setShowTypeId(int showTypeId) {
        this.showTypeId = showTypeId;
    }

    public String getShowTypeName() {
        return showTypeName==null?"":showTypeName;
    }

    public void setShowTypeName(String showTypeName) {
        this.showTypeName = showTypeName;
    }

    public String getSubTitle() {
        return subTitle==null?"":subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes this bean's products; it
     * is null only if setProds was given null.
     */
    public List<ProdEntity> getProds() {
        return prods;
    }

    public void setProds(List<ProdEntity> prods) {
        this.prods = prods;
    }

    @Override
    public String toString() {
        // Prints only isSelect, so log output does not show which article this is; a selected bean
        // prints CollectArticleBean{isSelect=true}.
        return "CollectArticleBean{" +
                "isSelect=" + isSelect +
                '}';
    }
}
