/*
 * Wires AuthentSkSaleSuccssFragment to its inflated layout. The constructor stores the name,
 * company, territory and confirm views in the fragment's fields. It also attaches a debounced
 * click listener to confirm that calls onViewClicked. unbind clears those fields and detaches the
 * listener, and calling it a second time throws.
 */
package com.dradalio.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.core.view.ConfirmTextView;

public class AuthentSkSaleSuccssFragment_ViewBinding implements Unbinder {
  private AuthentSkSaleSuccssFragment target;

  /**
   * Holds the confirm view only so unbind can remove its click listener.
   */
  private View view2131427419;

  @UiThread
  public AuthentSkSaleSuccssFragment_ViewBinding(final AuthentSkSaleSuccssFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvResponsearea = Utils.findRequiredViewAsType(source, R.id.tv_responsearea, "field 'mTvResponsearea'", TextView.class);
    // The confirm view is looked up once and then cast, because it is both a bound field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    view2131427419 = view;
    // The debounced listener ignores rapid repeated taps, so a double tap triggers onBackPressed
    // only once.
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
    AuthentSkSaleSuccssFragment target = this.target;
    // Once target has been nulled by a first unbind, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvResponsearea = null;
    target.mConfirm = null;

    // Detaching the listener lets the view drop its reference to the fragment.
    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
