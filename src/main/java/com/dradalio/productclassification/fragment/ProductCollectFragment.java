/*
 * Shows the signed-in user's collected products in a refreshable, pageable list and lets them be
 * removed in bulk. The right title button toggles an edit mode where tapping a row selects it
 * instead of opening its detail screen. The delete button hands the selection to the presenter,
 * which answers through cancelCollectSuccess. setEditState keeps isEdit, selectList, each bean's
 * select flag and the view item's flag in step.
 */
package com.dradalio.productclassification.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.ProductCollectionViewItem;
import com.dradalio.productclassification.bean.CollectionBean;
import com.dradalio.productclassification.mvp.presenter.ProductCollectPresenter;
import com.dradalio.productclassification.mvp.view.CancelProductCollectView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.base.FragmentOnBackPress;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.ConfirmTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/production/CollectionProductFragment")
public class ProductCollectFragment extends BaseRefreshLoadMoreFragment<ProductCollectPresenter, CollectionBean> implements CancelProductCollectView, FragmentOnBackPress {

    @BindView(R2.id.tv_delete)
    ConfirmTextView mTvDelete;

    private String uId;
    private boolean isEdit = false;
    /**
     * Holds the beans ticked in edit mode. They are the same objects as in the adapter list, so
     * equals-based removal matches them. It is cleared whenever edit mode ends.
     */
    List<CollectionBean> selectList = new ArrayList<>();
    private ProductCollectionViewItem mProductCollectionViewItem;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Read once here; queryParams sends it as uId on every request.
        uId = CommonUtils.getUserBean().getId();
        setTitleText(getString(R.string.mycollection));
        mTvRight.setVisibility(View.VISIBLE);
        setRightText(getString(R.string.edit_));
        // Starts disabled because nothing is selected yet; each change to selectList re-evaluates
        // this.
        mTvDelete.setEnableClcik(false);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @ViewSingleClick
            @Override
            public void onClick(View v) {
                // Passes selectList itself, not a copy; it is trimmed only when
                // cancelCollectSuccess reports which items were removed.
                mPresenter.cancelCollectList(selectList);
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Entering edit mode is refused on an empty list, but leaving it is always allowed.
        if (!isEdit && CommonUtils.isListEmpty(mAdapter.getList())) {
            toast(getString(R.string.nodate_to_edit));
            return;
        }
        isEdit = !isEdit;
        setEditState(isEdit);
    }

    @Override
    protected void initRecyclerViewAndAdapter() {
        mProductCollectionViewItem = new ProductCollectionViewItem(false);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<CollectionBean>(mActivity, new ArrayList(), mProductCollectionViewItem) {
            @Override
            protected boolean isItemsTheSame(@NonNull CollectionBean oldItem, @NonNull CollectionBean newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull CollectionBean oldItem, @NonNull CollectionBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mRcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CollectionBean bean = mAdapter.getData(position);
                // In edit mode a tap toggles the row. For example, tapping an unselected row adds
                // it and enables delete; tapping it again removes it, and if it was the only one,
                // delete is disabled again.
                if (isEdit) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                        selectList.remove(bean);
                    } else {
                        bean.setSelect(true);
                        selectList.add(bean);
                    }
                    mAdapter.notifyItemChanged(position, "refresh");
                    mTvDelete.setEnableClcik(CommonUtils.isListNotEmpty(selectList));
                } else {
                    Bundle bundle = new Bundle();
                    // Outside edit mode the tap opens the product detail screen, keyed by the
                    // product id under "pId".
                    bundle.putLong("pId", bean.getId());
                    ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
                }
            }
        });


    }

    @Override
    protected void initRefreshUI() {
        super.initRefreshUI();
        mLoadLayout.setEmpty(R.layout.mycollection_empty_layout);
        mLoadLayout.setError(R.layout.mycollection_error_layout);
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
    public void showLoading(int tag) {
        // tag 16 uses the common loading dialog instead of the default loading
        if (tag == 16) {
            // Creates and shows the common dialog only when none exists yet; an existing dialog is
            // left untouched.
            if (mLoadingDialog == null) {
                super.initLoadingDialogCommon();
                mLoadingDialog.show();
            }
        } else {
            super.showLoading(tag);
        }
    }

    @Override
    public void dismissLoading(int tag) {
        if (tag == 16) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } else {
            super.dismissLoading(tag);
        }
    }


    @Override
    public void cancelCollectSuccess(List<CollectionBean> data) {
        // Works on a copy so the adapter gets a new list to diff against its current one. Example:
        // five rows, three selected, and success for two of them leaves three rows with one still
        // selected, so delete stays enabled and edit mode stays on. If all five go, the empty
        // layout shows and edit mode ends.
        List<CollectionBean> list = new ArrayList<>(mAdapter.getList());
        list.removeAll(data);
        selectList.removeAll(data);
        mAdapter.submitList(list);
        mTvDelete.setEnableClcik(CommonUtils.isListNotEmpty(selectList));
        if (CommonUtils.isListEmpty(list)) {
            mLoadLayout.showEmpty();
            isEdit = false;
            setEditState(isEdit);
        }
    }

    @Override
    public boolean onBackPress() {
        // Back first leaves edit mode and returns true to consume the press; only when not editing
        // does it fall through to default handling.
        if (isEdit) {
            isEdit = false;
            setEditState(isEdit);
            return true;
        } else {
            return false;
        }
    }

    private void setEditState(boolean isEdit) {
        if (isEdit) {
            // Refresh and load-more are switched off while editing so the list cannot be replaced
            // under the current selection.
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            setRightText(ViewUtils.getString(R.string.compelete));
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            setRightText(ViewUtils.getString(R.string.edit_));
            mTvDelete.setVisibility(View.GONE);
            // Leaving edit mode clears every bean's flag as well as selectList, so no row stays
            // marked the next time editing starts.
            for (CollectionBean bean : mAdapter.getList()) {
                bean.setSelect(false);
            }
            selectList.clear();
        }

        mTvDelete.setEnableClcik(CommonUtils.isListNotEmpty(selectList));
        mProductCollectionViewItem.setSelect(isEdit);

        // Rebinds all rows with the "refresh" payload so each picks up the new edit and selection
        // state.
        mAdapter.notifyRangeChanged("refresh");
    }
}
