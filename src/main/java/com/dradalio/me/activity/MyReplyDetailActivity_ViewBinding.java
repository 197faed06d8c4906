/*
 * Connects MyReplyDetailActivity's confirm button and reply field, and routes confirm clicks to
 * the activity's onClick through a debouncing listener. The confirm view is kept in view7f0b005b
 * so that unbind can detach that listener as well as clear the fields.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.view.ConfirmTextView;

public class MyReplyDetailActivity_ViewBinding implements Unbinder {
  private MyReplyDetailActivity target;

  private View view7f0b005b;

  @UiThread
  public MyReplyDetailActivity_ViewBinding(MyReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReplyDetailActivity_ViewBinding(final MyReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", ConfirmTextView.class);
    view7f0b005b = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMyConsult = Utils.findRequiredViewAsType(source, R.id.et_my_reply, "field 'etMyConsult'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.etMyConsult = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    view7f0b005b.setOnClickListener(null);
    view7f0b005b = null;
  }
}
