/*
 * Looks up AccountISafeActivity's phone text view and its three clickable rows under a root view.
 * Each row's clicks go to onViewClicked with the clicked view, so the activity can tell the rows
 * apart by id. unbind clears all of this and may run only once.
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

public class AccountISafeActivity_ViewBinding implements Unbinder {
  private AccountISafeActivity target;

  /**
   * The row references are kept only so that unbind can remove their listeners.
   */
  private View llPhoneView;

  private View llPwdView;

  private View llZxView;

  @UiThread
  public AccountISafeActivity_ViewBinding(AccountISafeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountISafeActivity_ViewBinding(final AccountISafeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // findRequiredView throws when a row is missing from the layout, and the error names
    // onViewClicked so the broken binding can be traced.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zx, "method 'onViewClicked'");
    llZxView = view;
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
    AccountISafeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llZxView.setOnClickListener(null);
    llZxView = null;
  }
}
