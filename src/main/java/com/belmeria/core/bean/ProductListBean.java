/*
 * One product list row. The id is a long, equality covers every field including proCode (which has
 * a setter but no getter), and hashing folds the 64-bit id into an int.
 */
package com.belmeria.core.bean;

import android.text.TextUtils;

/**
 * 产品列表项：型号、名称、图片（多张以逗号分隔）及简介
 */
public class ProductListBean {

    private long id;
    private String proCode;
    private String modelNum;
    private String title;
    private String images;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 产品编码
     */
    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    /**
     * 型号
     */
    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    /**
     * 内容相同：id、编码、型号、名称、图片和简介都相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductListBean)) {
            return false;
        }
        ProductListBean data = (ProductListBean) obj;
        // proCode takes part in equality even though no getter exposes it, so two rows that differ
        // only in code are unequal.
        return id == data.id
                && TextUtils.equals(proCode, data.proCode)
                && TextUtils.equals(modelNum, data.modelNum)
                && TextUtils.equals(title, data.title)
                && TextUtils.equals(images, data.images)
                && TextUtils.equals(content, data.content);
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, as Long.hashCode does. For id 4294967297 (2^32 +
        // 1) both halves are 1, so the XOR gives 0x100000000 and the cast to int gives 0.
        return (int) (id ^ (id >>> 32));
    }
}
