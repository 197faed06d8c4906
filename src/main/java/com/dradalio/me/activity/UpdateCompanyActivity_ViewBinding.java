/*
 * Binds UpdateCompanyActivity's four required views into its fields. It also wires a debouncing
 * click listener on the address field to the activity's no-argument onViewClicked(), which opens
 * the region picker. unbind() undoes both and may be called only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class UpdateCompanyActivity_ViewBinding implements Unbinder {
  private UpdateCompanyActivity target;

  /**
   * Address view, kept only so unbind() can remove its listener.
   */
  private View view2131427465;

  @UiThread
  public UpdateCompanyActivity_ViewBinding(UpdateCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCompanyActivity_ViewBinding(final UpdateCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing, so all four views must be in
    // the layout.
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onViewClicked'");
    target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
    view2131427465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtBusinessscope = Utils.findRequiredViewAsType(source, R.id.et_businessscope, "field 'mEtBusinessscope'", ClearEditText.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCompanyActivity target = this.target;
    // A null target means unbind() already ran; because target is cleared first, any second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCompany = null;
    target.mEtAddress = null;
    target.mEtBusinessscope = null;
    target.mRcv = null;

    view2131427465.setOnClickListener(null);
    view2131427465 = null;
  }
}
