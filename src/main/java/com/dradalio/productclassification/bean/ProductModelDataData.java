package com.dradalio.productclassification.bean;

import android.text.TextUtils;

import com.belmeria.core.utils.CommonUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One data row of a product detail module. Which fields are set depends on the module: a spec group
 * (name and its parameters), a label (name and type), an attachment (name, accessPath and
 * fileSize), or a part or related product (id, title and images).
 */
public class ProductModelDataData implements Serializable {
    /**
     * A Serializable bean also needs every ProductSpecValueBean in specParamList to be
     * Serializable before it can be serialized.
     */
    private long id;
    private String name;
    private String title;
    private String images;
    private String accessPath;
    private long fileSize;
    private int type;
    private List<ProductSpecValueBean> specParamList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public String getAccessPath() {
        return accessPath == null ? "" : accessPath;
    }

    public void setAccessPath(String accessPath) {
        this.accessPath = accessPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getType() {
        return type;
    }

    /**
     * The stored list itself, so callers may remove from it; an empty list when unset.
     */
    public List<ProductSpecValueBean> getSpecParamList() {
        // The empty list returned for null cannot be changed; removing from it throws.
        return specParamList == null ? Collections.emptyList() : specParamList;
    }

    /**
     * As ProductSpecBean.isUsefull, with the same side effect: parameters that are not usefull are
     * removed from the stored list. A spec group is usefull with a name and at least one parameter
     * left.
     */
    public boolean isUsefull() {
        List<ProductSpecValueBean> valueBeanList = getSpecParamList();
        // Checked first, so the loop never removes from the unchangeable empty list.
        if (CommonUtils.isListEmpty(valueBeanList)) return false;
        // Removing through the iterator is what allows removal during the loop; list.remove here
        // would throw ConcurrentModificationException.
        for (Iterator<ProductSpecValueBean> iterator = valueBeanList.iterator(); iterator.hasNext(); ) {
            if (!iterator.next().isUsefull()) {
                iterator.remove();
            }
        }
        // The list is pruned even for a group with no name. For example, a named group whose three
        // parameters include one that is not usefull keeps two and returns true.
        return !TextUtils.isEmpty(getName()) && CommonUtils.isListNotEmpty(valueBeanList);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProductModelDataData)) {
            return false;
        }
        ProductModelDataData data = (ProductModelDataData) obj;
        // specParamList is left out, so pruning it does not change equality.
        return id == data.id && type == data.type && fileSize == data.fileSize
                && TextUtils.equals(name, data.name) && TextUtils.equals(title, data.title)
                && TextUtils.equals(images, data.images) && TextUtils.equals(accessPath, data.accessPath);
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int the way Long.hashCode does; equal beans share id.
        return (int) (id ^ (id >>> 32));
    }
}
