/*
 * Binds the original, new and confirm password inputs and the loading layout of ChangePwdActivity
 * by id under a root view, and unbind clears all four fields. The single-argument constructor
 * searches the window's decor view, so the content view must be set first. Each lookup is required
 * and typed, so a missing id or a view of another class fails at bind time. unbind may run only
 * once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.view.SkPwdEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.mEtOriginalpwd = Utils.findRequiredViewAsType(source, R.id.et_originalpwd, "field 'mEtOriginalpwd'", SkPwdEditText.class);
    target.mEtNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'mEtNewpwd'", SkPwdEditText.class);
    target.mEtConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'mEtConfirmpwd'", SkPwdEditText.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind take the exception path above.
    this.target = null;

    target.mEtOriginalpwd = null;
    target.mEtNewpwd = null;
    target.mEtConfirmpwd = null;
    target.mLoadLayout = null;
  }
}
