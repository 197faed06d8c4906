/*
 * Shows a pull-to-refresh list of ActivitieBean items fetched by ActivitiePresenter for the
 * holdType given in the fragment's arguments. The fragment being shown again, a pull-down and the
 * retry button each run loadData, which rereads holdType and asks the presenter for the list. The
 * presenter answers through the ActivitieView callbacks, which switch between the list, an empty
 * hint, an error hint and the loading states. Tapping a row opens the detail route with the tapped
 * bean packed into a Bundle.
 */
package com.dradalio.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
import com.dradalio.homepage.adapter.ActivitieViewItem;
import com.dradalio.homepage.bean.ActivitieBean;
import com.dradalio.homepage.mvp.presenter.ActivitiePresenter;
import com.dradalio.homepage.mvp.view.ActivitieView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
@Route(path = "/homepage/ActivitieFragment")
public class ActivitieFragment extends BaseMvpFragment<ActivitiePresenter> implements ActivitieView {
    @BindView(R2.id.mRcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.mLoadLayout)
    LoadingLayout mLoadLayout;
    /**
     * Fallback used when no holdType argument is present; loadData overwrites it on every call.
     */
    private String holdType = "jq";
    private BaseAdapter<ActivitieBean> mAdapter;
    private ActivitieViewItem mActivitieViewItem;
    @Override
    protected ActivitiePresenter getPresenter() {
        return new ActivitiePresenter(this);
    }

    @Override
    protected void loadData() {

        /*开始加载数据*/
        holdType = getArguments().getString("holdType", "jq");
        // The arguments are read on every load, so the fragment must be created with an arguments
        // Bundle; without one getArguments() returns null and the read above throws
        // NullPointerException.
        mPresenter.getActivitieList(holdType);
    }

    @Override
    protected void fragmentShowAgain(boolean setUserVisibleHint) {
        super.fragmentShowAgain(setUserVisibleHint);
        // Reloads each time the fragment is shown again, so returning to it replaces the list with
        // fresh presenter data.
        loadData();
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_activitie_layout;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivitieViewItem = new ActivitieViewItem();
        // Starts with an empty list so the first showLoading finds it empty and shows the
        // full-screen loading state.
        mAdapter = new BaseAdapter<>(mActivity, new ArrayList<>(), mActivitieViewItem);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /**获取选中的数据实体类*/
                ActivitieBean activitieBean = mAdapter.getData(position);
                /**带着数据跳转到活动详情页面*/
                Bundle bundle = new Bundle();
                bundle.putParcelable("ActivitieBean",activitieBean);
                ARouterUtils.startWithActivity(mActivity,"/homepage/ActivitieDetailActivity",bundle);
            }
        });
    }

    /**
     * 加载数据
     * @param data
     */
    @Override
    public void refreshSuccess(List<ActivitieBean> data) {
        mAdapter.submitList(data);
        // Scrolls back to the first row so a refresh does not leave the view at an old offset in
        // the replaced list.
        mRcv.scrollToPosition(0);
    }

    @Override
    public void refreshNoData(String hint) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(hint);
    }

    @Override
    public void refreshFailed(String hint) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(hint);
    }

    @Override
    public void showLoading(int requestCode) {
        // The full-screen loader appears only while no rows exist; on a pull-down with data
        // already shown, the rows stay visible and only the refresh header animates.
        if (CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int requestCode) {
        // Ends the pull-down animation with zero delay and switches the loading layout back to
        // content, whatever the request code.
        mRefreshLayout.finishRefresh(0);
        mLoadLayout.showContent();
    }
}
