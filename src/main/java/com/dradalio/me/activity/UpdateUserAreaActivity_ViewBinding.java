/*
 * Binds the et_area view of UpdateUserAreaActivity into its mEtArea field when constructed, and
 * sets that field back to null on unbind, which may run only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;

public class UpdateUserAreaActivity_ViewBinding implements Unbinder {
  private UpdateUserAreaActivity target;

  @UiThread
  public UpdateUserAreaActivity_ViewBinding(UpdateUserAreaActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserAreaActivity_ViewBinding(UpdateUserAreaActivity target, View source) {
    this.target = target;

    // Fails at once with an exception if et_area is missing from the layout or is not a
    // ClearEditText.
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserAreaActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtArea = null;
  }
}
