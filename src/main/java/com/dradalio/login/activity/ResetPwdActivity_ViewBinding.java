/*
 * Wires ResetPwdActivity to its layout: the two password fields and the confirm view are found
 * under the root and set on the activity, and the confirm view gets a debounced click listener
 * that calls onViewClicked. unbind clears those fields and removes the listener, and throws if
 * called a second time.
 */
package com.dradalio.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.login.R;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View tvConfirmView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd =
        Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", SkPwdEditText.class);
    target.mEtPwdConfirm =
        Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'", SkPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    // The view is found once and reused for the field and the listener, and kept so unbind can
    // remove that listener.
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", ConfirmTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtPwdConfirm = null;
    target.mTvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
