/*
 * Binds MyCustomerActivity's three view fields to the views with matching ids, and clears them on
 * unbind. The one-argument constructor looks the views up in the activity window's decor view.
 * unbind works only once per binding.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mEtSearch = null;
    target.mViewpager = null;
  }
}
