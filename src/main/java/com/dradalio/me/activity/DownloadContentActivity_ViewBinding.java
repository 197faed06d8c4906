/*
 * Binds the three views of DownloadContentActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType looks up each id and casts it, failing with the quoted field description
 * when the view is absent or has another type. unbind nulls the fields and may run once; a second
 * call throws IllegalStateException.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

public class DownloadContentActivity_ViewBinding implements Unbinder {
    private DownloadContentActivity target;

    @UiThread
    public DownloadContentActivity_ViewBinding(DownloadContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadContentActivity_ViewBinding(DownloadContentActivity target, View source) {
        this.target = target;

        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;
        target.mLoadLayout = null;
        target.mRefreshLayout = null;
    }
}
