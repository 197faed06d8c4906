/*
 * Holds one serializable spec parameter; the getters turn a null name or value into an empty
 * string, while isUsefull and equals read the raw fields.
 */
package com.dradalio.productclassification.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One spec parameter: its name and value.
 */
public class ProductSpecValueBean implements Serializable {
    private int id;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * A parameter is shown only with both a name and a value.
     */
    public boolean isUsefull() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProductSpecValueBean)) {
            return false;
        }
        ProductSpecValueBean data = (ProductSpecValueBean) obj;
        // TextUtils.equals matches two nulls but not a null against an empty string, even though
        // both getters return empty.
        return id == data.id && TextUtils.equals(name, data.name) && TextUtils.equals(value, data.value);
    }

    @Override
    public int hashCode() {
        // Equal beans share an id, so hashing on id alone keeps the equals contract.
        return id;
    }
}
