/*
 * Binds the ten views that CustomerOrderDetailActivity uses, and releases them. Without an
 * explicit root, lookups start at the window's decor view, so the content view must already be set
 * when this is built. Each lookup throws an error naming the field if the id is absent or the view
 * has another type. A layout that used a different view class for tv_name, for example, fails here
 * rather than at first use. unbind nulls every field and clears the target, so a second call
 * throws IllegalStateException. The activity must not touch the bound views after unbind.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class CustomerOrderDetailActivity_ViewBinding implements Unbinder {
  private CustomerOrderDetailActivity target;

  @UiThread
  public CustomerOrderDetailActivity_ViewBinding(CustomerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOrderDetailActivity_ViewBinding(CustomerOrderDetailActivity target, View source) {
    this.target = target;

    target.mTvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'mTvOrdernum'", TextView.class);
    target.mTvOrdercount = Utils.findRequiredViewAsType(source, R.id.tv_ordercount, "field 'mTvOrdercount'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mIvIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'mIvIdentification'", ImageView.class);
    target.mTvContactCustomer = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer, "field 'mTvContactCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mTvOrdernum = null;
    target.mTvOrdercount = null;
    target.mRcv = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvCompany = null;
    target.mIvIdentification = null;
    target.mTvContactCustomer = null;
  }
}
