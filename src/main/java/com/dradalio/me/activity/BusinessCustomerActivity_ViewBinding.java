/*
 * Binds the views of the business customer screen into BusinessCustomerActivity's fields and
 * routes taps on the company text view to onViewClicked. The constructor looks up each view by id
 * under a root view and casts it to the field's type, and keeps the clickable view for later.
 * unbind nulls every field and detaches that listener. The binding must therefore be created after
 * the layout is set, and unbind may run only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.loading.LoadingLayout;

public class BusinessCustomerActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private BusinessCustomerActivity target;

  /**
   * Holds the company view so unbind can remove the listener that holds the activity.
   */
  private View view7f0b0196;

  @UiThread
  public BusinessCustomerActivity_ViewBinding(BusinessCustomerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCustomerActivity_ViewBinding(final BusinessCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // The view is looked up as a plain View first because it is needed both for the field cast and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onViewClicked'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view7f0b0196 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to
    // onViewClicked; the anonymous class holds the final target until unbind clears it.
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
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mIvIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'mIvIdentification'", ImageView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCustomerActivity target = this.target;
    // A second unbind arrives here with target already null and fails at once instead of touching
    // a released activity.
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
    target.mIvPhoto = null;
    target.mIvIdentification = null;
    target.mLoadLayout = null;

    // Removing the listener drops the view's hold on the activity, so a view that outlives it does
    // not keep it reachable.
    view7f0b0196.setOnClickListener(null);
    view7f0b0196 = null;
  }
}
