package com.belmeria.baseui.refreshlayout.listener;

import android.support.annotation.NonNull;

import com.belmeria.baseui.refreshlayout.api.RefreshLayout;

/**
 * Told when the user releases a pull-down past the header height, or when the layout is asked to
 * refresh by code. The header stays open until the layout's finishRefresh is called.
 */
public interface OnRefreshListener {

    /**
     * refreshLayout is the layout that fired, so one listener can serve several layouts.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
