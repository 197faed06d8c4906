/*
 * Base fragment that builds the list with VLayout: a DelegateAdapter holds the subclass's logic
 * adapter followed by a LoadMoreVAdapter footer. Load more is started by the BaseRecyclerView's
 * own listener, not by the refresh layout, and the footer's state is set through setLoadMoreType
 * strings. Refresh and load more are kept apart. A refresh waits for a delayed Rx emission and is
 * dropped if the list is already loading more. A load more that starts during a refresh is
 * dropped, and the recycler's loading flag is reset later through the handler. The adapter chain
 * is built on the first successful refresh, and later refreshes only resubmit the list.
 */
package com.belmeria.core.base.fragment;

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
 * VLayout实现，基类RV刷新加载更多
 */
public abstract class BaseRefreshLoadMoreFragment2<T extends BaseRefreshLoadmorePresenter, D> extends
        BaseMvpFragment<T> implements BaseRefreshLoadmoreView<RowsPageBean<D>> {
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
     * 布局嵌套处理
     */
    protected VirtualLayoutManager mVirtualLayoutManager;
    /**
     * 复用池
     */
    protected RecyclerView.RecycledViewPool mViewPool;
    /**
     * 适配器
     */
    protected DelegateAdapter mAdapter;
    /**
     * 子适配器，业务适配器
     */
    protected BaseChildDifferDelegateAdapter<D> mLogicAdapter;
    /**
     * 加载更多适配器
     */
    protected LoadMoreVAdapter mLoadMoreAdapter;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        initRefreshUI();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This goes through refresh() rather than the presenter so the overlap check with
                // load more still applies.
                refresh();
            }
        });
        //设置重试接口
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // The recycler view itself decides when to fire onLoadMore and tracks a loading flag,
        // which the handler clears.
        mRcv.setLoadmoreListener(new BaseRecyclerView.LoadmoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * The only message code the handler acts on; it means the recycler's load-more flag should be
     * cleared.
     */
    private static final int RESET_RCV_LOADING = 100;

    /**
     * Created with the fragment, so it is bound to the constructing thread's looper. The mRcv null
     * check covers a message handled before initRefreshUI has run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == RESET_RCV_LOADING && mRcv != null) {
                mRcv.setLoadMoreing(false);
            }
        }
    };

    /**
     * 加载更多
     */
    protected void loadMore() {
        if (mRefreshLayout.isRefreshing()) {
            LogUtils.e(TAG, "刷新中，稍后");
            // The presenter is not called. After 500 ms the flag is cleared so a later scroll can
            // try the load more again.
            mHandler.sendEmptyMessageDelayed(RESET_RCV_LOADING, 500);
        } else {
            mPresenter.loadMore();
        }
    }

    private Disposable refreshDisposable;

    /**
     * Cancels a pending delayed refresh and drops the reference; with nothing pending it does
     * nothing.
     */
    private void dispose() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * 刷新
     */
    protected void refresh() {
        // Any earlier pending refresh is cancelled first, so two quick pulls lead to only one
        // presenter call, made from the second pull's emission.
        dispose();
        RxUtils.justWithDelay(1, 100)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The overlap check runs when the delayed emission arrives, not at the
                        // moment of the pull.
                        if (mRcv.isLoadMoreing()) {
                            //加载中，则结束刷新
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
        // Stops a pending emission from calling the presenter after the fragment is destroyed.
        dispose();
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    public void refreshSuccess(RowsPageBean<D> bean) {
        // A null mAdapter marks that no refresh has succeeded yet. The chain is built here because
        // createLogiAdapter takes the first page as its starting data.
        if (mAdapter == null) {
            //依赖VirtualLayoutManager
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
            //创建逻辑适配器
            mLogicAdapter = createLogiAdapter(bean.getList());
            // Adding order sets the screen order, so the logic rows come before the load-more
            // footer at the end.
            mAdapter.addAdapter(mLogicAdapter);
            //添加加载更多布局
            mAdapter.addAdapter(mLoadMoreAdapter);
            //重新设置
            mRcv.setAdapter(mAdapter);
        } else {
            //重新更新适配器
            mLogicAdapter.submitList(bean.getList());
        }
    }

    protected abstract BaseChildDifferDelegateAdapter<D> createLogiAdapter(List<D> list);

    @Override
    public void refreshNoData(String emptyText) {
        if (mLoadLayout != null) {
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
        // The footer message is hidden before the new page is appended to the logic adapter.
        mLoadMoreAdapter.setLoadMoreType("hide_message");
        mLogicAdapter.addList(bean.getList());
    }

    @Override
    public void loadMoreNoData(String noDataText) {
        // Only the footer shows this state; the refresh layout has no load-more role in this
        // class.
        mLoadMoreAdapter.setLoadMoreType("no_data");
    }

    @Override
    public void loadMoreFailed(String errorContent) {
        mLoadMoreAdapter.setLoadMoreType("load_error");
    }

    @Override
    public void showLoading(int which) {
        switch (which) {
            // 加载更多
            case 289:
                mLoadMoreAdapter.setLoadMoreType("load_ing");
                break;
            // 刷新加载
            case 273:
                if (canShowLoading()) {
                    mLoadLayout.showLoading();
                }
                break;
        }
    }

    /**
     * 是否可以展示Loading
     */
    protected boolean canShowLoading() {
        // A null logic adapter means nothing has been shown yet, so the full-screen loading view
        // is allowed.
        return mLogicAdapter == null || CommonUtils.isListEmpty(mLogicAdapter.getList());
    }

    @Override
    public void dismissLoading(int which) {
        switch (which) {
            // 加载更多
            case 289:
                //这边刚好注意进行防误操作
                mHandler.sendEmptyMessage(RESET_RCV_LOADING);
                break;
            // 刷新加载
            case 273:
                // Resets the footer so a no-data or error state from the old list does not carry
                // over to the new first page.
                mLoadMoreAdapter.setLoadMoreType("load_ing");
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();
                // Also clears a load-more flag left set by a load more that was dropped during
                // this refresh.
                mHandler.sendEmptyMessage(RESET_RCV_LOADING);
                break;
        }
    }

    protected void initRefreshUI() {
        mRcv = mRootView.findViewById(R.id.rcv);
        mLoadLayout = mRootView.findViewById(R.id.loadLayout);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        //依赖VirtualLayoutManager
        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        //初始化RV复用池
        mViewPool = new RecyclerView.RecycledViewPool();
        //设置第这个类别下item 复用的个数
        mViewPool.setMaxRecycledViews(0, 10);
        //设置RV布局管理器 VirtualLayoutManager
        mRcv.setLayoutManager(mVirtualLayoutManager);
        //重新设置RV复用池
        mRcv.setRecycledViewPool(mViewPool);
        //初始化加载更多
        mLoadMoreAdapter = new LoadMoreVAdapter(mActivity);
    }
}
