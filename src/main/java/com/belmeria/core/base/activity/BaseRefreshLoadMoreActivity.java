/*
 * Shows a paged list with pull-to-refresh and a load-more footer. initRefreshUI binds the views
 * and installs the footer, the subclass creates and attaches the adapter, and then pull, load-more
 * and retry are sent to presenter.refresh or presenter.loadMore. A refresh result replaces the
 * adapter list. A load-more result is appended to a copy of the current list and submitted. The
 * who codes 273 (refresh) and 289 (load more) tell the loading callbacks which gesture they belong
 * to.
 */
package com.belmeria.core.base.activity;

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
 * 下拉刷新上拉加载更多  基类
 * <p>
 * todo T<[D]:泛型,实体
 */
public abstract class BaseRefreshLoadMoreActivity<T extends BaseRefreshLoadmorePresenter, D> extends BaseMvpActivity<T> implements BaseRefreshLoadmoreView<RowsPageBean<D>> {

    protected BaseRecyclerView mRcv;

    protected LoadingLayout mLoadLayout;
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Built in code in initRefreshUI; its no-more-data flag marks the end of the pages.
     */
    protected ClassicsFooter mFooter;

    protected BaseDifferAdapter<D> mAdapter;


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Views are bound first so that initRecyclerViewAndAdapter can use mRcv.
        initRefreshUI();

        initRecyclerViewAndAdapter();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.refresh();
            }
        });

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });

    }

    /**
     * 初始化recycleview adapter
     * 1.{@link #mAdapter} create impl
     * 2.{@link #mRcv#.setAdapter}  impl
     * 3.{@link #mAdapter#.setOnItemClickListener}  impl
     */
    protected abstract void initRecyclerViewAndAdapter();

    @Override
    protected void loadData() {
        mPresenter.refresh();

    }

    @Override
    public void refreshSuccess(RowsPageBean<D> bean) {
        // A refresh page replaces everything currently shown.
        dealList(bean.getList());
    }

    /**
     * 处理数据源(添加或全部刷新)
     *
     * @param list
     */
    protected void dealList(List<D> list) {
        // Both refresh and load-more results go through here, so an override affects both.
        mAdapter.submitList(list);
    }

    @Override
    public void refreshNoData(String message) {
        if (mLoadLayout != null) {
            // Submits an empty list so that old rows are removed when the empty view shows.
            List<D> ds = new ArrayList<>();
            mAdapter.submitList(ds);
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
        // Builds a new list instead of adding to the adapter's own one. For example, 20 shown rows
        // plus a 10-row page submit a list of 30.
        List<D> list = new ArrayList<>(mAdapter.getList());
        list.addAll(bean.getList());
        dealList(list);
    }

    @Override
    public void loadMoreNoData(String message) {
        // Marks the footer as out of data; load-more is ended in dismissLoading with code 289.
        mFooter.setNoMoreData(true);
    }

    @Override
    public void loadMoreFailed(String message) {
        // Clears the no-more flag so the user can retry, and ends load-more as unsuccessful.
        mFooter.setNoMoreData(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showLoading(int who) {
        // 273: refresh
        if (who == 273 && CommonUtils.isListEmpty(mAdapter.getList())) {
            // The overlay shows only for a refresh while the list is empty; load-more relies on
            // the footer alone.
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int who) {
        switch (who) {
            // refresh
            case 273:
                // A finished refresh resets the no-more flag so paging can start again, ends the
                // header with no delay, and reveals the content.
                mFooter.setNoMoreData(false);
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();
                break;
            // load more
            case 289:
                // Ends the footer animation with no delay; the footer state comes from the
                // success, no-data or failed callbacks.
                mRefreshLayout.finishLoadMore(0);
                break;
        }

    }

    @Override
    public void toastTip(String msg) {
        toast(msg);
    }

    /**
     * 可以重写此方法，为了修改RefreshLayout的setEnableAutoLoadMore属性
     */
    protected void initRefreshUI() {
        mRcv = findViewById(R.id.rcv);

        mLoadLayout = findViewById(R.id.loadLayout);

        mRefreshLayout = findViewById(R.id.refreshLayout);

        // The footer uses the R.color._333333 accent.
        mFooter = new ClassicsFooter(mActivity);
        mFooter.setAccentColorId(R.color._333333);
        mRefreshLayout.setRefreshFooter(mFooter);
        // Auto load-more is off, so the footer loads only when the user pulls it up.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
}
