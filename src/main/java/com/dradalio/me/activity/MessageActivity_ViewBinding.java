/*
 * Binds the recycler view, loading layout and refresh layout of MessageActivity by id and clears
 * them on unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * fails with the quoted field description if the view is missing or has another type. unbind may
 * run only once; a second call throws IllegalStateException.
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

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", BaseRecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;
        target.mLoadLayout = null;
        target.mRefreshLayout = null;
    }
}
