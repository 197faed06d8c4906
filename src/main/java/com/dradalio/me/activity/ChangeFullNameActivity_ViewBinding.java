/*
 * Binds the full-name input and the second text input of ChangeFullNameActivity by id under a root
 * view, and unbind clears both fields. The single-argument constructor searches the window's decor
 * view, so it must run after the content view is set. Both views are required, so a layout lacking
 * either id fails at bind time.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;

public class ChangeFullNameActivity_ViewBinding implements Unbinder {
  private ChangeFullNameActivity target;

  @UiThread
  public ChangeFullNameActivity_ViewBinding(ChangeFullNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFullNameActivity_ViewBinding(ChangeFullNameActivity target, View source) {
    this.target = target;

    target.mEtFullname = Utils.findRequiredViewAsType(source, R.id.et_fullname, "field 'mEtFullname'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFullNameActivity target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFullname = null;
    target.mEtCompany = null;
  }
}
