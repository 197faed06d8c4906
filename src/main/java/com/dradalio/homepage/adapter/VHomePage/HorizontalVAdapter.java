/*
 * Shows one vlayout row per showcase. Each row has the showcase name as its title and a horizontal
 * RecyclerView of that showcase's products, bound by HorizntalViewItem. Tapping a product opens
 * the detail route with its id. All inner lists share one RecycledViewPool supplied by the caller,
 * so product views scrolled out of one row can be reused by another. Each row's first visible item
 * and its offset are saved in mSparseArray when the row leaves the window and restored when it
 * returns.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ShowCaseBean;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVAdapter extends BaseChildDelegateAdapter {

    private List<ShowCaseBean> mList = new ArrayList<>();
    /**
     * For each outer position, the first visible inner item and its left offset in pixels, applied
     * again on attach.
     */
    private SparseArray<Pair<Integer, Integer>> mSparseArray;
    /**
     * Pool supplied by the caller and set on every row's inner list.
     */
    private RecyclerView.RecycledViewPool mViewPool;


    public HorizontalVAdapter(Context context, List<ShowCaseBean> showCaseList, RecyclerView.RecycledViewPool viewPool) {
        super(context);
        this.mList = showCaseList;
        this.mViewPool = viewPool;
        mSparseArray = new SparseArray<>();
    }


    @Override
    public int getItemCount() {
        // One row per showcase, so 3 showcases give 3 titled horizontal lists.
        return mList.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_horizontal_adapter;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> list) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }


    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int i) {
        final TextView tvTitle = (TextView) holder.findViewById(R.id.tv);
        View lineView = holder.findViewById(R.id.line);
        RecyclerView rcv = holder.findViewById(R.id.rcv);

        // i is the row's position within this adapter and indexes mList directly.
        ShowCaseBean bean = mList.get(i);
        tvTitle.setText(bean.getName());
        // Sharing the pool lets rows reuse each other's product views. Every row uses the same
        // HorizntalViewItem layout, so those views fit any row.
        rcv.setRecycledViewPool(mViewPool);
        rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // A new adapter on each bind resets the inner scroll, and the saved offset is applied
        // afterwards on attach.
        BaseAdapter baseAdapter = new BaseAdapter(mContext, bean.getProductList(), new HorizntalViewItem());
        rcv.setAdapter(baseAdapter);

        baseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int possition) {
                // The clicked position indexes this row's product list. That product's id goes as
                // the long extra "pId" to the detail route.
                ProductListBean newestProBean = (ProductListBean) baseAdapter.getData(possition);
                Bundle bundle = new Bundle();
                bundle.putLong("pId", newestProBean.getId());
                ARouterUtils.startWithContext(mContext, "/production/ProductDetailActivity", bundle);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        RecyclerView rcv = holder.findViewById(R.id.rcv);
        if (rcv != null) {
            //记录首个可见条目的位置及偏移，重新显示时恢复
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcv.getLayoutManager();
            // NO_POSITION on an empty inner list leads to a null view, so nothing is saved.
            int firstItemPositon = linearLayoutManager.findFirstVisibleItemPosition();
            View idleView = linearLayoutManager.findViewByPosition(firstItemPositon);
            if (idleView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        idleView.getLayoutParams();
                // For example, left 30 with start and end margins of 5 and 5 gives 20.
                int leftDecoration = idleView.getLeft() - layoutParams.getMarginStart() -
                        layoutParams.getMarginEnd();
                Pair pair = new Pair(firstItemPositon, leftDecoration);
                // Keyed by adapter position, so each showcase row keeps its own entry. A recycled
                // holder that is bound to another row reads that row's entry instead.
                mSparseArray.put(holder.getAdapterPosition(), pair);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView rcv = holder.findViewById(R.id.rcv);
        if (rcv != null) {
            //重置
            Pair<Integer, Integer> retrieve = mSparseArray.get(holder.getAdapterPosition());
            if (retrieve != null) {
                ((LinearLayoutManager) rcv.getLayoutManager()).scrollToPositionWithOffset(
                        retrieve.first, retrieve.second);
            }
        }

    }

}
