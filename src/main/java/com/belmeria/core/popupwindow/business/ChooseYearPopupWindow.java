/*
 * Shows a full-width popup with a horizontal list of years, scrolls it to a position chosen by the
 * presenter, and returns the tapped year to the caller. getPresenter binds a ChooseTimePresenter
 * to this window, and loadData passes it currentYear. The view callbacks either fill the adapter
 * or switch the loading layout between its loading, content, empty and error states. A tap sends
 * the item to mCallBack and closes the window.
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
import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.mvp.presenter.ChooseTimePresenter;
import com.belmeria.core.mvp.view.ChooseTimeView;
import com.belmeria.core.popupwindow.BaseMvpPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年份
 */
public class ChooseYearPopupWindow extends BaseMvpPopupWindow<ChooseYearBean, ChooseTimePresenter> implements ChooseTimeView {

    private LoadingLayout mLoadingLayout;
    private BaseRecyclerView mRcv;
    private BaseAdapter<ChooseYearBean> mAdapter;

    /**
     * The year handed to the presenter in loadData; it stays 0 unless setCurrentYear is called
     * before the data is loaded.
     */
    private int currentYear;

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public ChooseYearPopupWindow(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingLayout = getContentView().findViewById(R.id.loadLayout);
        mRcv = getContentView().findViewById(R.id.rcv);
        // Horizontal, unlike the consultation group picker, so the years scroll sideways as chips.
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new BaseAdapter<>(mActivity, new ArrayList<>(), new ChooseTimeViewItem());
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChooseYearBean data = mAdapter.getData(position);
                if (null != mCallBack) {
                    mCallBack.onSure(data);
                }
                // Closes even when no callback is set.
                dismiss();
            }
        });
    }

    @Override
    protected ChooseTimePresenter getPresenter() {
        return new ChooseTimePresenter(this);
    }

    @Override
    protected void loadData() {
        // Reads currentYear at call time, so a value set afterwards only takes effect on a later
        // load.
        mPresenter.getTimeList(currentYear);
    }

    @Override
    protected int createView() {
        return R.layout.layout_choosetime;
    }


    @Override
    public void refreshSuccess(List<ChooseYearBean> list, int position) {
        mAdapter.submitList(list);
        // Scrolls to the position the presenter supplies, so the list opens at that entry instead
        // of the first one.
        mRcv.scrollToPosition(position);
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
