/*
 * Screen listing the user's collected articles, with pull-to-refresh, paging and an edit mode for
 * batch removal. The base activity drives loading, and this class supplies the layout, presenter,
 * adapter and the uId query parameter. Edit mode is toggled from the title's right button or ended
 * by back. setEditState switches refresh, paging and the choose bar together. selectList is shared
 * with the item and delete listeners: taps or select-all fill it, the delete listener sends it to
 * the presenter, and cancelCollectSuccess drops the removed items and resets the selection.
 */
package com.dradalio.info.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.info.R;
import com.dradalio.info.adapter.CollectArticleAdapter;
import com.dradalio.info.bean.CollectArticleBean;
import com.dradalio.info.mvp.presenter.CollectArticlePresenter;
import com.dradalio.info.mvp.view.CollectArticleView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.ConfirmWhiteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文章收藏 视图层
 */

@Route(path = "/info/CollectArticleActivity")
public class CollectArticleActivity extends BaseRefreshLoadMoreActivity2<CollectArticlePresenter, CollectArticleBean>
        implements CollectArticleView {

    //接口请求参数
    private String uId;
    /**
     * Read by the item listener to choose between toggling a row's selection and opening its
     * detail page.
     */
    boolean isEdit = false;
    /**
     * Cleared while editing so loadMore fetches no new page during selection, and set back on
     * leaving edit mode.
     */
    private boolean canLoadMore = true;
    //编辑多选框
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_choosenumber)
    TextView tvChoosenumber;
    @BindView(R.id.tv_delete)
    ConfirmWhiteTextView mTvDelete;

    //多选集合
    List<CollectArticleBean> selectList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collect_articles;
    }

    @Override
    protected void initEvent(Bundle state) {
        super.initEvent(state);
        // Read once here and sent with every request through queryParams; getUserBean must return
        // a user, or this line throws.
        uId = CommonUtils.getUserBean().getId();
        setTitleText(getString(R.string.my_collect_articles));

        //编辑
        mTvRight.setVisibility(View.VISIBLE);
        setRightText(getString(R.string.edit_));
        //删除
        mTvDelete.setOnClickListener(new CollectArticleActivity$1(this));

        //多选框相关
        rlChoose.setVisibility(View.GONE);
        // The choose toggle starts unchecked with tag "check", which onClick reads to decide
        // whether to select or clear all.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_unselected);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvChoose.setCompoundDrawables(drawable, null, null, null);
        tvChoose.setTag("check");
    }

    @Override
    protected void loadMore() {
        // While editing, paging requests are ignored.
        if (canLoadMore) {
            super.loadMore();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Entering edit mode with no rows only shows a toast and keeps the state. Leaving edit
        // mode is always allowed, because the check applies only when isEdit is false.
        if (!isEdit && (mLogicAdapter == null||CommonUtils.isListEmpty(mLogicAdapter.getList()))) {
            toast(getString(R.string.nodate_to_edit));
            return;
        }
        isEdit = !isEdit;
        setEditState(isEdit);
    }

    //空布局与刷新控制有关
    @Override
    protected void initRefreshUI() {
        super.initRefreshUI();
        mLoadLayout.setEmpty(R.layout.collectarticle_empty_layout);
        mLoadLayout.setError(R.layout.collectarticle_error_layout);
    }

    //子项选择监听
    @Override
    protected BaseChildDifferDelegateAdapter<CollectArticleBean> createLogiAdapter(List<CollectArticleBean> list) {
        // The listener is given this adapter so it can look up the bean at a tapped position.
        CollectArticleAdapter collectionAdapter = new CollectArticleAdapter(mActivity, list, mRcv);
        collectionAdapter.setItemClickListener(new CollectArticleActivity$2(this, collectionAdapter));
        return collectionAdapter;
    }

    @Override
    protected CollectArticlePresenter getPresenter() {
        return new CollectArticlePresenter(this, this);
    }

    //接口请求参数
    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uId", uId);
        return map;
    }



    @Override
    public void showLoading(int loadingType) {
        // Type 16 is shown as the common loading dialog; every other type goes to the base class.
        if (loadingType == 16) {
            showLoadingDialogCommon();
        } else {
            super.showLoading(loadingType);
        }
    }

    @Override
    public void dismissLoading(int loadingType) {
        // Mirrors showLoading, so the type that opened the dialog is the one that closes it.
        if (loadingType == 16) {
            dismissLoadingDialog();
        } else {
            super.dismissLoading(loadingType);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second press exits the screen.
        if (isEdit) {
            isEdit = false;
            setEditState(isEdit);
        } else {
            super.onBackPressed();
        }
    }



    //非多选情况下，点击收藏跳转详情  多选情况下，点击避免触发跳转
    private void setEditState(boolean isEdit) {
        // Entering edit mode disables pull-to-refresh and paging and hides the load-more message;
        // leaving restores them.
        if (isEdit) {
            mRefreshLayout.setEnableRefresh(false);
            setRightText(ViewUtils.getString(R.string.compelete));
            rlChoose.setVisibility(View.VISIBLE);
            canLoadMore = false;
            mLoadMoreAdapter.setLoadMoreType("hide_message");
        } else {
            mRefreshLayout.setEnableRefresh(true);
            setRightText(ViewUtils.getString(R.string.str_manage));
            rlChoose.setVisibility(View.GONE);
            // Leaving edit mode clears every row's select flag as well as selectList, the count
            // and the select-all toggle, so re-entering starts with nothing checked.
            for (CollectArticleBean contentBean : mLogicAdapter.getList()) {
                contentBean.setSelect(false);
            }
            selectList.clear();
            tvChoosenumber.setText("0");
            Drawable drawableUn = getResources().getDrawable(R.mipmap.icon_unselected);
            drawableUn.setBounds(0, 0, drawableUn.getMinimumWidth(), drawableUn.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawableUn, null, null, null);
            tvChoose.setTag("check");
            tvChoose.setText("全选");
            mLoadMoreAdapter.setLoadMoreType("show_message");
            canLoadMore = true;
            mHandler.sendEmptyMessage(100);
        }
        ((CollectArticleAdapter) mLogicAdapter).setSelect(isEdit);
        mLogicAdapter.notifyAllRangeChanged("refresh");
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Clears first so earlier picks are not added twice. Afterwards selectList holds every
        // loaded row, so 5 loaded rows give a count of 5.
        selectList.clear();
        for (CollectArticleBean contentBean : mLogicAdapter.getList()) {
            contentBean.setSelect(true);
            selectList.add(contentBean);
        }
    }

    /**
     * 反选全选
     */
    private void cancelAll() {
        // Resets the flag on every loaded row, not only on those in selectList.
        for (CollectArticleBean contentBean : mLogicAdapter.getList()) {
            contentBean.setSelect(false);
        }
        selectList.clear();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tv_choose click through
        // CollectArticleActivity_ViewBinding.
        ButterKnife.bind(this);

    }
    @OnClick(R.id.tv_choose)
    public void onClick() {
        // The tag starts as "check" (set in initEvent), so the first press selects all.
        if ("check".equals((String) tvChoose.getTag())) {
            Drawable drawableSelect = getResources().getDrawable(R.mipmap.icon_selected);
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawableSelect, null, null, null);
            tvChoose.setTag("ncheck");
            selectAll();
            tvChoose.setText("取消全选");
            // The range notify is posted to the RecyclerView so it runs on a later pass of the
            // main loop, and every row rebinds with its new flag.
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
                }
            });

        } else {
            Drawable drawableUn = getResources().getDrawable(R.mipmap.icon_unselected);
            drawableUn.setBounds(0, 0, drawableUn.getMinimumWidth(), drawableUn.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawableUn, null, null, null);
            tvChoose.setTag("check");
            cancelAll();
            tvChoose.setText("全选");
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
                }
            });
        }
        // Refreshed from selectList in both branches: the loaded row count after select all, 0
        // after clearing.
        tvChoosenumber.setText(selectList.size() + "");
    }

    @Override
    public void cancelCollectSuccess(List<CollectArticleBean> data) {
        //删除成功 更新当前列表
        List<CollectArticleBean> contentBeanList = new ArrayList<>(mLogicAdapter.getList());
        // removeAll matches by equals, so the deleted beans must compare equal to the entries in
        // the list.
        contentBeanList.removeAll(data);
        mLogicAdapter.submitList(contentBeanList);//兼容差分更新的提交形式
        selectList.clear();
        tvChoosenumber.setText("0");
        mRcv.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
            }
        });
        // Deleting the last row shows the empty layout and leaves edit mode, which also restores
        // refresh and paging.
        if (CommonUtils.isListEmpty(contentBeanList)) {
            //删除到没有数据时显示空
            mLoadLayout.showEmpty();
            isEdit = false;
            setEditState(isEdit);
        }

        }
}
