/*
 * Looks up BrowseHistoryActivity's four view fields in a root view and routes taps on tv_choose to
 * its onClick. unbind undoes both. The one-argument constructor uses the window's decor view as
 * the root. unbind nulls target, so a second call throws IllegalStateException.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.core.view.ConfirmWhiteTextView;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener from tv_choose.
   */
  private View view7f0b0192;

  @UiThread
  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseHistoryActivity_ViewBinding(final BrowseHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field in that error.
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", ConfirmWhiteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view7f0b0192 = view;
    // The debouncing listener ignores clicks that arrive before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvChoosenumber = Utils.findRequiredViewAsType(source, R.id.tv_choosenumber, "field 'tvChoosenumber'", TextView.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDelete = null;
    target.tvChoose = null;
    target.tvChoosenumber = null;
    target.rlChoose = null;

    // Clearing the listener drops its reference to the activity.
    view7f0b0192.setOnClickListener(null);
    view7f0b0192 = null;
  }
}
