/*
 * Binds the list, loading layout and refresh layout of ActivitieDetailActivity to its fields by
 * id, and clears them on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup is required and fails if a view is missing or has another type. unbind works once; a
 * second call throws IllegalStateException because the target was already cleared.
 */
package com.dradalio.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class ActivitieDetailActivity_ViewBinding implements Unbinder {
  private ActivitieDetailActivity target;

  @UiThread
  public ActivitieDetailActivity_ViewBinding(ActivitieDetailActivity target) {
    // The window must already hold the inflated layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitieDetailActivity_ViewBinding(ActivitieDetailActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind detectable.
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
  }
}
