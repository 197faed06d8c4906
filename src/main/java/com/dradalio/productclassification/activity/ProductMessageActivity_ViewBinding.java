/*
 * Connects ProductMessageActivity's recycler list, loading layout and refresh layout to its fields
 * by looking each one up by id under a root view, and unbind releases them again. Every lookup is
 * required, so a missing or wrongly typed view makes the constructor throw, and the activity's
 * content view must already be set.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class ProductMessageActivity_ViewBinding implements Unbinder {
  private ProductMessageActivity target;

  @UiThread
  public ProductMessageActivity_ViewBinding(ProductMessageActivity target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMessageActivity_ViewBinding(ProductMessageActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind call fail on the check
    // above.
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
  }
}
