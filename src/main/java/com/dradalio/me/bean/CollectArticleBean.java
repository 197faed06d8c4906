/*
 * Holds one article's fields, an attached ProdEntity, and an isSelect flag toggled through
 * isSelect and setSelect. String getters return "" for null, ints default to 0, and prods may be
 * null. equals is overridden, but every path ends in Object.equals. toString prints only the flag.
 */
package com.dradalio.me.bean;

import android.support.annotation.Nullable;

public class CollectArticleBean {

    private int articleCatId;
    private String articleCatName;
    private String author;
    private String content;
    private String coverPicture;
    private String digests;
    private int id;
    private int isTop;
    private String keyword;
    private int likesCount;
    private String publishTime;
    private int showTypeId;
    private String showTypeName;
    private String subTitle;
    private String title;
    private int watchCount;
    private ProdEntity prods;
    private boolean isSelect;//是否被勾选过

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Every branch ends in Object.equals, so the result is true only when obj is this same
     * instance. Two beans with equal id and isSelect still compare unequal. The isSelect test
     * never changes the outcome, because an instance always matches its own flag.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // A null obj or one of another type falls through to Object.equals, which gives false for
        // null and for a different object.
        if(obj==null||!(obj instanceof CollectArticleBean))
            return super.equals(obj);
        return isSelect==((CollectArticleBean)obj).isSelect &&super.equals(obj);
    }

    public int getArticleCatId() {
        return articleCatId;
    }

    public void setArticleCatId(int articleCatId) {
        this.articleCatId = articleCatId;
    }

    /**
     * As with each String getter in this class, null reads as "".
     */
    public String getArticleCatName() {
        return articleCatName == null ? "" : articleCatName;
    }

    public void setArticleCatName(String articleCatName) {
        this.articleCatName = articleCatName;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPicture() {
        return coverPicture == null ? "" : coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getDigests() {
        return digests == null ? "" : digests;
    }

    public void setDigests(String digests) {
        this.digests = digests;
    }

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

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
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
        return showTypeName == null ? "" : showTypeName;
    }

    public void setShowTypeName(String showTypeName) {
        this.showTypeName = showTypeName;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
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
     * Returns prods exactly as stored, so the result may be null; there is no fallback as there is
     * for the String getters.
     */
    public ProdEntity getProds() {
        return prods;
    }

    public void setProds(ProdEntity prods) {
        this.prods = prods;
    }

    /**
     * Prints only the flag, for example CollectArticleBean{isSelect=true}. Title, id and the other
     * fields never appear in the output.
     */
    @Override
    public String toString() {
        return "CollectArticleBean{" +
                "isSelect=" + isSelect +
                '}';
    }
}
