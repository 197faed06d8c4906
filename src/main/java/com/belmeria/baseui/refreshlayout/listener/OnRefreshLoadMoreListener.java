package com.belmeria.baseui.refreshlayout.listener;

import android.support.annotation.NonNull;

import com.belmeria.baseui.refreshlayout.api.RefreshLayout;

/**
 * Refresh listener that also loads more: {@link #onLoadMore} is told when the user releases a
 * pull-up at the end of the content past the footer height. The footer stays open until the
 * layout's finishLoadMore is called.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    /**
     * refreshLayout is the layout whose footer was pulled; finishLoadMore on it closes the footer.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
