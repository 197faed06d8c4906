package com.dradalio.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.imageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;
    private View view2131427525;
    private View view2131427724;
    private View view2131427785;
    private View view2131427756;
    private View view2131427743;
    private View view2131427811;
    private View view2131427733;
    private View view2131427725;
    private View view2131427732;
    private View view2131427792;
    private View view2131427757;
    private View view2131427759;
    private View view2131427758;


    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
        view2131427525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authen_state, "field 'mTvAuthenState' and method 'onViewClicked'");
        target.mTvAuthenState = Utils.castView(view, R.id.tv_authen_state, "field 'mTvAuthenState'",
                TextView.class);
        view2131427724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_request_authen, "field 'mTvReqAuthen' and method 'onViewClicked'");
        target.mTvReqAuthen = Utils.castView(view, R.id.tv_request_authen, "field 'mTvReqAuthen'",
                TextView.class);
        view2131427785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvUsertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'mTvUsertype'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_customer, "field 'mTvMyCustomer' and method 'onViewClicked'");
        target.mTvMyCustomer = Utils.castView(view, R.id.tv_my_customer, "field 'mTvMyCustomer'",
                TextView.class);
        view2131427756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_order, "field 'mTvCustomerOrder' and method 'onViewClicked'");
        target.mTvCustomerOrder = Utils.castView(view, R.id.tv_customer_order, "field 'mTvCustomerOrder'",
                TextView.class);
        view2131427743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi' and method 'onViewClicked'");
        target.tvXiaoxi = Utils.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
        view2131427811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvXiaoxiCount = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi_count, "field 'tvXiaoxiCount'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
        view2131427733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_browsing_history, "method 'onViewClicked'");
        view2131427725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_articles, "method 'onViewClicked'");
        view2131427732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view2131427792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_download, "method 'onViewClicked'");
        view2131427757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myconsult, "method 'onViewClicked'");
        view2131427759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_matchorder, "method 'onViewClicked'");
        view2131427758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvPhoto = null;
        target.mTvAuthenState = null;
        target.mTvReqAuthen = null;
        target.mTvName = null;
        target.mTvUsertype = null;
        target.mTvMyCustomer = null;
        target.mTvCustomerOrder = null;
        target.tvXiaoxi = null;
        target.tvXiaoxiCount = null;

        this.view2131427525.setOnClickListener(null);
        this.view2131427525 = null;
        this.view2131427724.setOnClickListener(null);
        this.view2131427724 = null;
        this.view2131427785.setOnClickListener(null);
        this.view2131427785 = null;
        this.view2131427756.setOnClickListener(null);
        this.view2131427756 = null;
        this.view2131427743.setOnClickListener(null);
        this.view2131427743 = null;
        this.view2131427811.setOnClickListener(null);
        this.view2131427811 = null;
        this.view2131427733.setOnClickListener(null);
        this.view2131427733 = null;
        this.view2131427725.setOnClickListener(null);
        this.view2131427725 = null;
        this.view2131427732.setOnClickListener(null);
        this.view2131427732 = null;
        this.view2131427792.setOnClickListener(null);
        this.view2131427792 = null;
        this.view2131427757.setOnClickListener(null);
        this.view2131427757 = null;
        this.view2131427759.setOnClickListener(null);
        this.view2131427759 = null;
        this.view2131427758.setOnClickListener(null);
        this.view2131427758 = null;
    }
}
