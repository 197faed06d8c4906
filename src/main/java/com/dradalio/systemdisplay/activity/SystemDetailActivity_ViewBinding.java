/*
 * Connects SystemDetailActivity's layout views to its fields and click handler, and undoes that in
 * unbind. The constructor looks up each view by id under the given root and assigns the list,
 * refresh, loading and call-icon fields. It also routes clicks on the call and share icons to
 * onViewClicked, and unbind clears those fields and listeners once.
 */
package com.dradalio.systemdisplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class SystemDetailActivity_ViewBinding implements Unbinder {
  private SystemDetailActivity target;

  private View callphoneView;
  private View shareView;

  @UiThread
  public SystemDetailActivity_ViewBinding(SystemDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemDetailActivity_ViewBinding(final SystemDetailActivity target, View source) {
    this.target = target;

    // The required lookups throw with the quoted description when a view is missing or has the
    // wrong type, naming the field or method that needed it.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone' and method 'onViewClicked'");
    target.mIvCallphone = Utils.castView(view, R.id.iv_callphone, "field 'mIvCallphone'", ImageView.class);
    // Kept so that unbind can detach the listener.
    callphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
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
    SystemDetailActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mRefreshLayout = null;
    target.mLoadLayout = null;
    target.mIvCallphone = null;

    callphoneView.setOnClickListener(null);
    callphoneView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
