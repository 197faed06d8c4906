/*
 * Binds SetLoginPwdActivity's three annotated view fields to the views with matching ids and
 * clears them again in unbind.
 */
package com.dradalio.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.login.R;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type, naming the field in
    // the message.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", SkPwdEditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", ConfirmTextView.class);
    target.mZBSZ = Utils.findRequiredViewAsType(source, R.id.tv_zanbushezhi, "field 'mZBSZ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    // target is null after the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mTvConfirm = null;
    target.mZBSZ = null;
  }
}
