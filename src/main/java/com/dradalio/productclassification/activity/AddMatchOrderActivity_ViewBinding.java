/*
 * Connects AddMatchOrderActivity's annotated fields to views found by id under a root view. It
 * installs click listeners on the select-all, delete and generate views, and each listener
 * forwards to onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners later. unbind nulls every bound field and may run only once.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.view.ConfirmTextView;

public class AddMatchOrderActivity_ViewBinding implements Unbinder {
  private AddMatchOrderActivity target;

  private View view2131427784;

  private View view2131427739;

  private View view2131427745;

  @UiThread
  public AddMatchOrderActivity_ViewBinding(AddMatchOrderActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMatchOrderActivity_ViewBinding(final AddMatchOrderActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the view is absent or has another type, so a
    // layout missing any of these ids fails at bind time.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'mLlOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectall, "field 'mTvSelectall' and method 'onViewClicked'");
    target.mTvSelectall = Utils.castView(view, R.id.tv_selectall, "field 'mTvSelectall'", TextView.class);
    // Kept only so unbind can remove the listener set just below.
    view2131427784 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_selectcount, "field 'mTvSelectcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del_order, "field 'mTvDelOrder' and method 'onViewClicked'");
    target.mTvDelOrder = Utils.castView(view, R.id.tv_del_order, "field 'mTvDelOrder'", ConfirmTextView.class);
    view2131427739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generator_order, "field 'mTvGeneratorOrder' and method 'onViewClicked'");
    target.mTvGeneratorOrder = Utils.castView(view, R.id.tv_generator_order, "field 'mTvGeneratorOrder'", ConfirmTextView.class);
    view2131427745 = view;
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
    AddMatchOrderActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the field nulling, so a repeated call fails at the check above
    // rather than partway through.
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
    target.mLlOperate = null;
    target.mTvSelectall = null;
    target.mTvSelectcount = null;
    target.mTvDelOrder = null;
    target.mTvGeneratorOrder = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding closures.
    view2131427784.setOnClickListener(null);
    view2131427784 = null;
    view2131427739.setOnClickListener(null);
    view2131427739 = null;
    view2131427745.setOnClickListener(null);
    view2131427745 = null;
  }
}
