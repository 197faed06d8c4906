/*
 * Shows one system's detail page as a stack of sections in a single RecyclerView, fed by
 * SystemDetailPresenter. initEvent reads the system id from the intent and wires retry and
 * pull-to-refresh to loadData, which asks the presenter for the detail and consultation data. The
 * presenter answers through the SystemDetailView callbacks: refreshSuccess rebuilds every section
 * and the poster data used for sharing, while refreshNoData, refreshFailed and the loading calls
 * drive the LoadingLayout. The share and contact icons both land in onViewClicked, and sharing
 * needs refreshSuccess to have run first.
 */
package com.dradalio.systemdisplay.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.R2;
import com.dradalio.systemdisplay.adapter.v.SystemDetailBannerAdapter;
import com.dradalio.systemdisplay.adapter.v.SystemDetailImgAdapter;
import com.dradalio.systemdisplay.adapter.v.SystemDetailIntroductionAapter;
import com.dradalio.systemdisplay.adapter.v.SystemDetailLabelsAdapter;
import com.dradalio.systemdisplay.adapter.v.SystemDetailTitleAdapter;
import com.dradalio.systemdisplay.adapter.v.SystemSecondContentAdapter;
import com.dradalio.systemdisplay.bean.SystemDetailBean;
import com.dradalio.systemdisplay.bean.SystemLabelsBean;
import com.dradalio.systemdisplay.mvp.presenter.SystemDetailPresenter;
import com.dradalio.systemdisplay.mvp.view.SystemDetailView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.bean.GeneratePosterBean;
import com.belmeria.core.bean.ShareBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.GeneratePosterFragment;
import com.belmeria.core.dialog.businessDialog.ShareDialog;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

/**
 * 系统详情页
 */
@Route(path = "/system/SystemDetailActivity")
public class SystemDetailActivity extends BaseMvpActivity<SystemDetailPresenter> implements SystemDetailView {

    /**
     * Matches the tag that the banner and image listeners pass to the picture browser; those
     * listeners use the literal string, so a change here must be made there too.
     */
    private static final String PIC_BROWSER_TAG = "pic_browser";

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.iv_callphone)
    ImageView mIvCallphone;

    /**
     * Stays -1 when the intent is absent or has no "sid" extra, and is then sent as-is to
     * querySystemDetail.
     */
    private int sId = -1;

    private VirtualLayoutManager mVirtualLayoutManager;
    private DelegateAdapter mAdapter;
    private SystemDetailBean mSystemDetailBean;
    private ConsulationBean mConsulationBean;
    /**
     * 是否是从h5跳转过来的
     */
    private boolean isFromh5 = false;

    /**
     * Holds the image, title, content and share link used by the share dialog, the poster and the
     * copied link.
     */
    private GeneratePosterBean mPosterBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_detail;
    }

    @Override
    protected SystemDetailPresenter getPresenter() {
        return new SystemDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Both queries are issued together on every load, retry and pull-to-refresh; their results
        // arrive separately through refreshSuccess and queryConsulation.
        mPresenter.querySystemDetail(sId);
        mPresenter.queryConsulation();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            sId = intent.getIntExtra("sid", -1);
            isFromh5 = intent.getBooleanExtra("isFromh5", false);
        }

        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 10 recycled views of view type 0 are kept in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(viewPool);

        // Retrying from the error or empty state and pulling to refresh both rerun the full load.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void refreshSuccess(SystemDetailBean bean) {
        // The bean must be non-null, because its title and other fields are read without checks.
        mSystemDetailBean = bean;
        setTitleText(mSystemDetailBean.getTitle());
        // The delegate adapter is created once and cleared on later refreshes, so a
        // pull-to-refresh replaces the sections instead of appending a second copy.
        if (mAdapter == null)
            mAdapter = new DelegateAdapter(mVirtualLayoutManager,
                    false);
        else mAdapter.clear();
        List<String> imgList = null;
        String images = mSystemDetailBean.getImages();
        if (!TextUtils.isEmpty(images)) {
            // Images come as one comma-separated string: "a.jpg,b.jpg" gives two banner pages and
            // "a.jpg" gives one. String.split drops trailing empty entries, so "a.jpg," also gives
            // one.
            if (images.contains(","))
                imgList = CommonUtils.array2List(images.split(","));
            else imgList = Collections.singletonList(images);
            SystemDetailBannerAdapter bannerAadapter = new SystemDetailBannerAdapter(mActivity, imgList);
            bannerAadapter.setOnBannerItemClickListener(new SystemDetailActivity$3(this));
            mAdapter.addAdapter(bannerAadapter);
        }
        // The poster image is the first banner image, or null when there are no images.
        String url = CommonUtils.isListNotEmpty(imgList) ? imgList.get(0) : null;
        mPosterBean = new GeneratePosterBean();
        mPosterBean.setPicUrl(url);
        mPosterBean.setTitle(mSystemDetailBean.getTitle());
        mPosterBean.setContent(mSystemDetailBean.getContent());
        mPosterBean.setShareUrl(HttpConstants.getShareUrl(mSystemDetailBean.getId() + "", 2));
        //介绍栏
        SystemDetailIntroductionAapter introductionAdapter = new SystemDetailIntroductionAapter(mActivity, mSystemDetailBean.getContent(), mSystemDetailBean.getTheoryDescr());
        // Sections are added in display order; the introduction is always present, and the others
        // appear only when their data is non-empty.
        mAdapter.addAdapter(introductionAdapter);
        //原理展示
        String theoryImg = mSystemDetailBean.getTheoryImg();
        if (!TextUtils.isEmpty(theoryImg)) {
            mAdapter.addAdapter(getImageAdapter(theoryImg));
        }
        //系统拓扑
        String topologyImg = mSystemDetailBean.getTopologyImg();
        if (!TextUtils.isEmpty(topologyImg)) {
            // Unlike the theory images, topology gets a title row before its images.
            SystemDetailTitleAdapter topologyTitleAdapter = new SystemDetailTitleAdapter(mActivity, getString(R.string.system_topology));
            mAdapter.addAdapter(topologyTitleAdapter);
            mAdapter.addAdapter(getImageAdapter(topologyImg));
        }
        //软件构成
        String softwareContent = mSystemDetailBean.getSoftwareContent();
        String softwareImg = mSystemDetailBean.getSoftwareImg();
        // The software title appears when either the text or the images exist, and each part below
        // it appears only when that part is itself non-empty; the hardware block follows the same
        // rule.
        if (!TextUtils.isEmpty(softwareContent) || !TextUtils.isEmpty(softwareImg)) {
            mAdapter.addAdapter(new SystemDetailTitleAdapter(mActivity, getString(R.string.constitute_software)));
            if (!TextUtils.isEmpty(softwareContent)) {
                mAdapter.addAdapter(new SystemSecondContentAdapter(mActivity, softwareContent));
            }
            if (!TextUtils.isEmpty(softwareImg)) {
                mAdapter.addAdapter(getImageAdapter(softwareImg));
            }
        }
        //硬件构成
        String hardwareContent = mSystemDetailBean.getHardwareContent();
        String hardwareImg = mSystemDetailBean.getHardwareImg();
        if (!TextUtils.isEmpty(hardwareContent) || !TextUtils.isEmpty(hardwareImg)) {
            mAdapter.addAdapter(new SystemDetailTitleAdapter(mActivity, getString(R.string.consitute_hardware)));
            if (!TextUtils.isEmpty(hardwareContent)) {
                mAdapter.addAdapter(new SystemSecondContentAdapter(mActivity, hardwareContent));
            }
            if (!TextUtils.isEmpty(hardwareImg)) {
                mAdapter.addAdapter(getImageAdapter(hardwareImg));
            }
        }
        List<SystemLabelsBean> labelsBeansList = mSystemDetailBean.getLabelList();
        if (CommonUtils.isListNotEmpty(labelsBeansList)) {
            SystemDetailLabelsAdapter labelsAdapter = new SystemDetailLabelsAdapter(mActivity, labelsBeansList);
            mAdapter.addAdapter(labelsAdapter);
        }
        mRcv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no logged-in user, the call icon keeps whatever visibility it had; otherwise it is
        // hidden only for user type 5. queryConsulation also shows the icon, so whichever runs
        // later decides.
        UserBean userBean = CommonUtils.getUserBean();
        if (userBean != null) {
            if (userBean.getuType() != 5)
                mIvCallphone.setVisibility(View.VISIBLE);
            else mIvCallphone.setVisibility(View.GONE);
        }
    }

    /**
     * The theory, topology, software and hardware sections all share this method despite the
     * parameter name. Callers pass only non-empty strings, and the value is split on commas the
     * same way as the banner images.
     */
    private SystemDetailImgAdapter getImageAdapter(String theoryImg) {
        List<String> imgList = null;
        if (theoryImg.contains(","))
            imgList = CommonUtils.array2List(theoryImg.split(","));
        else imgList = Collections.singletonList(theoryImg);
        SystemDetailImgAdapter imgAdapter = new SystemDetailImgAdapter(mActivity, imgList, mRcv);
        imgAdapter.setItemClickListener(new SystemDetailActivity$4(this, imgAdapter));
        return imgAdapter;
    }

    @Override
    public void refreshNoData(String msg) {
        // refreshNoData and refreshFailed put the presenter's message on the empty or error view,
        // whose retry action reruns loadData.
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(msg);
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int flag) {
        // Only flag 273 is reflected on screen; any other flag leaves the layout untouched.
        if (flag == 273)
            mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int flag) {
        // With the same flag, this ends the refresh animation and swaps the loading view for the
        // content.
        if (flag == 273) {
            mRefreshLayout.finishRefresh();
            mLoadLayout.showContent();
        }
    }

    @OnClick({R2.id.iv_share, R2.id.iv_callphone})
    public void onViewClicked(View view) {
        // Both icons share this handler and are told apart by view id.
        int viewId = view.getId();
        if (viewId == R.id.iv_share) {   //分享
            if (CommonUtils.checkLogin(mActivity)) {
                // mPosterBean is set only after a successful load, so tapping share before then
                // does nothing.
                if (mPosterBean == null)
                    return;
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setOnShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(ShareBean shareBean) {
                        // The listener reads mPosterBean when an item is tapped, so it sees the
                        // bean from the latest refresh; share items other than the two handled
                        // here do nothing.
                        switch (shareBean) {
                            case GENERATE_POSTER: {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("GeneratePosterBean", mPosterBean);
                                GeneratePosterFragment generatePosterFragment = new GeneratePosterFragment();
                                generatePosterFragment.setArguments(bundle);
                                generatePosterFragment.show(getSupportFragmentManager(), "Generate_poster");
                            }
                            break;
                            case COPY_LINK: {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText(null, mPosterBean.getShareUrl());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                toast(getString(R.string.already_copyed));
                            }
                            break;
                        }
                    }
                });
                Bundle bundle = new Bundle();
                // The share dialog receives the same poster bean, under "GeneratePosterBean", as
                // the poster fragment does.
                bundle.putParcelable("GeneratePosterBean", mPosterBean);
                shareDialog.setArguments(bundle);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        } else if (viewId == R.id.iv_callphone) {  //联系
            if (CommonUtils.checkLogin(mActivity)) {
                // Contacting, like sharing, first requires login via CommonUtils.checkLogin.
                ARouterUtils.startWithActivity(mActivity, "/production/ContactDradalioActivity");
            }
        }
    }

    @Override
    public void queryConsulation(ConsulationBean bean) {
        mConsulationBean = bean;
        // Any consultation result shows the call icon, regardless of the user-type check in
        // onResume.
        mIvCallphone.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When opened from H5 there may be no app screen beneath this one, so closing it (not a
        // recreation) starts the main screen in a fresh task.
        if (isFromh5 && isFinishing()) {
            ARouter.getInstance()
                    .build("/app/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }
    }
}
