/*
 * Looks up the fragment's three views in its root view by id and stores them in the fragment's
 * fields. unbind sets those fields to null so the fragment no longer holds its views, and it may
 * run only once per binding.
 */
package com.dradalio.systemdisplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

/**
 * Binds the fragment's list, loading and refresh views from its root view and clears them again on
 * unbind.
 */
public class SystemDisplayFragment_ViewBinding implements Unbinder {
  private SystemDisplayFragment target;

  @UiThread
  public SystemDisplayFragment_ViewBinding(SystemDisplayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class, so a
    // layout without any of these three ids stops binding here. The quoted string names the field
    // in that error.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.system_rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.system_load, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.system_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemDisplayFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
  }
}
