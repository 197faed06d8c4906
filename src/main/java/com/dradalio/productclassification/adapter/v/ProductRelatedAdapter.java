/*
 * Shows related products as one row holding a horizontal list. Tapping an item opens the product
 * detail screen for that item's id through the router, using the Activity passed to the
 * constructor. When the row leaves the window, the adapter saves the first visible item and its
 * offset in two fields of the adapter, not of a holder. It scrolls back to them when the row
 * returns. setRelatedBeanList swaps the data and notifies a change, so the row is redrawn.
 */
package com.dradalio.productclassification.adapter.v;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.v.viewitem.ProductRelatedViewItem;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.router.ARouterUtils;

import java.util.List;

public class ProductRelatedAdapter extends BaseChildDelegateAdapter {
    /**
     * Navigation uses this Activity rather than the Context that the base class receives.
     */
    private Activity mActivity;
    private List<ProductModelDataData> mRelatedBeanList;
    /**
     * First visible inner item at the last detach; 0 before any detach, so the first attach shows
     * the start. Method parameters named position shadow it.
     */
    private int position = 0;
    /**
     * Left-edge offset in pixels, margins subtracted, paired with position when the scroll is
     * restored.
     */
    private int xOffset = 0;

    public ProductRelatedAdapter(Context context, List<ProductModelDataData> mRelatedBeanList, Activity mActivity) {
        super(context);
        this.mRelatedBeanList = mRelatedBeanList;
        this.mActivity = mActivity;
    }

    /**
     * Replacing the list and notifying a change makes the next bind build a new inner adapter over
     * it.
     */
    public void setRelatedBeanList(List<ProductModelDataData> mRelatedBeanList) {
        this.mRelatedBeanList = mRelatedBeanList;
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
        // final so the click listener can read an item back from this adapter by its inner
        // position.
        final BaseAdapter mAdapter = new BaseAdapter(rcvContext, mRelatedBeanList, new ProductRelatedViewItem());
        // A new layout manager on each bind starts at item 0 until onViewAttachedToWindow applies
        // the saved position.
        rcvItem.setLayoutManager(new LinearLayoutManager(rcvContext, RecyclerView.HORIZONTAL, false));
        rcvItem.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position here is the index in the inner list, and the cast expects that list to
                // hold ProductModelDataData.
                ProductModelDataData bean = (ProductModelDataData) mAdapter.getData(position);

                Bundle bundle = new Bundle();
                // The detail screen gets the product id as a long under the key "pId".
                bundle.putLong("pId", bean.getId());

                // Opens the product detail route from mActivity, so each tap stacks a new detail
                // screen.
                ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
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
            // Returns NO_POSITION (-1) for an empty list; findViewByPosition then gives null, and
            // xOffset keeps its earlier value.
            position = topListLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleView = topListLayoutManager.findViewByPosition(position);
            if (firstVisibleView != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams();
                // A left edge of -30 with start and end margins of 10 gives -30 - 10 - 10 = -50.
                xOffset = firstVisibleView.getLeft() - params.getMarginStart() - params.getMarginEnd();
                Log.d("xOffset", "==" + xOffset);
            }

        }
        // The scroll state is read before the superclass handles the detach.
        super.onViewDetachedFromWindow(holder);
    }

    //恢复横向滚动位置
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The superclass handles the attach first, and then the saved position is restored.
        super.onViewAttachedToWindow(holder);
        RecyclerView rcvTop = holder.findViewById(R.id.rcv_item);
        if (rcvTop != null) {
            LinearLayoutManager topListLayoutManager = (LinearLayoutManager) rcvTop.getLayoutManager();
            Log.d("xOffset", "==" + xOffset);
            // Puts the saved item at the saved offset, so with (2, -50) item 2 sits 50 pixels left
            // of the list's start edge.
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
