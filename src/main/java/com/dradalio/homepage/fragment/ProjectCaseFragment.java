/*
 * Lists project cases in a pull-to-refresh list and opens a tapped case's url in an HTML activity
 * with its name as title. loadData does not use the presenter: it parses the JSON string passed in
 * the "item" argument into ProjectCaseBean and shows its case list. Pull-to-refresh, the retry
 * button and the fragment being shown again all re-run loadData, so each re-parses the same
 * argument. The ProjectCaseView callbacks put presenter results into the same adapter or switch
 * the loading layout to its empty or error state.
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
import com.dradalio.homepage.adapter.ProjectCaseViewItem;
import com.dradalio.homepage.bean.CaseListEntity;
import com.dradalio.homepage.bean.ProjectCaseBean;
import com.dradalio.homepage.mvp.presenter.ProjectCasePresenter;
import com.dradalio.homepage.mvp.view.ProjectCaseView;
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
import com.belmeria.core.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目案例
 */
@Route(path = "/homepage/ProjectCaseFragment")
public class ProjectCaseFragment extends BaseMvpFragment<ProjectCasePresenter> implements ProjectCaseView {

    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.mRcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.mLoadLayout)
    LoadingLayout mLoadLayout;
    private ProjectCaseViewItem projectCaseViewItem;
    /**
     * Created in initEvent; loadData and the view callbacks use it, so they depend on initEvent
     * having run first.
     */
    private BaseAdapter<CaseListEntity> mAdapter;

    @Override
    protected ProjectCasePresenter getPresenter() {
        // Supplies the presenter that reports results through the ProjectCaseView methods below.
        return new ProjectCasePresenter(this);
    }

    @Override
    protected void loadData() {
        // The case list comes from this argument rather than from the network, so a refresh shows
        // the same items again; a missing argument or malformed JSON fails here.
        String json = getArguments().getString("item");
        System.out.println(json);
        List<CaseListEntity> items = GsonUtils.getGson(true).fromJson(json, ProjectCaseBean.class).getCaseList();
        mAdapter.submitList(items);
        // The click listener is set again on each load; it reads the tapped row from the adapter,
        // so it always matches the list just submitted.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mAdapter.getData(position).getName());
                bundle.putString("url", mAdapter.getData(position).getUrl());
                ARouterUtils.startWithActivity(mActivity, "/app/HtmlActivity", bundle);
            }
        });
        mRcv.scrollToPosition(0);
        // Stops the refresh spinner and switches the loading layout to its content view, because
        // loading here finishes at once.
        dismissLoading(0);
    }

    @Override
    protected void fragmentShowAgain(boolean hidden) {
        super.fragmentShowAgain(hidden);
        // Reloads from the argument every time the fragment is shown again, after the base class
        // has handled the event.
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
        projectCaseViewItem = new ProjectCaseViewItem();
        // The adapter starts with an empty list; loadData or refreshSuccess fills it later through
        // submitList.
        mAdapter = new BaseAdapter<>(mActivity, new ArrayList<CaseListEntity>(), projectCaseViewItem);
        mRcv.setAdapter(mAdapter);
    }

    @Override
    public void refreshSuccess(List<CaseListEntity> items) {
        // Handles presenter results the same way loadData does, but leaves the spinner and loading
        // layout alone, since dismissLoading does that.
        mAdapter.submitList(items);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mAdapter.getData(position).getName());
                bundle.putString("url", mAdapter.getData(position).getUrl());
                ARouterUtils.startWithActivity(mActivity, "/app/HtmlActivity", bundle);
            }
        });
        mRcv.scrollToPosition(0);
    }

    @Override
    public void refreshNoData(String noDataHint) {
        // The hint text is set after the empty state is shown, so it appears in that empty view.
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(noDataHint);
    }

    @Override
    public void refreshFailed(String errorMsg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(errorMsg);
    }

    @Override
    public void showLoading(int from) {
        // The full-page loading view appears only while the list is empty, so a refresh over
        // existing cases keeps them visible.
        if (CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int from) {
        // A delay of 0 ends the refresh animation at once before the content view is shown.
        mRefreshLayout.finishRefresh(0);
        mLoadLayout.showContent();
    }
}
