/*
 * Binds the rcv_area view of UpdateResponseAreaActivity into its mRcvArea field when constructed,
 * and sets that field back to null on unbind, which may run only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class UpdateResponseAreaActivity_ViewBinding implements Unbinder {
  private UpdateResponseAreaActivity target;

  @UiThread
  public UpdateResponseAreaActivity_ViewBinding(UpdateResponseAreaActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateResponseAreaActivity_ViewBinding(UpdateResponseAreaActivity target, View source) {
    this.target = target;

    // Fails at once with an exception if rcv_area is missing from the layout or is not a
    // BaseRecyclerView.
    target.mRcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'mRcvArea'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateResponseAreaActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvArea = null;
  }
}
