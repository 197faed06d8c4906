/*
 * Provides pull-to-refresh and scroll-triggered load-more over a vlayout DelegateAdapter. That
 * adapter joins a logic adapter made by the subclass with a LoadMoreVAdapter footer placed below
 * it. A refresh waits for the value emitted by RxUtils.justWithDelay and is dropped if the
 * recycler is in the middle of a load-more. A load-more is dropped while a refresh is running, and
 * the recycler's load-more flag is reset later. The DelegateAdapter is created on the first
 * successful refresh; later refreshes resubmit the logic list, and load-more appends to it. Footer
 * states are strings passed to setLoadMoreType.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.base.adapter.vlayout.LoadMoreVAdapter;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.log.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 上拉加载更多  基类  有不规则布局
 */
public abstract class BaseRefreshLoadMoreActivity2<T extends BaseRefreshLoadmorePresenter, D> extends BaseMvpActivity<T> implements BaseRefreshLoadmoreView<RowsPageBean<D>> {

    /**
     * Shared by the recycler and the DelegateAdapter built in refreshSuccess.
     */
    protected VirtualLayoutManager mVirtualLayoutManager;
    protected RecyclerView.RecycledViewPool mViewPool;

    /**
     * Stays null until the first successful refresh; refreshSuccess uses that null to decide
     * whether to build the adapter chain.
     */
    public DelegateAdapter mAdapter;

    /**
     * 逻辑类adapter  由子类实例化adapter
     */
    protected BaseChildDifferDelegateAdapter<D> mLogicAdapter;

    /**
     * 上拉loadmore
     */
    protected LoadMoreVAdapter mLoadMoreAdapter;


    protected BaseRecyclerView mRcv;

    protected LoadingLayout mLoadLayout;
    protected SmartRefreshLayout mRefreshLayout;


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        initRefreshUI();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        // BaseRecyclerView calls this when the user scrolls near the end.
        mRcv.setLoadmoreListener(new BaseRecyclerView.LoadmoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }


    protected void loadMore() {
        // During a refresh the presenter is not called. Message 100, which is RESET_RCV_LOADING,
        // clears the recycler's load-more flag after 500 ms so that a later scroll can trigger
        // again.
        if (mRefreshLayout.isRefreshing()) {
            LogUtils.e(TAG, "刷新中，稍后");
            mHandler.sendEmptyMessageDelayed(100, 500);
        } else {
            mPresenter.loadMore();
        }
    }


    protected static final int RESET_RCV_LOADING = 100;
    /**
     * Created on the thread that builds the activity and handles only RESET_RCV_LOADING; the mRcv
     * null check covers a message that arrives before the views are bound.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RESET_RCV_LOADING:
                    if (mRcv != null)
                        mRcv.setLoadMoreing(false);
                    break;

            }
        }
    };

    /**
     * Holds the pending refresh so that a newer refresh call or onDestroy can cancel it.
     */
    private Disposable refreshDisposable;

    private void dispose() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    protected void refresh() {
        // Cancels any refresh still waiting, so quick repeated calls lead to a single
        // presenter.refresh.
        dispose();
        RxUtils.justWithDelay(1, 100L).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                refreshDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                // If a load-more is running, the pull header is closed at once and the presenter
                // is not called.
                if (mRcv.isLoadMoreing()) {
                    mRefreshLayout.finishRefresh(0);
                    LogUtils.e(TAG, "加载中，稍后");
                } else {
                    mPresenter.refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending refresh so presenter.refresh is not called after destruction.
        dispose();
    }

    @Override
    protected void loadData() {
        refresh();

    }

    @Override
    public void refreshSuccess(RowsPageBean<D> bean) {
        // On the first result, the DelegateAdapter is built with the logic adapter first and the
        // footer second, so the footer sits below the rows.
        if (mAdapter == null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);

            mLogicAdapter = createLogiAdapter(bean.getList());

            mAdapter.addAdapter(mLogicAdapter);
            mAdapter.addAdapter(mLoadMoreAdapter);

            mRcv.setAdapter(mAdapter);
        } else {
            // Later refreshes replace the whole logic list.
            mLogicAdapter.submitList(bean.getList());
        }
    }

    /**
     * 初始化Adapter 由子类决定
     *
     * @return
     */
    protected abstract BaseChildDifferDelegateAdapter<D> createLogiAdapter(List<D> list);

    @Override
    public void refreshNoData(String message) {
        if (mLoadLayout != null) {
            mLoadLayout.setEmptyText(message);
            mLoadLayout.showEmpty();
        }
    }

    @Override
    public void refreshFailed(String message) {
        if (mLoadLayout != null) {
            mLoadLayout.setErrorText(message);
            mLoadLayout.showError();
        }
    }

    @Override
    public void loadMoreSuccess(RowsPageBean<D> bean) {

        // Hides the footer message, then appends the new page to the rows already shown.
        mLoadMoreAdapter.setLoadMoreType("hide_message");
        mLogicAdapter.addList(bean.getList());
    }

    @Override
    public void loadMoreNoData(String message) {
        mLoadMoreAdapter.setLoadMoreType("no_data");
    }

    @Override
    public void loadMoreFailed(String message) {
        mLoadMoreAdapter.setLoadMoreType("load_error");
    }

    @Override
    public void showLoading(int who) {
        switch (who) {
            // refresh
            case 273:
                // Code 273 shows the overlay only when no rows exist yet; code 289 shows the
                // footer's loading state instead.
                if (mLogicAdapter == null || CommonUtils.isListEmpty(mLogicAdapter.getList())) {
                    mLoadLayout.showLoading();
                }
                break;
            // load more
            case 289:
                mLoadMoreAdapter.setLoadMoreType("load_ing");
                break;
        }
    }

    @Override
    public void dismissLoading(int who) {
        switch (who) {
            // refresh
            case 273:
                // After a refresh the footer returns to its loading look, the header closes with
                // no delay, the content shows, and the recycler's load-more flag is cleared.
                mLoadMoreAdapter.setLoadMoreType("load_ing");
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();

                mHandler.sendEmptyMessage(RESET_RCV_LOADING);

                break;
            // load more
            case 289:
                // After a load-more only the recycler flag is cleared; the footer state was
                // already set by the load-more result callback.
                mHandler.sendEmptyMessage(RESET_RCV_LOADING);
                break;
        }

    }

    protected void initRefreshUI() {
        mRcv = findViewById(R.id.rcv);
        mLoadLayout = findViewById(R.id.loadLayout);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);

        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0.
        mViewPool.setMaxRecycledViews(0, 10);

        mRcv.setLayoutManager(mVirtualLayoutManager);
        mRcv.setRecycledViewPool(mViewPool);


        mLoadMoreAdapter = new LoadMoreVAdapter(mActivity);
    }

}
