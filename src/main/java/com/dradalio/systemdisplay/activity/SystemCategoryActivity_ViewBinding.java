/*
 * Fills the three view fields of SystemCategoryActivity by id and clears them again. The
 * one-argument constructor searches the activity window's decor view. unbind nulls the fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.dradalio.systemdisplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class SystemCategoryActivity_ViewBinding implements Unbinder {
  private SystemCategoryActivity target;

  @UiThread
  public SystemCategoryActivity_ViewBinding(SystemCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemCategoryActivity_ViewBinding(SystemCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call fail at the check above.
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
  }
}
