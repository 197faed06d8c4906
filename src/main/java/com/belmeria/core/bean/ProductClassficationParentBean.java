/*
 * A first-level product category. Equality compares all four fields, so changed content is
 * detected, while hashCode uses only id.
 */
package com.belmeria.core.bean;

import android.text.TextUtils;

/**
 * 产品分类的一级分类：名称、图片及描述
 */
public class ProductClassficationParentBean {

    private int id;
    private String name;
    private String images;
    private String descr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getDescr() {
        return descr;
    }

    /**
     * 内容相同：id、名称、图片和描述都相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductClassficationParentBean)) {
            return false;
        }
        ProductClassficationParentBean data = (ProductClassficationParentBean) obj;
        return id == data.id
                && TextUtils.equals(name, data.name)
                && TextUtils.equals(images, data.images)
                && TextUtils.equals(descr, data.descr);
    }

    @Override
    public int hashCode() {
        // An id-only hash is consistent with equals, because equal beans always have equal ids.
        // Beans with the same id but different text only share a bucket.
        return id;
    }
}
