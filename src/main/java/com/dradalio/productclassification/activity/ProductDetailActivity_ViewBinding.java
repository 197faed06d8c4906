/*
 * Connects the product detail activity's list, loading and refresh layouts, loading image and
 * bottom-bar views to its fields. Taps on seven views all go to the single onViewClicked(View)
 * handler, which receives the tapped view to tell them apart. Each listener is debouncing, and
 * each clicked view is kept in its own field so unbind can detach it. Four of those views (share,
 * more, consult and add) have no activity field and are looked up only for their listeners. unbind
 * nulls the nine fields and the seven listeners, and a second call throws.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.util.LoadingImageView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;
    /**
     * Views that have click listeners, held only so unbind can detach them.
     */
    private View ivCallphoneView;
    private View tvDownloadView;
    private View tvPeidanNumView;
    private View ivShareView;
    private View ivMoreView;
    private View ivConsultView;
    private View tvAddView;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as the root, so every id below must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, so the
        // layout must contain all of these views.
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingCollectIv = Utils.findRequiredViewAsType(source, R.id.loadingCollectIv, "field 'mLoadingCollectIv'", LoadingImageView.class);
        // The view is looked up once, then cast for the field, and the uncast reference gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone' and method 'onViewClicked'");
        target.mIvCallphone = Utils.castView(view, R.id.iv_callphone, "field 'mIvCallphone'", ImageView.class);
        ivCallphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvGotoLogin = Utils.findRequiredViewAsType(source, R.id.tv_goto_login, "field 'mTvGotoLogin'", TextView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id tv_peidan_num fills the field tvMatchOrderListNum. The id decides which view is
        // used, not the field name.
        view = Utils.findRequiredView(source, R.id.tv_peidan_num, "field 'tvMatchOrderListNum' and method 'onViewClicked'");
        target.tvMatchOrderListNum = Utils.castView(view, R.id.tv_peidan_num, "field 'tvMatchOrderListNum'", TextView.class);
        tvPeidanNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here on, views are bound only for their listener, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_consult, "method 'onViewClicked'");
        ivConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;
        target.mLoadLayout = null;
        target.mRefreshLayout = null;
        target.mLoadingCollectIv = null;
        target.mIvCallphone = null;
        target.mTvGotoLogin = null;
        target.clBottom = null;
        target.tvDownload = null;
        target.tvMatchOrderListNum = null;

        // Each debouncing listener captures the activity, so removing it keeps the views from
        // holding the activity after unbind.
        ivCallphoneView.setOnClickListener(null);
        ivCallphoneView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvPeidanNumView.setOnClickListener(null);
        tvPeidanNumView = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivConsultView.setOnClickListener(null);
        ivConsultView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
