/*
 * Binds SmsCodeActivity's seven view fields by id and routes clicks on the confirm, send-code and
 * old-account views into onViewClicked. Those three views are kept in fields so that unbind can
 * remove their listeners as well as clear the activity's fields.
 */
package com.dradalio.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.login.R;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.baseui.view.pwdView.PassWordLayout;
import com.belmeria.core.view.ConfirmTextView;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SmsCodeActivity target;

  /**
   * The three clickable views are held so unbind can detach the listeners set on them.
   */
  private View tvConfirmView;
  private View tvSendsmscodeView;
  private View tvOldaccountLoginView;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'mPassLayout'", PassWordLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; either call throws if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", ConfirmTextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendsmscode, "field 'mTvSendsmscode' and method 'onViewClicked'");
    target.mTvSendsmscode = Utils.castView(view, R.id.tv_sendsmscode, "field 'mTvSendsmscode'", TextView.class);
    tvSendsmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWelcom = Utils.findRequiredViewAsType(source, R.id.tv_welcom, "field 'mTvWelcom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_oldaccount_login, "field 'mTvOldaccountLogin' and method 'onViewClicked'");
    target.mTvOldaccountLogin = Utils.castView(view, R.id.tv_oldaccount_login, "field 'mTvOldaccountLogin'", TextView.class);
    tvOldaccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement line gets no listener here; its clicks are handled in the activity's
    // initEvent.
    target.mTvLoginAggrement = Utils.findRequiredViewAsType(source, R.id.tv_login_aggrement, "field 'mTvLoginAggrement'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCodeActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mPassLayout = null;
    target.mTvConfirm = null;
    target.mTvSendsmscode = null;
    target.mTvWelcom = null;
    target.mTvOldaccountLogin = null;
    target.mTvLoginAggrement = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSendsmscodeView.setOnClickListener(null);
    tvSendsmscodeView = null;
    tvOldaccountLoginView.setOnClickListener(null);
    tvOldaccountLoginView = null;
  }
}
