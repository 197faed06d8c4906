/*
 * Lists the user's collected products, using the base activity's pull-to-refresh and paging, and
 * adds an edit mode for removing several products at once. The right title button toggles edit
 * mode through setEditState, which locks refresh and paging, shows the choose bar, and clears
 * selections on exit. Item clicks and the select-all toggle fill selectList. The delete button
 * sends that list to the presenter, and cancelCollectSuccess removes the deleted items from the
 * adapter's list. isEdit, selectList, tvChoosenumber and the adapters are package-visible because
 * the two listener classes read and change them.
 */
package com.dradalio.productclassification.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductCollectionAdapter;
import com.dradalio.productclassification.bean.CollectionBean;
import com.dradalio.productclassification.mvp.presenter.ProductCollectPresenter;
import com.dradalio.productclassification.mvp.view.CancelProductCollectView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.ConfirmWhiteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/production/ProductCollectActivity")
/**
 * @class describe 产品收藏
 * */
public class ProductCollectActivity extends BaseRefreshLoadMoreActivity2<ProductCollectPresenter, CollectionBean> implements CancelProductCollectView {

    @BindView(R.id.tv_delete)
    ConfirmWhiteTextView mTvDelete;

    /**
     * The user's id, read in initEvent and sent as the uId query parameter.
     */
    private String uId;
    /**
     * True while the list is in multi-select edit mode. The item-click listener reads it to choose
     * between toggling a selection and opening details.
     */
    boolean isEdit = false;

    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_choosenumber)
    TextView tvChoosenumber;

    /**
     * Beans currently marked selected. Kept in step with each bean's select flag, and its size is
     * shown in tvChoosenumber.
     */
    List<CollectionBean> selectList = new ArrayList<>();

    /**
     * Set false during edit mode so loadMore does nothing while items are being chosen.
     */
    private boolean canLoadMore = true;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        uId = CommonUtils.getUserBean().getId();
        setTitleText(getString(R.string.mycollection));
        mTvRight.setVisibility(View.VISIBLE);
        setRightText(getString(R.string.edit_));

        // Delete taps go through the single-click listener, which hands selectList to the
        // presenter.
        mTvDelete.setOnClickListener(new ProductCollectActivity$1(this));

        // The choose bar starts hidden, and setEditState shows it only in edit mode.
        rlChoose.setVisibility(View.GONE);

        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_unselected);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // as its bounds first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvChoose.setCompoundDrawables(nav_up,
                null, null, null);
    }

    @Override
    protected void loadMore() {
        if (canLoadMore) {
            super.loadMore();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Entering edit mode is refused with a toast when the adapter is missing or its list is
        // empty. Leaving edit mode is always allowed.
        if (!isEdit) {
            if (mLogicAdapter == null || CommonUtils.isListEmpty(mLogicAdapter.getList())) {
                toast(getString(R.string.nodate_to_edit));
                return;
            }
        }
        isEdit = !isEdit;
        setEditState(isEdit);
    }

    @Override
    protected void initRefreshUI() {
        super.initRefreshUI();
        mLoadLayout.setEmpty(R.layout.mycollection_empty_layout);
        mLoadLayout.setError(R.layout.mycollection_error_layout);
    }

    @Override
    protected BaseChildDifferDelegateAdapter<CollectionBean> createLogiAdapter(List<CollectionBean> data) {
        ProductCollectionAdapter collectionAdapter = new ProductCollectionAdapter(mActivity, data, mRcv);

        collectionAdapter.setItemClickListener(new ProductCollectActivity$2(this, collectionAdapter));
        return collectionAdapter;
    }

    @Override
    protected ProductCollectPresenter getPresenter() {
        return new ProductCollectPresenter(this, this);
    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uId", uId);
        return params;
    }

    @Override
    public void showLoading(int loadingType) {
        // Loading type 16 uses the common loading dialog, and every other type falls back to the
        // base activity's handling.
        if (loadingType == 16) {
            showLoadingDialogCommon();
        } else {
            super.showLoading(loadingType);
        }
    }

    @Override
    public void dismissLoading(int loadingType) {
        if (loadingType == 16) {
            dismissLoadingDialog();
        } else {
            super.dismissLoading(loadingType);
        }
    }

    @Override
    public void cancelCollectSuccess(List<CollectionBean> deleteList) {
        // A copy is filtered, so submitList receives a new list instead of the one the adapter
        // holds. removeAll drops every element equal to one in deleteList.
        List<CollectionBean> list = new ArrayList<>(mLogicAdapter.getList());

        list.removeAll(deleteList);

        mLogicAdapter.submitList(list);

        // After a delete the selection is reset, both the list and its counter.
        selectList.clear();
        tvChoosenumber.setText("0");

        // Posted to run later on the UI thread, where it rebinds every row with an empty payload.
        mRcv.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");//改变不需要为空
            }
        });
        // When the last item is deleted, the empty view is shown and edit mode is left, which also
        // resets the choose bar.
        if (CommonUtils.isListEmpty(list)) {
            mLoadLayout.showEmpty();
            isEdit = false;
            setEditState(isEdit);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, so only a press outside edit mode closes the screen.
        if (isEdit) {
            isEdit = false;
            setEditState(isEdit);
        } else
            super.onBackPressed();
    }

    /**
     * Applies one edit state to refresh, the title text, the choose bar and paging. It then tells
     * the adapter whether to show selection and rebinds every row with the "refresh" payload.
     */
    private void setEditState(boolean isEdit) {
        if (isEdit) {
            /*禁止下拉刷新*/
            mRefreshLayout.setEnableRefresh(false);
            /*设置右上角 标题为完成 */
            setRightText(ViewUtils.getString(R.string.compelete));
            rlChoose.setVisibility(View.VISIBLE);
            canLoadMore = false;
            mLoadMoreAdapter.setLoadMoreType("hide_message");
        } else {
            /*启用下拉刷新*/
            mRefreshLayout.setEnableRefresh(true);
            /* 设置右上角 标题为管理 */
            setRightText(ViewUtils.getString(R.string.str_manage));
            rlChoose.setVisibility(View.GONE);
            // On exit, every bean's flag and selectList are cleared, and the select-all toggle
            // goes back to the unselected icon with the "check" tag, so its next tap selects all.
            for (CollectionBean product : mLogicAdapter.getList()) {
                product.setSelect(false);
            }
            selectList.clear();
            tvChoosenumber.setText("0");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_unselected);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvChoose.setCompoundDrawables(nav_up,
                    null, null, null);
            tvChoose.setTag("check");
            tvChoose.setText("全选");
            mLoadMoreAdapter.setLoadMoreType("show_message");
            canLoadMore = true;
            mHandler.sendEmptyMessage(100);
        }
        ((ProductCollectionAdapter)mLogicAdapter).setSelect(isEdit);
        mLogicAdapter.notifyAllRangeChanged("refresh");
    }


    /**
     * 全选
     */
    private void selectAll() {
        // Clears first so that selecting all twice never adds a bean twice. Afterwards selectList
        // holds every bean in list order.
        selectList.clear();
        for (CollectionBean collectionBean : mLogicAdapter.getList()) {
            collectionBean.setSelect(true);
            selectList.add(collectionBean);
        }
    }

    /**
     * 取消全选
     */
    private void cancelAll() {
        for (CollectionBean collectionBean : mLogicAdapter.getList()) {
            collectionBean.setSelect(false);
        }
        selectList.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and connects tv_choose to onClick.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_choose)
    public void onClick() {
        // The tag tracks the toggle. "check" means this tap selects all and sets "ncheck"; any
        // other tag clears all and sets "check". Before setEditState has run, the tag is null, so
        // the first tap takes the clear branch.
        if ("check".equals(tvChoose.getTag())) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_selected);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvChoose.setCompoundDrawables(nav_up,
                    null, null, null);
            tvChoose.setTag("ncheck");
            //全选
            selectAll();
            tvChoose.setText("取消全选");
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");//改变不需要为空
                }
            });
        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_unselected);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvChoose.setCompoundDrawables(nav_up,
                    null, null, null);
            tvChoose.setTag("check");
            //取消全选
            cancelAll();
            tvChoose.setText("全选");
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");//改变不需要为空
                }
            });
        }
        // The counter shows the final size in both branches, for example 5 after selecting all of
        // five items and 0 after clearing.
        tvChoosenumber.setText(selectList.size() + "");
    }
}
