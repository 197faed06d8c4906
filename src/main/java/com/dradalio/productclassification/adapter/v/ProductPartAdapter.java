/*
 * Shows the product's accessory parts as one row holding a horizontal RecyclerView, whose
 * BaseAdapter and ProductPartsViewItem are built on every bind. The outer page can detach and
 * reattach that row while scrolling. On detach the adapter saves the first visible part and its
 * left offset, and on attach it scrolls the inner list back to them. These two values are fields
 * of the adapter, not of a holder. Tapping any part shows the same centered toast.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.v.viewitem.ProductPartsViewItem;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductPartAdapter extends BaseChildDelegateAdapter {
    private List<ProductModelDataData> mPartsBeanList;
    /**
     * Index of the first visible inner item at the last detach; it is 0 before any detach, so the
     * first attach scrolls to the start. The position parameters of the bind and click methods
     * shadow this field.
     */
    private int position = 0;
    /**
     * Pixel offset of that item's left edge, margins subtracted, used as the scroll offset on
     * restore.
     */
    private int xOffset = 0;

    public ProductPartAdapter(Context context, List<ProductModelDataData> mPartsBeanList) {
        super(context);
        this.mPartsBeanList = mPartsBeanList;
    }

    /**
     * Replaces the parts list and notifies a change, so the row is bound again with a new inner
     * adapter.
     */
    public void setPartsBeanList(List<ProductModelDataData> mPartsBeanList) {
        this.mPartsBeanList = mPartsBeanList;
        this.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_horizontal_recyclerview_adapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseRecyclerView rcvItem = holder.findViewById(R.id.rcv_item);
        Context rcvContext = rcvItem.getContext();
        // A fresh adapter and layout manager on each bind start the inner list at item 0, and the
        // restore in onViewAttachedToWindow then moves it.
        BaseAdapter mAdapter = new BaseAdapter(rcvContext, mPartsBeanList, new ProductPartsViewItem());
        rcvItem.setLayoutManager(new LinearLayoutManager(rcvContext, RecyclerView.HORIZONTAL, false));
        rcvItem.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same message shows for every part, whichever item was tapped.
                SmartToast.showInCenter("待规划：点击配件产品");
            }
        });
    }

    //保存横向滚动位置
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        RecyclerView rcvTop = holder.findViewById(R.id.rcv_item);
        if (rcvTop != null) {
            // The cast depends on the LinearLayoutManager set in onSetDataViewHolder.
            LinearLayoutManager topListLayoutManager = (LinearLayoutManager) rcvTop.getLayoutManager();
            // When the inner list shows nothing, this returns NO_POSITION (-1), findViewByPosition
            // returns null, and xOffset keeps its earlier value.
            position = topListLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleView = topListLayoutManager.findViewByPosition(position);
            if (firstVisibleView != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams();
                // Both margins are subtracted: a left edge of -40 with start and end margins of 8
                // gives -40 - 8 - 8 = -56.
                xOffset = firstVisibleView.getLeft() - params.getMarginStart() - params.getMarginEnd();
                Log.d("xOffset", "==" + xOffset);
            }

        }
        // The position is read before the superclass handles the detach.
        super.onViewDetachedFromWindow(holder);
    }

    //恢复横向滚动位置
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The superclass handles the attach first, then the saved scroll is applied.
        super.onViewAttachedToWindow(holder);
        RecyclerView rcvTop = holder.findViewById(R.id.rcv_item);
        if (rcvTop != null) {
            LinearLayoutManager topListLayoutManager = (LinearLayoutManager) rcvTop.getLayoutManager();
            Log.d("xOffset", "==" + xOffset);
            // Puts the saved item at the saved pixel offset, so with (3, -56) item 3 sits 56
            // pixels to the left of the list's start edge.
            topListLayoutManager.scrollToPositionWithOffset(position, xOffset);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
