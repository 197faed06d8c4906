/*
 * Binds MyOrderDetailActivity's seven view fields to views found by id and clears them again,
 * through ButterKnife's Unbinder. The one-argument constructor searches the window's decor view;
 * the two-argument one looks up each id under source and assigns the typed view to the matching
 * field. unbind nulls every bound field and can run only once, throwing IllegalStateException on a
 * second call.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in the message if the id is not found under
    // source.
    target.mTvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'mTvOrdernum'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrdercount = Utils.findRequiredViewAsType(source, R.id.tv_ordercount, "field 'mTvOrdercount'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above instead of running
    // twice.
    this.target = null;

    target.mTvOrdernum = null;
    target.mTvOrderStatus = null;
    target.mTvOrdercount = null;
    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
    target.mTvOperate = null;
  }
}
