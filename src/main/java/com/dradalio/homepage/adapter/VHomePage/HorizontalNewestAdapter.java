/*
 * Shows one vlayout row holding a horizontal RecyclerView of the newest products, each bound by
 * HorizntalNewestViewItem. Tapping a product opens its detail screen through the router, passing
 * the product's id. The inner list gets a new adapter on every bind, so the row saves its scroll
 * state on detach and restores it on attach. onViewDetachedFromWindow stores the first visible
 * item and its left offset in mSparseArray, and onViewAttachedToWindow scrolls back to that point.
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
import com.dradalio.homepage.bean.NewestProBean;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalNewestAdapter extends BaseChildDelegateAdapter {

    private List<NewestProBean> mList = new ArrayList<>();
    /**
     * Saved scroll state for each outer adapter position: the first visible inner item and its
     * left offset in pixels.
     */
    private SparseArray<Pair<Integer, Integer>> mSparseArray;
    private RecyclerView.RecycledViewPool mViewPool;


    public HorizontalNewestAdapter(Context context, List<NewestProBean> newestProList, RecyclerView.RecycledViewPool viewPool) {
        super(context);
        this.mList = newestProList;
        this.mViewPool = viewPool;
        mSparseArray = new SparseArray<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_horizontal_newest_adapter;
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


        // A new horizontal layout manager and adapter are made on each bind, which resets the
        // inner scroll. Attach runs after bind, and the saved state brings the scroll position
        // back there.
        rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseAdapter baseAdapter = new BaseAdapter(mContext, mList, new HorizntalNewestViewItem());
        rcv.setAdapter(baseAdapter);

        baseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the inner adapter's data. That item's id is passed
                // as the long extra "pId" to the product detail route.
                NewestProBean newestProBean = (NewestProBean) baseAdapter.getData(position);
                Bundle bundle = new Bundle();
                bundle.putLong("pId", newestProBean.getId());
                ARouterUtils.startWithContext(mContext, "/production/ProductDetailActivity", bundle);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        RecyclerView rcv = holder.findViewById(R.id.rcv);
        if(rcv!=null){
            //记录首个可见条目的位置及偏移，重新显示时恢复
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcv.getLayoutManager();
            // This returns NO_POSITION when the inner list shows nothing. findViewByPosition then
            // gives null, and no state is saved.
            int firstItemPositon = linearLayoutManager.findFirstVisibleItemPosition();
            View idleView = linearLayoutManager.findViewByPosition(firstItemPositon);
            if (idleView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        idleView.getLayoutParams();
                // The offset is the view's left edge minus both horizontal margins. For example,
                // left 40 with margins 8 and 8 gives 24, the value later passed to
                // scrollToPositionWithOffset.
                int leftDecoration = idleView.getLeft() - layoutParams.getMarginStart() -
                        layoutParams.getMarginEnd();
                Pair pair = new Pair(firstItemPositon, leftDecoration);
                // Keyed by the holder's adapter position so the row finds its entry when it
                // reattaches. A later save overwrites the earlier one.
                mSparseArray.put(holder.getAdapterPosition(), pair);
            }
        }

        super.onViewDetachedFromWindow(holder);
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView rcv = holder.findViewById(R.id.rcv);
        if(rcv!=null){
            //重置
            Pair<Integer, Integer> retrieve = mSparseArray.get(holder.getAdapterPosition());
            if (retrieve != null) {
                ((LinearLayoutManager) rcv.getLayoutManager()).scrollToPositionWithOffset(
                        retrieve.first, retrieve.second);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Always one row, because all newest products sit inside its inner list.
        return 1;
    }
}
