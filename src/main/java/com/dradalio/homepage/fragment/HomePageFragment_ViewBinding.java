/*
 * Binds HomePageFragment's views and clicks using ButterKnife helpers. The constructor finds each
 * view by id in the inflated layout and stores it in the fragment field. For six clickable views
 * it also installs a debouncing listener that forwards to onViewClicked. Those six views are kept
 * in view2 to view7 so unbind can detach their listeners, and unbind nulls every bound field; a
 * second unbind on the same instance throws.
 */
package com.dradalio.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private HomePageFragment target;

    /**
     * These views carry click listeners and are kept so unbind can remove them. The four ll_ views
     * have no field on the fragment, so this is their only reference.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view has another type, this throws IllegalStateException; the
        // description string names the field in that message.
        target.mRcv1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'mRcv1'", BaseRecyclerView.class);
        target.mRcv2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'mRcv2'", BaseRecyclerView.class);
        target.mRcv3 = Utils.findRequiredViewAsType(source, R.id.rcv3, "field 'mRcv3'", BaseRecyclerView.class);
        target.mRcv4 = Utils.findRequiredViewAsType(source, R.id.rcv4, "field 'mRcv4'", BaseRecyclerView.class);
        target.mConsecutivelayout = Utils.findRequiredViewAsType(source, R.id.consecutivelayout, "field 'mConsecutivelayout'", ConsecutiveScrollerLayout.class);
        target.mTvSellwell = Utils.findRequiredViewAsType(source, R.id.tv_sellwell, "field 'mTvSellwell'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field, and
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_scrolltop, "field 'mIvScrolltop' and method 'onViewClicked'");
        target.mIvScrolltop = Utils.castView(view, R.id.iv_scrolltop, "field 'mIvScrolltop'", ImageView.class);
        view2 = view;
        // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", CustomBanner.class);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound here, since no fragment field exists for this view.
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dradalio, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_huodong, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field first, so any later call hits the null
        // check and throws.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding on to views after they are unbound.
        target.mRcv1 = null;
        target.mRcv2 = null;
        target.mRcv3 = null;
        target.mRcv4 = null;
        target.mConsecutivelayout = null;
        target.mTvSellwell = null;
        target.mIvScrolltop = null;
        target.mIvLogo = null;
        target.mTop = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;
        target.mBanner = null;
        target.mEtSearch = null;

        // Removing the listeners breaks the path from each view back to the fragment through the
        // anonymous forwarding classes.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
