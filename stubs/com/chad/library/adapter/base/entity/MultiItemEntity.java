package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's multi-type item: an item of a
 * {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} tells its row type.
 */
public interface MultiItemEntity {

    /**
     * Returns the row type, one registered with the adapter's addItemType.
     */
    int getItemType();
}
