/*
 * Connects CollectArticleActivity's annotated fields to views found under a root view, and wires
 * the tv_choose click to the activity's onClick; unbind reverses both. Each required lookup throws
 * if its id is missing or the view has the wrong type, so binding fails at once rather than
 * leaving a null field.
 */
package com.dradalio.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.info.R;
import com.belmeria.core.view.ConfirmWhiteTextView;

public class CollectArticleActivity_ViewBinding implements Unbinder {
  private CollectArticleActivity target;

  private View tvChooseView;

  @UiThread
  public CollectArticleActivity_ViewBinding(CollectArticleActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectArticleActivity_ViewBinding(final CollectArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", ConfirmWhiteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    tvChooseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvChoosenumber = Utils.findRequiredViewAsType(source, R.id.tv_choosenumber, "field 'tvChoosenumber'", TextView.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectArticleActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the views after unbinding.
    target.mTvDelete = null;
    target.tvChoose = null;
    target.tvChoosenumber = null;
    target.rlChoose = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
