/*
 * Connects AboutAppActivty's fields to views found under a root view and sends taps on the confirm
 * button to onViewClicked; unbind undoes this and may run only once.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.textview.ProgressTextView;

public class AboutAppActivty_ViewBinding implements Unbinder {
  private AboutAppActivty target;

  /**
   * Kept so that unbind can detach the click listener from the confirm button.
   */
  private View view2131427738;

  @UiThread
  public AboutAppActivty_ViewBinding(AboutAppActivty target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivty_ViewBinding(final AboutAppActivty target, View source) {
    this.target = target;

    View view;
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", ProgressTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131427738 = view;
    // DebouncingOnClickListener suppresses a second click delivered before the first is handled,
    // so one press cannot start two checks or installs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivty target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
    target.mTvConfirm = null;
    target.mTvCurrentVersion = null;

    view2131427738.setOnClickListener(null);
    view2131427738 = null;
  }
}
