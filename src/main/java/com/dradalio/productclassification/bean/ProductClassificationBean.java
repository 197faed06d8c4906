/*
 * Holds a product category as parsed from the server, plus a viewType that the list code sets to
 * pick the row layout. equals compares id, viewType, name, images and descr but not children. The
 * hash is the id alone, so beans that equals calls equal always share a hash.
 */
package com.dradalio.productclassification.bean;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * A category group with its child categories, and also one row of the category list: viewType -10
 * is the parent's header, 25 a group title, 0 a child category cell and 50 the no-data row.
 */
public class ProductClassificationBean {
    private int id;
    private String name;
    private String images;
    private String descr;
    private int viewType;
    private List<ProductClassificationBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Callers get "" instead of null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<ProductClassificationBean> getChildren() {
        // A missing children list reads as an immutable empty list, so callers can iterate without
        // a null check but must not add to it.
        return children == null ? Collections.emptyList() : children;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProductClassificationBean)) {
            return false;
        }
        ProductClassificationBean data = (ProductClassificationBean) obj;
        // TextUtils.equals counts two nulls as equal, so a bean with a null name does not equal
        // one whose name is "", even though getName returns "" for both.
        return id == data.id && viewType == data.viewType && TextUtils.equals(name, data.name)
                && TextUtils.equals(images, data.images) && TextUtils.equals(descr, data.descr);
    }

    @Override
    public int hashCode() {
        // Equal beans always have the same id, so a hash of the id alone agrees with equals.
        return id;
    }
}
