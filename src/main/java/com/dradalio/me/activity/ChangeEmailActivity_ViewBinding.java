/*
 * Looks up the email input under a root view and stores it in ChangeEmailActivity's field, and
 * unbind nulls that field again. The single-argument constructor searches the whole window, so the
 * content view must already be set, and unbind may run only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target, View source) {
    this.target = target;

    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
  }
}
