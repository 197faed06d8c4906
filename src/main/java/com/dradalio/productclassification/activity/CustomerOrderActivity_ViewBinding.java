/*
 * Binds the three views that CustomerOrderActivity reads from its layout, and releases them. The
 * one-argument constructor searches from the window's decor view. Each lookup throws an error that
 * names the field if the id is missing or the view has another type. unbind clears the fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;

public class CustomerOrderActivity_ViewBinding implements Unbinder {
  private CustomerOrderActivity target;

  @UiThread
  public CustomerOrderActivity_ViewBinding(CustomerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOrderActivity_ViewBinding(CustomerOrderActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets a repeated unbind be detected.
    this.target = null;

    target.mTablayout = null;
    target.mEtSearch = null;
    target.mViewpager = null;
  }
}
