/*
 * Wires AuthenticationFailedFragment to its inflated layout. The constructor stores the reason
 * text, the confirm view and the loading layout in the fragment's fields. It also attaches a
 * debounced listener to confirm that calls onViewClicked. unbind nulls those three fields and
 * detaches the listener, and it may run only once.
 */
package com.dradalio.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.view.ConfirmTextView;

public class AuthenticationFailedFragment_ViewBinding implements Unbinder {
  private AuthenticationFailedFragment target;

  /**
   * Holds the confirm view only so unbind can remove its click listener.
   */
  private View view2131427419;

  @UiThread
  public AuthenticationFailedFragment_ViewBinding(final AuthenticationFailedFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // Confirm is looked up once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    view2131427419 = view;
    // Debouncing keeps a double tap from opening the member info screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The loading layout must exist in the layout, or binding throws here.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFailedFragment target = this.target;
    // A second unbind fails, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
    target.mConfirm = null;
    target.mLoadLayout = null;

    // Removing the listener drops the view's reference to the fragment.
    view2131427419.setOnClickListener(null);
    view2131427419 = null;
  }
}
