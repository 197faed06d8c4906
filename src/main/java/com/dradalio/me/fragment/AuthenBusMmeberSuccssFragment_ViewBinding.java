/*
 * Wires AuthenBusMmeberSuccssFragment to its inflated layout. The constructor looks up each
 * required view in source and stores it in the matching fragment field. It also attaches debounced
 * click listeners to the company label and the confirm view, and both listeners call onViewClicked
 * with the clicked view. unbind reverses all of this: it clears the fields and detaches both
 * listeners, and it may run only once per binding.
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

public class AuthenBusMmeberSuccssFragment_ViewBinding implements Unbinder {
  private AuthenBusMmeberSuccssFragment target;

  /**
   * Kept only so unbind can detach the company label's click listener.
   */
  private View view2131427734;

  /**
   * Kept only so unbind can detach the confirm view's click listener.
   */
  private View view2131427419;

  @UiThread
  public AuthenBusMmeberSuccssFragment_ViewBinding(final AuthenBusMmeberSuccssFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // The company label is looked up once, then cast for the field and also kept in
    // view2131427734, because it carries a click handler.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onViewClicked'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view2131427734 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the licence
    // viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompanyaddress = Utils.findRequiredViewAsType(source, R.id.tv_companyaddress, "field 'mTvCompanyaddress'", TextView.class);
    target.mTvBusscope = Utils.findRequiredViewAsType(source, R.id.tv_busscope, "field 'mTvBusscope'", TextView.class);
    target.mTvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'mTvPrincipal'", TextView.class);
    target.mTvPrincipalPosition = Utils.findRequiredViewAsType(source, R.id.tv_principal_position, "field 'mTvPrincipalPosition'", TextView.class);
    target.mTvPrincipalIdcard = Utils.findRequiredViewAsType(source, R.id.tv_principal_idcard, "field 'mTvPrincipalIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    view2131427419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenBusMmeberSuccssFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvCompany = null;
    target.mTvCompanyaddress = null;
    target.mTvBusscope = null;
    target.mTvPrincipal = null;
    target.mTvPrincipalPosition = null;
    target.mTvPrincipalIdcard = null;
    target.mConfirm = null;
    target.mTvTitle = null;

    // Detaching the listeners drops their reference to the fragment, so these views no longer call
    // into it after unbinding.
    view2131427734.setOnClickListener(null);
    view2131427734 = null;
    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
