/*
 * Binds SettingActivity's views and routes its taps. The constructor looks up each required view
 * in the source view and stores four of them in the activity's fields. It also attaches a
 * debouncing click listener to ten views, and every one of them forwards to the same
 * target.onViewClicked(View), which must tell them apart by the View it receives. The ten view
 * fields keep those listener-bearing views so unbind() can detach them later. unbind() may run
 * only once after construction: it clears the activity fields and listeners and then drops its own
 * references.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each view field below holds one view that got a click listener and is kept only so unbind()
   * can remove that listener; none of them is read anywhere else.
   */
  private View view2131427653;

  private View view2131427470;

  private View view2131427586;

  private View view2131427652;

  private View view2131427650;

  private View view2131427644;

  private View view2131427635;

  private View view2131427655;

  private View view2131427654;

  private View view2131427651;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, which must already hold the content view.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
   * description string, when an id is absent, so a layout missing any of these ids fails here at
   * binding time.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type, then
    // given its listener; castView throws if the found view is not of the stated class.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy_app, "field 'tv_privacy_policy_app' and method 'onViewClicked'");
    target.tv_privacy_policy_app = Utils.castView(view, R.id.tv_privacy_policy_app, "field 'tv_privacy_policy_app'", TextView.class);
    view2131427653 = view;
    // DebouncingOnClickListener instances share one enabled flag, so a second tap on any bound
    // view is ignored until the main thread posts the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearcache, "field 'mLlClearcache' and method 'onViewClicked'");
    target.mLlClearcache = Utils.castView(view, R.id.ll_clearcache, "field 'mLlClearcache'", LinearLayout.class);
    view2131427470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_autodwnload, "field 'mSwitchAutodwnload' and method 'onViewClicked'");
    target.mSwitchAutodwnload = Utils.castView(view, R.id.switch_autodwnload, "field 'mSwitchAutodwnload'", Switch.class);
    view2131427586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get listeners; the activity keeps no field for them, so only
    // these view fields reference them.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "method 'onViewClicked'");
    view2131427652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountsafe, "method 'onViewClicked'");
    view2131427650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloadcontent, "method 'onViewClicked'");
    view2131427644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutapp, "method 'onViewClicked'");
    view2131427635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131427655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_aggrement, "method 'onViewClicked'");
    view2131427654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view2131427651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is cleared first so a repeat call throws, then the activity's fields are
   * nulled, then each listener is removed and each view reference released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCache = null;
    target.tv_privacy_policy_app = null;
    target.mLlClearcache = null;
    target.mSwitchAutodwnload = null;

    // Each anonymous listener holds the activity, so the activity stays reachable from these views
    // until their listeners are set to null.
    view2131427653.setOnClickListener(null);
    view2131427653 = null;
    view2131427470.setOnClickListener(null);
    view2131427470 = null;
    view2131427586.setOnClickListener(null);
    view2131427586 = null;
    view2131427652.setOnClickListener(null);
    view2131427652 = null;
    view2131427650.setOnClickListener(null);
    view2131427650 = null;
    view2131427644.setOnClickListener(null);
    view2131427644 = null;
    view2131427635.setOnClickListener(null);
    view2131427635 = null;
    view2131427655.setOnClickListener(null);
    view2131427655 = null;
    view2131427654.setOnClickListener(null);
    view2131427654 = null;
    view2131427651.setOnClickListener(null);
    view2131427651 = null;
  }
}
