/*
 * Binds SKJournalFragment's view fields and its time-label click handler to a root view, and
 * undoes both in unbind. The constructor fills the four fields from the given view and keeps the
 * time view so unbind can detach its listener; unbind clears the target and throws if called a
 * second time.
 */
package com.dradalio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class SKJournalFragment_ViewBinding implements Unbinder {
  private SKJournalFragment target;

  private View viewTvTime;

  @UiThread
  public SKJournalFragment_ViewBinding(final SKJournalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    viewTvTime = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps opens the year popup
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SKJournalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
