/*
 * Shows a single pull-to-refresh list. initEvent binds the views, runs the subclass's
 * initRefreshUi, which must create mAdapter, and then wires retry, pull-down and item clicks.
 * Retry and pull-down both call loadData, which calls presenter.queryList. The presenter reports
 * back through refreshSuccess, refreshNoData, refreshFailed, showLoading and dismissLoading, which
 * move the loading layout between loading, content, empty and error states.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.mvp.base.BaseRefreshListPresenter;
import com.belmeria.core.mvp.base.BaseRefreshListView;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

/**
 * 单一数据源  下拉刷新列表
 * todo T<[D]:泛型,实体
 */
public abstract class BaseRefreshListActivity<T extends BaseRefreshListPresenter, D> extends BaseMvpActivity<T> implements BaseRefreshListView<D> {

    protected BaseRecyclerView mRcv;
    protected LoadingLayout mLoadLayout;
    protected SmartRefreshLayout mRefreshLayout;
    protected BaseDifferAdapter<D> mAdapter;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Views must be bound before initRefreshUi, because subclasses configure them there.
        initVariable();

        initRefreshUi();

        initListener();
    }

    private void initVariable() {
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mLoadLayout = findViewById(R.id.loadLayout);

        mRcv = findViewById(R.id.rcv);

        // Turns off overscroll bounce and drag, so the list only moves through the refresh header.
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void initListener() {
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });


        // mAdapter is dereferenced here, so initRefreshUi must have created it.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the clicked row's entity to the subclass along with the view and
                // position.
                D d = mAdapter.getData(position);
                onAdapterItemClick(v, position, d);
            }
        });
    }

    /**
     * refresh 初始化view
     */
    protected abstract void initRefreshUi();

    /**
     * adapter item点击
     *
     * @param position
     */
    protected abstract void onAdapterItemClick(View v, int position, D t);

    /**
     * 刷新请求
     */
    @Override
    protected void loadData() {
        if (mPresenter != null) {
            mPresenter.queryList();
        }

    }

    @Override
    public void refreshSuccess(List<D> newDatas) {
        if (mAdapter != null) {
            // Replaces the whole list with the new result; the null check covers a result that
            // arrives before an adapter exists.
            mAdapter.submitList(newDatas);
        }
    }

    @Override
    public void refreshNoData(String message) {
        mLoadLayout.setEmptyText(message);
        mLoadLayout.showEmpty();
    }

    @Override
    public void refreshFailed(String message) {
        mLoadLayout.setErrorText(message);
        mLoadLayout.showError();
    }

    @Override
    public void showLoading(int who) {
        // The full-screen loading view appears only when nothing is shown yet. With 10 rows on
        // screen, a refresh shows just the pull header.
        if (mAdapter == null || CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int who) {
        // Ends the pull animation and shows the content for any who value.
        mRefreshLayout.finishRefresh();
        mLoadLayout.showContent();
    }
}
