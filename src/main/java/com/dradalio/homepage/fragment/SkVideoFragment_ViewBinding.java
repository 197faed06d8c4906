/*
 * Binds SkVideoFragment's cover and play image views from a root view, and clears them in unbind,
 * which throws if called a second time.
 */
package com.dradalio.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;

public class SkVideoFragment_ViewBinding implements Unbinder {
  private SkVideoFragment target;

  @UiThread
  public SkVideoFragment_ViewBinding(SkVideoFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not an
    // ImageView.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkVideoFragment target = this.target;
    // Guards against a second unbind; the target is cleared next, so later calls land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvPlay = null;
  }
}
