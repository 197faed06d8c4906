/*
 * Looks up the three required edit fields of UpdatePrincipalPeopleActivity in the source view and
 * stores them in its fields. No click listeners are set, so unbind() only nulls the fields and
 * marks the binding cleared.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;

public class UpdatePrincipalPeopleActivity_ViewBinding implements Unbinder {
  private UpdatePrincipalPeopleActivity target;

  @UiThread
  public UpdatePrincipalPeopleActivity_ViewBinding(UpdatePrincipalPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePrincipalPeopleActivity_ViewBinding(UpdatePrincipalPeopleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from the layout.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", ClearEditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePrincipalPeopleActivity target = this.target;
    // Throws on a second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPosition = null;
    target.mEtIdcard = null;
  }
}
