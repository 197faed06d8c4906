/*
 * Binds the fragment's views to its fields by id and routes clicks on the search view to
 * onViewClicked through a DebouncingOnClickListener; unbind reverses this by clearing the fields
 * and the listener, and a second unbind throws IllegalStateException.
 */
package com.dradalio.productclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;

public class IndustryProductionClassificationFragment_ViewBinding implements Unbinder {
    private IndustryProductionClassificationFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View etsearchView;


    @UiThread
    public IndustryProductionClassificationFragment_ViewBinding(final IndustryProductionClassificationFragment target, View source) {
        this.target = target;

        /** 左侧tab */
        target.mVerticaltablayout = Utils.findRequiredViewAsType(source, R.id.verticaltablayout, "field 'mVerticaltablayout'", VerticalTabLayout.class);
        /** 右侧内容 */
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
        target.mLoadLayoutIndex = Utils.findRequiredViewAsType(source, R.id.loadLayoutindex, "field 'mLoadLayoutIndex'", LoadingLayout.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        /** 右侧空view */
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);

        etsearchView = Utils.findRequiredView(source, R.id.etsearch, "method 'onViewClicked'");
        etsearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryProductionClassificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;

        target.mVerticaltablayout = null;
        target.mRcv = null;
        target.mLoadLayoutIndex = null;
        target.mRefreshLayout = null;

        /** 右侧空view */
        target.mLoadLayout = null;


        // Removing the listener stops it from holding on to target after unbinding.
        etsearchView.setOnClickListener(null);
        etsearchView = null;

    }
}
