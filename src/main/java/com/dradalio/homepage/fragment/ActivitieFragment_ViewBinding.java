package com.dradalio.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class ActivitieFragment_ViewBinding implements Unbinder {
  private ActivitieFragment target;

  /**
   * Looks up each view by id and throws if one is missing or has another type, so the layout must
   * provide all three.
   */
  @UiThread
  public ActivitieFragment_ViewBinding(ActivitieFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.mRcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.mLoadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  /**
   * Throws if called twice. Clearing the fields stops the fragment from holding views after its
   * layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mRefreshLayout = null;
    target.mLoadLayout = null;
  }
}
