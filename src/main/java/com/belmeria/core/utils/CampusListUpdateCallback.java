/*
 * Forwards list diff updates to a RecyclerView adapter as range notifications. On insertion it
 * first scrolls to the new position, unless that position is nonzero and already on screen.
 */
package com.belmeria.core.utils;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import com.belmeria.baseui.utils.ViewUtils;

public final class CampusListUpdateCallback implements ListUpdateCallback {

    @NonNull
    private final RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;

    public CampusListUpdateCallback(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
    }

    @Override
    public void onInserted(int position, int count) {
        /**
         * 插入到首位或插入位置不在可见区域时，列表滚动到插入位置；
         * 其余情况列表不滚动
         */
        if (position != 0 && positionInRecyclerview(mRecyclerView, position)) {
            //列表不滚动
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        mAdapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }


    /**
     * 判断position是否在可见区域
     *
     * @param recyclerView
     * @param position
     * @return
     */
    private boolean positionInRecyclerview(RecyclerView recyclerView, int position) {
        // The Point is read as first visible position in x and last in y, and both ends count as
        // visible.
        Point firstLastPoint = ViewUtils.getRecyclerFirstLastPosition(recyclerView);
        if (position <= firstLastPoint.y && position >= firstLastPoint.x) {
            return true;
        }

        return false;
    }
}
