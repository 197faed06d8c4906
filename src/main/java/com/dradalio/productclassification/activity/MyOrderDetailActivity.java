/*
 * Shows one order's number, status, product count and product lines, lets the user cancel or
 * delete it, and reports the outcome to the screen that opened it. The OrderBean and list position
 * arrive as intent extras; loadData asks the presenter for that order's details, and
 * refreshSuccess replaces mOrderBean and fills the views. The single operate button acts on the
 * current status: 2 leads to delete, 0 or 1 to cancel, each behind a confirm dialog. onBackPressed
 * always returns RESULT_OK with the position and mOrderBean, which is null after a delete so the
 * caller can drop the row.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.OrderDetailViewItem;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.bean.OrderBean;
import com.dradalio.productclassification.mvp.presenter.MyOrderDetailPresenter;
import com.dradalio.productclassification.mvp.view.MyOrderDetailView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;

@Route(path = "/production/MyOrderDetailActivity")
public class MyOrderDetailActivity extends BaseMvpActivity<MyOrderDetailPresenter> implements MyOrderDetailView{

    @BindView(R.id.tv_ordernum)
    TextView mTvOrdernum;
    @BindView(R.id.tv_orderstatus)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_ordercount)
    TextView mTvOrdercount;
    @BindView(R.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;

    /**
     * The order shown; replaced on each successful refresh, set to status 2 on cancel and cleared
     * on delete, and returned as the result.
     */
    private OrderBean mOrderBean;
    /**
     * Stays -1 if the extra is missing, and is echoed back unchanged in the result.
     */
    private int position=-1;
    private BaseDifferAdapter<MatcherOrderListBean> mAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected MyOrderDetailPresenter getPresenter() {
        return new MyOrderDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.queryOrderDetail(mOrderBean);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.order_detail));
        // If the extra is absent this is null, and loadData then passes null to the presenter.
        mOrderBean=getIntent().getParcelableExtra("OrderBean");
        position=getIntent().getIntExtra("position",-1);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Diff-based adapter: rows match by id and count as unchanged when equals holds, so
        // submitList in refreshSuccess rebinds only rows that differ.
        mAdapter = new BaseDifferAdapter<MatcherOrderListBean>(mActivity, new ArrayList<>(),new OrderDetailViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull MatcherOrderListBean rightContentBean, @NonNull MatcherOrderListBean t1) {
                return rightContentBean.getId() ==t1.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull MatcherOrderListBean rightContentBean, @NonNull MatcherOrderListBean t1) {
                return rightContentBean.equals(t1);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only the product id goes to the product detail screen, as the long extra pId.
                MatcherOrderListBean bean = mAdapter.getData(pos);
                ProductListBean productListBean = new ProductListBean();
                productListBean.setId((long) bean.getProId());
                productListBean.setImages(bean.getImages());
                productListBean.setModelNum(bean.getModelNum());
                productListBean.setTitle(bean.getTitle());
                productListBean.setProCode(bean.getProCode());
                Bundle args=new Bundle();
                args.putLong("pId", productListBean.getId());
                ARouterUtils.startWithContext(mActivity, "/production/ProductDetailActivity",args);
            }
        });
        mRcv.setAdapter(mAdapter);
        mTvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at click time, so after cancelOrderSuccess sets 2 the same button
                // deletes; any status other than 0, 1 or 2 does nothing.
                int orderStatus = mOrderBean.getOrderStatus();
                switch (orderStatus){
                    case 2:
                        //删除
                        WaringDialog waringDialog = new WaringDialog(mActivity);
                        waringDialog.setTitleText(getString(R.string.tip))
                                .setContentText(getString(R.string.delete_order_tips))
                                .setCancelText(getString(R.string.cancel))
                                .setSureText(getString(R.string.sure));
                        waringDialog.setCallBack(new SimpleCallBack<String>(){

                            @Override
                            public void onSure(String s) {
                                super.onSure(s);
                                // The presenter answers with deleteOrderSuccess, which closes this
                                // screen.
                                mPresenter.delCancelOrder(mOrderBean.getId()+"");
                            }

                        });
                        waringDialog.show();
                        break;
                    case 1:
                    case 0:
                        WaringDialog waringDialog1 = new WaringDialog(mActivity);
                        waringDialog1.setTitleText(getString(R.string.tip))
                                .setContentText(getString(R.string.cancel_order_tips))
                                .setCancelText(getString(R.string.cancel))
                                .setSureText(getString(R.string.sure));
                        waringDialog1.setCallBack(new SimpleCallBack<String>(){

                            @Override
                            public void onSure(String s) {
                                super.onSure(s);
                                // The presenter answers with cancelOrderSuccess, which flips the
                                // button to delete.
                                mPresenter.cancelOrder(mOrderBean.getId()+"");
                            }
                        });
                        waringDialog1.show();
                        break;
                }
            }
        });
        // Pull-to-refresh reloads the same order; dismissLoading later ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void refreshSuccess(OrderBean orderBean) {
        mOrderBean=orderBean;
        // Product count is the size of the order's product list, which must not be null here.
        mTvOrdercount.setText(ViewUtils.getString(R.string.order_count_,orderBean.getOrderProList().size()));
        mTvOrdernum.setText(ViewUtils.getString(R.string.order_num_,orderBean.getOrderNumber()));
        int orderStatus = mOrderBean.getOrderStatus();
        // Status text is set only for 2; for 0 or 1 the status view keeps whatever it showed
        // before.
        switch (orderStatus){
            case 2:
                //删除
                mTvOperate.setText(R.string.delete);
                mTvOrderStatus.setText(R.string.already_canceled);
                break;
            case 1:
            case 0:
                mTvOperate.setText(R.string.cancel);
        }
        mAdapter.submitList(orderBean.getOrderProList());
    }

    @Override
    public void refreshFailed(String message) {
    }

    @Override
    public void refreshNoData(String message) {
    }

    @Override
    public void showLoading(int type) {
        // types 545 and 817 show a dialog instead of the page loading state
        if(type!=545&&type!=817){
            // Other types use the page's LoadingLayout; dismissLoading below shows content again
            // and ends pull-to-refresh with no delay.
            mLoadLayout.showLoading();
        }else {
            showLoadingDialogCommon();
        }
    }

    @Override
    public void dismissLoading(int type) {
        if(type!=545&&type!=817){
            mLoadLayout.showContent();
            mRefreshLayout.finishRefresh(0);
        }else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Keeps mOrderBean in step so the button now deletes and the returned bean tells the list
        // the order is canceled.
        mOrderBean.setOrderStatus(2);
        mTvOrderStatus.setText(R.string.already_canceled);
        mTvOperate.setText(R.string.delete);
    }

    @Override
    public void deleteOrderSuccess() {
        // Cleared before leaving so the result carries a null bean, which the list reads as a
        // delete.
        mOrderBean=null;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Result is always RESULT_OK, even when nothing changed; the list compares statuses and
        // rebinds only when they differ.
        Intent intent = new Intent();
        intent.putExtra("position",position);
        intent.putExtra("OrderBean",mOrderBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
