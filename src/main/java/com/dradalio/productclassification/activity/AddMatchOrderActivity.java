/*
 * Shows the match order list, fetched through the presenter on every resume, and lets the user
 * change a row's count and switch into an edit mode for selecting and deleting rows. Outside edit
 * mode the whole list can be submitted as an order. Count changes are debounced: each one replaces
 * a pending handler message, and the presenter call is made 500 ms after the last change. isEdit,
 * selectList and each bean's select flag are shared state. changeState, checkSelectCount,
 * onViewClicked and the item click listener keep them in step, and the presenter reports back
 * through the AddMatcherOrderView callbacks.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.AddMatchOrderViewItem;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.mvp.presenter.AddMatchOrderPresenter;
import com.dradalio.productclassification.mvp.view.AddMatcherOrderView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.ConfirmTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/production/AddMatchOrderActivity")
public class AddMatchOrderActivity extends BaseMvpActivity<AddMatchOrderPresenter> implements AddMatcherOrderView {


    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.ll_operate)
    LinearLayout mLlOperate;
    @BindView(R2.id.tv_selectall)
    TextView mTvSelectall;
    @BindView(R2.id.tv_selectcount)
    TextView mTvSelectcount;
    @BindView(R2.id.tv_del_order)
    ConfirmTextView mTvDelOrder;
    @BindView(R2.id.tv_generator_order)
    ConfirmTextView mTvGeneratorOrder;

    /**
     * Package-private so the item click listener can read rows. The diff matches rows by id and
     * redraws a row when equals reports a change.
     */
    BaseDifferAdapter<MatcherOrderListBean> mAdapter;


    /**
     * True while taps select rows instead of opening details. The click listener reads it
     * directly.
     */
    boolean isEdit = false;
    private boolean isSelectAll = false;
    private AddMatchOrderViewItem mAddMatchOrderViewItem;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_match_order;
    }

    @Override
    protected AddMatchOrderPresenter getPresenter() {
        return new AddMatchOrderPresenter(this);
    }

    /**
     * Refetches on every resume, so the list is reloaded after returning from the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.queryMatchOrderList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.match_order));
        setRightText(getString(R.string.edit_));
        mTvRight.setVisibility(View.VISIBLE);
        // Pull-to-refresh is off. Reloads come only from onResume and the retry button of the
        // loading layout.
        mRefreshLayout.setEnableRefresh(false);
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryMatchOrderList();
            }
        });
        mAddMatchOrderViewItem = new AddMatchOrderViewItem();
        mAddMatchOrderViewItem.setOnCountChange(new AddMatchOrderViewItem.OnCountChange() {
            @Override
            public void onCountChange(MatcherOrderListBean matcherOrderListBean, int num) {
                // Only one bean is remembered. A change on another row within 500 ms replaces the
                // pending message and bean.
                mUpdateOrderBean = matcherOrderListBean;
                int oldNum = matcherOrderListBean.getNum();
                // Removing the pending message first gives the debounce. For example, changes at
                // 0, 200 and 400 ms produce one presenter call at about 900 ms, carrying the last
                // count in arg1 and the count read from the bean at that last change in arg2.
                mHandler.removeMessages(UPATE_ORDER_NUM);
                Message message = mHandler.obtainMessage(UPATE_ORDER_NUM);
                message.arg1 = num;
                message.arg2 = oldNum;
                mHandler.sendMessageDelayed(message, 500);
            }
        });
        mAdapter = new BaseDifferAdapter<MatcherOrderListBean>(mActivity, new ArrayList<>(), mAddMatchOrderViewItem) {
            @Override
            protected boolean isItemsTheSame(@NonNull MatcherOrderListBean oldItem, @NonNull MatcherOrderListBean newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull MatcherOrderListBean oldItem, @NonNull MatcherOrderListBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcv.setAdapter(mAdapter);
        // AddMatchOrderActivity$5 reads mAdapter, isEdit and selectList, so those must already be
        // set up here.
        mAdapter.setOnItemClickListener(new AddMatchOrderActivity$5(this));
    }


    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (!isEdit) {
            if (CommonUtils.isListEmpty(mAdapter.getList())) {
                toast(getString(R.string.nodate_to_edit));
                return;
            }
        }
        isEdit = !isEdit;
        changeState(isEdit);
    }


    @Override
    public void onBackPressed() {
        if (isEdit) {
            isEdit = false;
            changeState(isEdit);
        } else
            super.onBackPressed();
    }

    /**
     * Leaving edit mode also clears selectList and every bean's select flag, so a later entry into
     * edit mode starts with nothing selected.
     */
    private void changeState(boolean isEdit) {//所有操作都会根据此isEdit来
        if (isEdit) {//编辑模式
            setRightText(getString(R.string.compelete));
            mLlOperate.setVisibility(View.VISIBLE);
            mTvGeneratorOrder.setVisibility(View.GONE);
        } else {
            setRightText(getString(R.string.edit_));
            mLlOperate.setVisibility(View.GONE);
            mTvGeneratorOrder.setVisibility(View.VISIBLE);
            selectList.clear();
            for (MatcherOrderListBean matcherOrderListBean : mAdapter.getList()) {
                matcherOrderListBean.setSelect(false);
            }
        }
        // Runs after any clearing, so the count label, delete button and select-all icon reflect
        // the new selection.
        checkSelectCount();
        mAddMatchOrderViewItem.setEdit(isEdit);
        // Every visible row is redrawn with the selection payload so the item view picks up the
        // new edit flag.
        mAdapter.notifyRangeChanged("REFRESH_SELECT");
    }

    @Override
    protected void loadData() {


    }

    @Override
    public void refreshSuccess(List<MatcherOrderListBean> list) {
        mTvGeneratorOrder.setVisibility(View.VISIBLE);
        mTvGeneratorOrder.setEnableClcik(true);
        mAdapter.submitList(list);
    }

    @Override
    public void refreshNoData(String message) {
        mLoadLayout.setEmptyText(message);
        mLoadLayout.showEmpty();
        mTvGeneratorOrder.setVisibility(View.GONE);
    }

    @Override
    public void refreshFailed(String message) {
        mLoadLayout.setErrorText(message);
        mLoadLayout.showError();
        mTvGeneratorOrder.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(int type) {
        switch (type) {
            case 17:
                mLoadLayout.showLoading();
                break;
            case 33:
            case 49:
            case 65:
                showLoadingDialogCommon();
                break;
        }
    }

    @Override
    public void dismissLoading(int type) {
        switch (type) {
            case 17:
                mLoadLayout.showContent();
                break;
            case 33:
            case 49:
            case 65:
                dismissLoadingDialog();
                break;
        }

    }

    @OnClick({R2.id.tv_selectall, R2.id.tv_generator_order, R2.id.tv_del_order})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_selectall) {//全选
            // Toggles from the current flag. Because checkSelectCount resets isSelectAll from the
            // sizes afterward, a tap after selecting every row one by one clears all selections.
            isSelectAll = !isSelectAll;
            selectList.clear();
            if (isSelectAll) {
                List<MatcherOrderListBean> list = mAdapter.getList();
                for (MatcherOrderListBean matcherOrderListBean : list) {
                    matcherOrderListBean.setSelect(true);
                    selectList.add(matcherOrderListBean);
                }
                mAdapter.notifyRangeChanged("REFRESH_SELECT");
            } else {
                for (MatcherOrderListBean matcherOrderListBean : mAdapter.getList()) {
                    matcherOrderListBean.setSelect(false);
                }
                mAdapter.notifyRangeChanged("REFRESH_SELECT");
            }
            checkSelectCount();
        } else if (id == R.id.tv_generator_order) {//生成订单

            WaringDialog waringDialog = new WaringDialog(mActivity);
            waringDialog.setTitleText(getString(R.string.submit_orderlist));
            waringDialog.setContentText(getString(R.string.submit_orderlist_tips));
            waringDialog.setCancelText(getString(R.string.cancel));
            waringDialog.setSureText(getString(R.string.sure));
            waringDialog.setCallBack(new SimpleCallBack<String>() {
                @Override
                public void onSure(String content) {
                    super.onSure(content);
                    // Submits every row in the list, not only the selected ones.
                    mPresenter.submitOrderList(mAdapter.getList());
                }
            });
            waringDialog.show();

        } else if (id == R.id.tv_del_order) {//删除订单
            WaringDialog waringDialog = new WaringDialog(mActivity);
            waringDialog.setTitleText(getString(R.string.tip));
            waringDialog.setContentText(getString(R.string.delete_orderlist_tips, selectList.size()));
            waringDialog.setCancelText(getString(R.string.cancel));
            waringDialog.setSureText(getString(R.string.sure));
            waringDialog.setCallBack(new SimpleCallBack<String>() {
                @Override
                public void onSure(String content) {
                    super.onSure(content);
                    // Passes the live selectList. deleteOrderListSuccess must read it before
                    // changeState clears it.
                    mPresenter.deleteOrderList(selectList);
                }
            });
            waringDialog.show();

        }
    }


    /**
     * Package-private and final so the click listener can call it after each toggle.
     */
    final void checkSelectCount() {
        double mount = 0;
        for (MatcherOrderListBean matcherOrderListBean : mAdapter.getList()) {

            if (matcherOrderListBean.isSelect()) {
                mount += matcherOrderListBean.getNum();
            }
        }

        int size = selectList.size();
        // With no selection the count label is hidden and the delete button is disabled. For
        // example, 3 selected shows the count string filled with 3 and enables deletion.
        mTvSelectcount.setVisibility((size == 0) ? View.INVISIBLE : View.VISIBLE);
        mTvDelOrder.setEnableClcik(size > 0);
        mTvSelectcount.setText(getString(R.string.count_, size));
        // Compares sizes only. With an empty list and no selection both are 0, so the select-all
        // icon shows as selected.
        isSelectAll = selectList.size() == mAdapter.getList().size();
        mTvSelectall.setCompoundDrawablesWithIntrinsicBounds(isSelectAll ? ViewUtils.getDrawable(R.mipmap.icon_selected) : ViewUtils.getDrawable(R.mipmap.icon_unselected), null, null, null);
    }

    /**
     * The selected beans in tap order. Each one also has its select flag set, and the two are
     * updated together.
     */
    List<MatcherOrderListBean> selectList = new ArrayList<>();


    /**
     * 订单提交成功
     */
    @Override
    public void submitOrderListSuccess() {
        // Clears the rows and shows the empty state, which also hides the generate button.
        mAdapter.submitList(new ArrayList<>());
        refreshNoData(getString(R.string.nodata));
    }

    /**
     * 同刷新,变化数量刷新
     *
     * @param matcherOrderListBean
     * @param num
     */
    @Override
    public void updateOiderItemNumSuccess(MatcherOrderListBean matcherOrderListBean, int num) {
        // Writes the confirmed count into the bean and redraws only that row's count through the
        // "REFRESH_NUM" payload.
        matcherOrderListBean.setNum(num);
        mAdapter.notifyItemChanged(matcherOrderListBean, "REFRESH_NUM");
    }

    /**
     * The what value of the debounced count message. Removal in onCountChange and onDestroy relies
     * on it.
     */
    private static final int UPATE_ORDER_NUM = 4097;
    private MatcherOrderListBean mUpdateOrderBean;
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (mUpdateOrderBean == null) {
                return;
            }
            mPresenter.updateOrderItemNum(mUpdateOrderBean, msg.arg1, msg.arg2);
        }
    };

    @Override
    public void updateOiderItemNumFailed(MatcherOrderListBean matcherOrderListBean, int num) {
        matcherOrderListBean.setNum(num);
        mAdapter.notifyItemChanged(matcherOrderListBean, "REFRESH_NUM");
    }

    @Override
    public void deleteOrderListSuccess() {
        // The shown rows are copied before CommonUtils.removeListRepeat builds the remaining list
        // from them and the selection, so the adapter's own list is not handed over.
        List<MatcherOrderListBean> orgUpdateList = new ArrayList<>(mAdapter.getList());
        List<MatcherOrderListBean> updateList = CommonUtils.removeListRepeat(orgUpdateList, selectList);
        mAdapter.submitList(updateList);
        // Leaving edit mode runs after the remaining list is built, because changeState clears
        // selectList.
        isEdit = false;
        changeState(isEdit);
        if (CommonUtils.isListEmpty(updateList)) {
            refreshNoData(getString(R.string.nodata));
        }

    }

    @Override
    protected void onDestroy() {
        // Dropping the pending count message keeps the handler from calling the presenter after
        // the screen is destroyed.
        mHandler.removeMessages(UPATE_ORDER_NUM);
        super.onDestroy();
    }
}
