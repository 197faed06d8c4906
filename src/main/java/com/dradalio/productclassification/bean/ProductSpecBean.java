/*
 * Describes one product specification: its ids, name, value, sort order and a list of
 * ProductSpecValueBean entries. It offers field-by-field equality and a filter that drops unusable
 * value entries before deciding whether the spec is worth keeping.
 */
package com.dradalio.productclassification.bean;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belmeria.core.utils.CommonUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProductSpecBean {

    private int proId;
    private int id;
    private String name;
    private String value;
    private int sort;
    private List<ProductSpecValueBean> specParamList;

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value != null ? value : "";
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<ProductSpecValueBean> getSpecParamList() {
        return specParamList != null ? specParamList : Collections.emptyList();
    }

    public void setSpecParamList(List<ProductSpecValueBean> specParamList) {
        this.specParamList = specParamList;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Fields are compared through the getters, so a null name or value equals an empty one,
        // and an unset list equals an empty one.
        if (obj != null && obj instanceof ProductSpecBean) {
            boolean result = this.getId() == ((ProductSpecBean) obj).getId();
            result = result && this.getProId() == ((ProductSpecBean) obj).getProId();
            result = result && this.getSort() == ((ProductSpecBean) obj).getSort();
            result = result && TextUtils.equals(this.getName(), ((ProductSpecBean) obj).getName());
            result = result && TextUtils.equals(this.getValue(), ((ProductSpecBean) obj).getValue());
            result = result && this.getSpecParamList().equals(((ProductSpecBean) obj).getSpecParamList());
            return result;
        }
        // For any other type, or for null, Object's identity check decides the result.
        return super.equals(obj);
    }

    /**
     * This method changes state: it removes from the stored list every value entry whose own
     * isUsefull is false, so later getSpecParamList and equals calls see the filtered list. It
     * returns true only when the name is non-empty and CommonUtils reports entries remaining. For
     * example, a spec named "Color" with one usable and one unusable value loses the unusable one
     * and returns true; with no name it returns false even after filtering.
     */
    public boolean isUsefull() {
        List<ProductSpecValueBean> valueBeanList = getSpecParamList();
        if (CommonUtils.isListEmpty(valueBeanList)) return false;
        // An explicit iterator is used because removing through it is the allowed way to delete
        // entries while looping over the same list.
        for (Iterator<ProductSpecValueBean> iterator = valueBeanList.iterator(); iterator.hasNext(); ) {
            if (!iterator.next().isUsefull()) {
                iterator.remove();
            }
        }
        return !TextUtils.isEmpty(getName()) && CommonUtils.isListNotEmpty(valueBeanList);
    }
}
