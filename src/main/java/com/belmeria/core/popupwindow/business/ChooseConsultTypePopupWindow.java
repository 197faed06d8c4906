/*
 * Shows a full-width popup that lists consultation groups vertically and hands the tapped group
 * back to the caller. getPresenter binds a ChooseConsultTypePresenter to this window as its view,
 * and loadData asks that presenter for the group list. The view callbacks below either fill the
 * adapter or switch the loading layout between its loading, content, empty and error states. A tap
 * passes the chosen item to mCallBack and closes the window.
 */
package com.belmeria.core.popupwindow.business;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.bean.ConsultTypeBean;
import com.belmeria.core.mvp.presenter.ChooseConsultTypePresenter;
import com.belmeria.core.mvp.view.ChooseConsultTypeView;
import com.belmeria.core.popupwindow.BaseMvpPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择咨询分组
 */
public class ChooseConsultTypePopupWindow extends BaseMvpPopupWindow<ConsultTypeBean, ChooseConsultTypePresenter> implements ChooseConsultTypeView {

    private LoadingLayout mLoadingLayout;
    private BaseRecyclerView mRcv;
    private BaseAdapter<ConsultTypeBean> mAdapter;

    public ChooseConsultTypePopupWindow(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Full width, so the list spans the screen; only the width is set here.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingLayout = getContentView().findViewById(R.id.loadLayout);
        mRcv = getContentView().findViewById(R.id.rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The adapter starts empty, and rows appear only once refreshSuccess submits a list.
        mAdapter = new BaseAdapter<>(mActivity, new ArrayList<>(), new ChooseConsultTypeViewItem());
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ConsultTypeBean data = mAdapter.getData(position);
                if (null != mCallBack) {
                    mCallBack.onSure(data);
                }
                // Dismisses even when no callback is set, so a tap always closes the popup.
                dismiss();
            }
        });
    }

    @Override
    protected ChooseConsultTypePresenter getPresenter() {
        return new ChooseConsultTypePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.findConsulationGrpList();
    }

    @Override
    protected int createView() {
        // Reuses the year picker's layout, which must contain views with ids loadLayout and rcv
        // for initView to find them.
        return R.layout.layout_choosetime;
    }


    @Override
    public void refreshSuccess(List<ConsultTypeBean> list) {
        // Only replaces the rows; switching the loading layout back to content is left to
        // dismissLoading.
        mAdapter.submitList(list);
    }

    @Override
    public void refreshNoData(String msg) {
        mLoadingLayout.showEmpty();
        mLoadingLayout.setEmptyText(msg);
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadingLayout.showError();
        mLoadingLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int who) {
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissLoading(int who) {
        mLoadingLayout.showContent();
    }

}
