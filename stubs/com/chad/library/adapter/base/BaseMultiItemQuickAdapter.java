package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's multi-type adapter: each item's getItemType picks
 * the row layout registered for it with {@link #addItemType}. Only the members this app uses.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registers {@code layoutResId} as the row layout of items whose type is {@code type}.
     */
    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return items().get(position).getItemType();
    }

    /**
     * Throws IllegalStateException for a type with no registered layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        int layout = mLayouts.get(viewType, 0);
        // This throws at once; the library returns -404 and fails when inflating.
        if (layout == 0) {
            throw new IllegalStateException("No layout registered for item type " + viewType);
        }
        return layout;
    }
}
