package com.dradalio.me.bean;

import android.support.annotation.Nullable;

/**
 * One browse history row: its record id and the product browsed; isSelect is the checked flag of
 * the row in edit mode.
 */
public class BrowseHistoryBean {

    private int id;
    private ProdEntity prod;
    private boolean isSelect;//是否被勾选过

    /**
     * The history record's id, which history/remove takes; not the product's.
     */
    public int getId() {
        return id;
    }

    /**
     * May return null.
     */
    public ProdEntity getProd() {
        return prod;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        // Changed in place on the same instance by edit mode.
        isSelect = select;
    }

    /**
     * True only for the same instance with the same flag, so the adapter redraws a row whose
     * flag was toggled; hashCode stays Object's.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // Null or another type falls back to Object.equals, which returns false for both.
        if (obj == null || !(obj instanceof BrowseHistoryBean))
            return super.equals(obj);
        // The flag is compared before identity, so an equal result also needs both flags to match.
        return isSelect == ((BrowseHistoryBean) obj).isSelect && super.equals(obj);
    }
}
