/*
 * Wires IndividualVipFragment to its inflated layout. The constructor stores the name, company,
 * position and confirm views in the fragment's fields. It also attaches a debounced click listener
 * to confirm that calls onViewClicked. unbind clears those fields and detaches the listener, and
 * it throws if called again after the first time.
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

public class IndividualVipFragment_ViewBinding implements Unbinder {
  private IndividualVipFragment target;

  /**
   * Holds the confirm view only so unbind can remove its click listener.
   */
  private View view2131427419;

  @UiThread
  public IndividualVipFragment_ViewBinding(final IndividualVipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view is missing or of another type, and the quoted text names the
    // field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // Confirm is looked up once and then cast, because it is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    view2131427419 = view;
    // Debouncing means a quick double tap calls onBackPressed only once.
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
    IndividualVipFragment target = this.target;
    // Once target has been nulled, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvPosition = null;
    target.mConfirm = null;

    // Detaching the listener lets the view drop its reference to the fragment.
    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
