/*
 * Binds the fragment's annotated fields to views found under the given root, wires the search
 * view's click to onViewClicked, and undoes all of it in unbind. The constructor must run after
 * the layout is inflated, because each lookup is required and fails when its id is absent. unbind
 * may be called only once; it clears every bound field and the click listener so the fragment
 * stops holding these views.
 */
package com.dradalio.productclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;

public class ProductionClassificationFragment_ViewBinding implements Unbinder {
  private ProductionClassificationFragment target;

  /**
   * The search view, kept so that unbind can detach the click listener set on it.
   */
  private View view2131427473;

  @UiThread
  public ProductionClassificationFragment_ViewBinding(final ProductionClassificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mVerticaltablayout = Utils.findRequiredViewAsType(source, R.id.verticaltablayout, "field 'mVerticaltablayout'", VerticalTabLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mLoadLayoutIndex = Utils.findRequiredViewAsType(source, R.id.loadLayoutindex, "field 'mLoadLayoutIndex'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.etsearch, "method 'onViewClicked'");
    view2131427473 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
    ProductionClassificationFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticaltablayout = null;
    target.mRcv = null;
    target.mLoadLayout = null;
    target.mLoadLayoutIndex = null;
    target.mRefreshLayout = null;

    view2131427473.setOnClickListener(null);
    view2131427473 = null;
  }
}
