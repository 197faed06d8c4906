/*
 * Wires the user-info screen's views into the activity's fields and sends clicks on six rows to
 * the activity's single onViewClicked handler, then undoes all of it. The constructor looks up
 * each view by id under a root view, casts it to the field's type, stores it in the target, and
 * keeps each clickable view in its own field so unbind can detach its listener later. unbind may
 * run only once, because a second call throws.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.imageview.CircleImageView;
import com.belmeria.core.view.ConfirmTextView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * This and the five view fields below are kept only so unbind can remove their click listeners.
   */
  private View photoheaderView;

  private View fullnameView;

  private View emailView;

  private View areaView;

  private View confirmView;

  private View exitView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
    // views are found only if the layout has already been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mTvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'mTvFullname'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // Each clickable view is looked up once, then both cast into its field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_photoheader, "field 'mLlPhotoheader' and method 'onViewClicked'");
    target.mLlPhotoheader = Utils.castView(view, R.id.ll_photoheader, "field 'mLlPhotoheader'", LinearLayout.class);
    photoheaderView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share this one handler, which has to tell them apart by the clicked view
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fullname, "field 'mLlFullname' and method 'onViewClicked'");
    target.mLlFullname = Utils.castView(view, R.id.ll_fullname, "field 'mLlFullname'", LinearLayout.class);
    fullnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onViewClicked'");
    target.mLlEmail = Utils.castView(view, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'mLlArea' and method 'onViewClicked'");
    target.mLlArea = Utils.castView(view, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    // The confirm view must be a ConfirmTextView, or castView throws.
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set by the constructor and detaches the listeners, in that order.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target null and fails here rather than touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the bindings as gone.
    this.target = null;

    target.mIvHeader = null;
    target.mTvFullname = null;
    target.mTvEmail = null;
    target.mTvArea = null;
    target.mLlPhotoheader = null;
    target.mLlFullname = null;
    target.mLlEmail = null;
    target.mLlArea = null;
    target.mConfirm = null;
    target.mTvExit = null;

    // Removing the listener drops the anonymous listener, which captures the target activity, so
    // the view no longer keeps the activity reachable.
    photoheaderView.setOnClickListener(null);
    photoheaderView = null;
    fullnameView.setOnClickListener(null);
    fullnameView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
