/*
 * Base fragment that connects a SmartRefreshLayout, a LoadingLayout and a diffing adapter to a
 * presenter that pages data. initEvent finds the views, lets the subclass build its adapter, then
 * sends pull-to-refresh, pull-to-load and retry taps to the presenter's refresh or loadMore. The
 * presenter reports back through the view callbacks below. A refresh replaces the adapter's list,
 * while a load more appends the new page to a copy of the current rows; both pass through
 * dealList. The footer's no-more-data flag is set when a load more returns nothing and is cleared
 * again when a refresh finishes.
 */
package com.belmeria.core.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.footer.ClassicsFooter;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类RV刷新加载更多
 */
public abstract class BaseRefreshLoadMoreFragment<T extends BaseRefreshLoadmorePresenter, D>
        extends BaseMvpFragment<T> implements BaseRefreshLoadmoreView<RowsPageBean<D>> {
    /**
     * 刷新RV的控件
     */
    protected BaseRecyclerView mRcv;
    /**
     * 刷新的layout
     */
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * 加载布局
     */
    protected LoadingLayout mLoadLayout;
    /**
     * 刷新列表的适配器
     */
    protected BaseDifferAdapter<D> mAdapter;
    /**
     * Built in initRefreshUI; its no-more-data state is the only end-of-list signal this class
     * gives.
     */
    protected ClassicsFooter mFooter;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Must run first: the subclass hook and the listener setup below both use the views that
        // initRefreshUI assigns, and they would be null without it.
        initRefreshUI();
        initRecyclerViewAndAdapter();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
        //设置重试接口
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.refresh();
    }

    /**
     * 子类需要在这个方法里面完成recyclerView的更新,
     * adapter的初始化需要这个时候去初始化的
     */
    protected abstract void initRecyclerViewAndAdapter();

    @Override
    protected void fragmentShowAgain(boolean firstLoad) {
        super.fragmentShowAgain(firstLoad);
        if (firstLoad) {
            // firstLoad takes the layout's own refresh path; later shows ask the presenter
            // directly.
            mRefreshLayout.autoRefresh();
        } else {
            mPresenter.refresh();
        }
    }

    @Override
    public void refreshSuccess(RowsPageBean<D> bean) {
        dealList(bean.getList());
    }

    /**
     * Single point where rows reach the adapter, for both refresh and load more, so a subclass can
     * override it to reshape or filter data.
     */
    protected void dealList(List<D> data) {
        mAdapter.submitList(data);
    }

    @Override
    public void refreshNoData(String emptyText) {
        if (mLoadLayout != null) {
            // Clears the old rows so they are not left behind the empty view.
            mAdapter.submitList(new ArrayList<>());
            mLoadLayout.setEmptyText(emptyText);
            mLoadLayout.showEmpty();
        }
    }

    @Override
    public void refreshFailed(String errorContent) {
        if (mLoadLayout != null) {
            mLoadLayout.setErrorText(errorContent);
            mLoadLayout.showError();
        }
    }

    @Override
    public void loadMoreSuccess(RowsPageBean<D> bean) {
        // A new list is built so the list the adapter already holds is not mutated; for example,
        // 20 shown rows plus a 10-row page submits a 30-row list.
        List<D> data = new ArrayList<>(mAdapter.getList());
        data.addAll(bean.getList());
        dealList(data);
    }

    @Override
    public void loadMoreNoData(String noDataText) {
        // Only the flag is set here; the load-more animation is ended by dismissLoading.
        mFooter.setNoMoreData(true);
    }

    @Override
    public void loadMoreFailed(String errorContent) {
        // The flag is cleared and the load more is finished as failed, so the user can pull the
        // footer again to retry.
        mFooter.setNoMoreData(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showLoading(int which) {
        // 273: 刷新加载
        if (which == 273
                && CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int which) {
        switch (which) {
            // 刷新加载
            case 273:
                // A refresh brings back the first page, so loading more must be allowed again.
                mFooter.setNoMoreData(false);
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();
                break;
            // 加载更多
            case 289:
                mRefreshLayout.finishLoadMore(0);
                break;
        }
    }

    @Override
    public void toastTip(String message) {
        toast(message);
    }

    protected void initRefreshUI() {
        mRcv = mRootView.findViewById(R.id.rcv);
        mLoadLayout = mRootView.findViewById(R.id.loadLayout);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // With bounce and overscroll drag off, the layout moves only for a real refresh or
        // load-more pull.
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mFooter = new ClassicsFooter(mActivity);
        mFooter.setAccentColorId(R.color._333333);
        mRefreshLayout.setRefreshFooter(mFooter);
        //关闭自动加载
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
}
