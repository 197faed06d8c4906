/*
 * Connects SearchActivity's search box, cancel text, history labels, history panel and history
 * loading layout to its fields by id. It also routes clicks on the cancel text and the delete icon
 * to onViewClicked. Every lookup is required, so a missing or wrongly typed view throws during
 * construction. unbind clears the fields, detaches both click listeners and drops the stored
 * views, and it may be called only once.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.view.FoldLabelView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Both views are kept only so unbind can remove the click listeners set on them.
   */
  private View tvCancelView;
  private View ivDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is fetched as a plain View first so the same instance can be cast into the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLabelview = Utils.findRequiredViewAsType(source, R.id.labelview, "field 'mLabelview'", FoldLabelView.class);
    target.mLayoutHistroy = Utils.findRequiredViewAsType(source, R.id.layout_histroy, "field 'mLayoutHistroy'", ConstraintLayout.class);
    target.mSearchloadLayout = Utils.findRequiredViewAsType(source, R.id.searchloadLayout, "field 'mSearchloadLayout'", LoadingLayout.class);
    // The delete icon has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mLabelview = null;
    target.mLayoutHistroy = null;
    target.mSearchloadLayout = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
