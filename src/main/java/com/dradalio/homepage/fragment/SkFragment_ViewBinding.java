/*
 * Connects SkFragment's annotated fields and click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it into the fragment's field, and makes the
 * two text views call onViewClicked. unbind reverses this only once: it nulls the fields and
 * removes the listeners, and a second call throws.
 */
package com.dradalio.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.homepage.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class SkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SkFragment target;

  /**
   * Kept so unbind can remove the listener from the project-case view; the next field does the
   * same for the journal view.
   */
  private View view2131427777;

  private View view2131427776;

  @UiThread
  public SkFragment_ViewBinding(final SkFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mVpSpecialHornor = Utils.findRequiredViewAsType(source, R.id.vp_special_honor, "field 'mVpSpecialHornor'", ViewPager.class);
    target.mRcvSh = Utils.findRequiredViewAsType(source, R.id.rcv_sh, "field 'mRcvSh'", BaseRecyclerView.class);
    target.mRcvProject = Utils.findRequiredViewAsType(source, R.id.rcv_project, "field 'mRcvProject'", BaseRecyclerView.class);
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mVpVideo'", ViewPager.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    // Both click targets forward to the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_sk_projectcase, "method 'onViewClicked'");
    view2131427777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sk_journal, "method 'onViewClicked'");
    view2131427776 = view;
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
    SkFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mTvIntroduction = null;
    target.mVpSpecialHornor = null;
    target.mRcvSh = null;
    target.mRcvProject = null;
    target.mVpVideo = null;
    target.mLoadLayout = null;

    // Removing the listeners drops their references to the fragment.
    view2131427777.setOnClickListener(null);
    view2131427777 = null;
    view2131427776.setOnClickListener(null);
    view2131427776 = null;
  }
}
