/*
 * Shows one activity's details in a RecyclerView built from stacked sub-adapters on a
 * VirtualLayoutManager. The bean passed in the intent supplies the id, and loadData asks the
 * presenter for details. Results return through refreshSuccess, refreshNoData or refreshFailed,
 * while showLoading and dismissLoading drive the loading layout and the pull-to-refresh state.
 * Pull-to-refresh and the error retry both call loadData again. The right title icon opens a share
 * dialog.
 */
package com.dradalio.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
import com.dradalio.homepage.adapter.ActivitieDetail.ActivitieBannerAdapter;
import com.dradalio.homepage.adapter.ActivitieDetail.ActivitieContentAdapter;
import com.dradalio.homepage.adapter.ActivitieDetail.ActivitieImageAdapter;
import com.dradalio.homepage.bean.ActivitieBean;
import com.dradalio.homepage.mvp.presenter.ActivitieDetailPresenter;
import com.dradalio.homepage.mvp.view.ActivitieDetailView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.ShareBean;
import com.belmeria.core.dialog.businessDialog.ShareDialog;
import com.belmeria.core.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

@Route(path = "/homepage/ActivitieDetailActivity")
public class ActivitieDetailActivity extends BaseMvpActivity<ActivitieDetailPresenter> implements ActivitieDetailView {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    /**
     * Read from the "ActivitieBean" intent extra in initEvent; loadData dereferences it, so it
     * must be set before loadData runs.
     */
    private ActivitieBean mActivitieBean;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VirtualLayoutManager mVirtualLayoutManager;
    private DelegateAdapter mAdapter;
    private static final String PIC_BROWSER_TAG = "pic_browser";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activitie_detail;
    }

    @Override
    protected ActivitieDetailPresenter getPresenter() {
        return new ActivitieDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Every load, refresh and retry requests the same id taken from the intent bean.
        mPresenter.getActivitieDetail(mActivitieBean.getId());
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.activitie_details));
        mActivitieBean = getIntent().getParcelableExtra("ActivitieBean");
        // The right icon becomes a share icon; tapping it reaches onRightClick.
        mIvRight.setImageResource(R.mipmap.icon_share);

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
        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to ten recycled holders of view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(viewPool);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setOnShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
            @Override
            public void onItemClick(ShareBean shareBean) {
                //分享
                toast(ViewUtils.getString(shareBean.getTxtId()));
            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void refreshSuccess(ActivitieBean activitieBean) {
        // Created on the first success and cleared on later ones, so a refresh rebuilds the
        // sections instead of appending to them.
        if (mAdapter == null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        } else {
            //清除
            mAdapter.clear();
        }
        // The images field is a comma-separated list, e.g. "a.jpg,b.jpg" gives a two-page banner
        // and "a.jpg" a one-item list. An empty or null value adds no banner.
        String codeName = activitieBean.getImages();
        //有图片则添加
        if (!TextUtils.isEmpty(codeName)) {
            List<String> images;
            if (codeName.contains(",")) {
                images = CommonUtils.array2List(codeName.split(","));
            } else {
                images = Collections.singletonList(codeName);
            }
            ActivitieBannerAdapter activitieBannerAdapter = new ActivitieBannerAdapter(mActivity, images);
            mAdapter.addAdapter(activitieBannerAdapter);
        }
        //添加详情数据
        String cityName = activitieBean.getCityName();
        if (!TextUtils.isEmpty(cityName)) {
            // A non-empty city is followed by an ideographic space before the address, so the
            // location reads city, space, address.
            cityName = cityName + "　";
        }
        // The time shows the formatted start and end dates joined by "~".
        ActivitieContentAdapter activitieContentAdapter = new ActivitieContentAdapter(mActivity)
                .setLocation(cityName + activitieBean.getAddress())
                .setTime(CommonUtils.formatDateStr(activitieBean.getStartDate()) + "~" + CommonUtils.formatDateStr(activitieBean.getEndDate()))
                .setTitle(activitieBean.getTitle());
        String details = activitieBean.getDetails();
        // The content section is always added, between the optional banner and the optional detail
        // images, which fixes the section order.
        mAdapter.addAdapter(activitieContentAdapter);
        //添加details图片adapter
        if (!TextUtils.isEmpty(details)) {
            List<String> imageList;
            if (details.contains(",")) {
                imageList = CommonUtils.array2List(details.split(","));
            } else {
                imageList = Collections.singletonList(details);
            }
            // The details field is split the same comma-separated way as images; each tapped image
            // opens a viewer through ImageItemClickListener.
            ActivitieImageAdapter imageAdapter = new ActivitieImageAdapter(mActivity, imageList, mRcv);
            imageAdapter.setItemClickListener(new ImageItemClickListener(this, imageAdapter));
            mAdapter.addAdapter(imageAdapter);
        }
        // Setting the adapter on every success makes the list rebind to the rebuilt sections.
        mRcv.setAdapter(mAdapter);
    }

    @Override
    public void refreshNoData(String message) {
        // The empty view is shown first, then given the message from the presenter.
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(message);
    }

    @Override
    public void refreshFailed(String message) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(message);
    }

    @Override
    public void showLoading(int type) {
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int type) {
        // Ends any running pull-to-refresh and shows content for every type; showLoading also
        // ignores its type.
        mRefreshLayout.finishRefresh();
        mLoadLayout.showContent();
    }
}
