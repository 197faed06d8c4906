/*
 * Connects LoginActivity to its layout: the constructor finds each required view under the given
 * root and stores the four annotated fields on the activity. It also gives the confirm,
 * forgot-password, SMS-login, register and show-password views a click listener that calls the
 * activity's onViewClicked. The clickable views are kept here because unbind must detach their
 * listeners; unbind then clears the activity's fields and these references, and may run only once.
 */
package com.dradalio.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.login.R;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvConfirmView;
  private View tvForgetPwdView;
  private View tvSmsCodeLoginView;
  private View tvNewUserRegisterView;
  private View ivShowPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type, so a layout mismatch surfaces as soon as binding runs.
    target.mEtAccount =
        Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPwd =
        Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", SkPwdEditText.class);
    // The confirm view is both a field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", ConfirmTextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLoginAggrement =
        Utils.findRequiredViewAsType(source, R.id.tv_login_aggrement, "field 'mTvLoginAggrement'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_code_login, "method 'onViewClicked'");
    tvSmsCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newuser_register, "method 'onViewClicked'");
    tvNewUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "method 'onViewClicked'");
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvConfirm = null;
    target.mTvLoginAggrement = null;

    // Listeners are removed so the views stop calling into the released activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvSmsCodeLoginView.setOnClickListener(null);
    tvSmsCodeLoginView = null;
    tvNewUserRegisterView.setOnClickListener(null);
    tvNewUserRegisterView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
  }
}
