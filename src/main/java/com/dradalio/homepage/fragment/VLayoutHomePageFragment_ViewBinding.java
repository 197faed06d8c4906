/*
 * Connects VLayoutHomePageFragment to its inflated layout. The constructor finds each required
 * view in source, fills the fragment's bound fields and attaches debounced click listeners that
 * all call onViewClicked. Views that carry listeners are kept in fields so that unbind can detach
 * them. unbind clears every reference and can run only once.
 */
package com.dradalio.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;

public class VLayoutHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private VLayoutHomePageFragment target;

  /**
   * Held only so that unbind can remove the listener.
   */
  private View etSearchView;

  private View llMessageView;

  private View llMessageCollapsedView;

  private View etSearchCollapsedView;

  private View tvScanView;

  private View tvScanCollapsedView;

  @UiThread
  public VLayoutHomePageFragment_ViewBinding(final VLayoutHomePageFragment target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw, naming the given field or method, if the id is missing from source,
    // so every listed id must exist in the layout.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // et_search is both a bound field and a click target, so it is found once and then cast to
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderlist = Utils.findRequiredViewAsType(source, R.id.tv_orderlist, "field 'mTvOrderlist'", TextView.class);
    target.tvXiaoxiCount = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi_count, "field 'tvXiaoxiCount'", TextView.class);
    target.tvXiaoxiCountCollapsed = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi_count_collapsed, "field 'tvXiaoxiCountCollapsed'", TextView.class);
    // The message, collapsed search and scan views only carry listeners; the fragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_collapsed, "method 'onViewClicked'");
    llMessageCollapsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_collapsed, "method 'onViewClicked'");
    etSearchCollapsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_collapsed, "method 'onViewClicked'");
    tvScanCollapsedView = view;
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
    VLayoutHomePageFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mEtSearch = null;
    target.mTvOrderlist = null;
    target.tvXiaoxiCount = null;
    target.tvXiaoxiCountCollapsed = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llMessageCollapsedView.setOnClickListener(null);
    llMessageCollapsedView = null;
    etSearchCollapsedView.setOnClickListener(null);
    etSearchCollapsedView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvScanCollapsedView.setOnClickListener(null);
    tvScanCollapsedView = null;
  }
}
