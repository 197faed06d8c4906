/*
 * Shows one customer order (buyer details, order number, product count and the ordered products)
 * and lets the user call the customer. The order from the intent fills mCustomerOrderBean first.
 * loadData asks the presenter to query details, and refreshSuccess or confirmCustomerOrderSuccess
 * replace the bean and redraw through initOrderInfo. The presenter reads the current order back
 * through getCustomerOrder. ContactCustomerClickListener reads the same field and calls the
 * package-private callPhone.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.OrderDetailViewItem;
import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.mvp.presenter.CustomerOrderDetailPresenter;
import com.dradalio.productclassification.mvp.view.CustomerOrderDetailView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.IntentUtils;

import java.util.ArrayList;

/**
 * 客户订单详情
 */
@Route(path = "/production/CustomerOrderDetailActivity")
public class CustomerOrderDetailActivity extends BaseMvpActivity<CustomerOrderDetailPresenter>
        implements CustomerOrderDetailView {

    @BindView(R2.id.tv_ordernum)
    TextView mTvOrdernum;
    @BindView(R2.id.tv_ordercount)
    TextView mTvOrdercount;
    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.iv_identification)
    ImageView mIvIdentification;
    @BindView(R2.id.tv_contact_customer)
    TextView mTvContactCustomer;

    /**
     * A list adapter that diffs each submitted list using the two callbacks set in initEvent.
     */
    private BaseDifferAdapter<MatcherOrderListBean> mAdapter;

    /**
     * Package-private so ContactCustomerClickListener can read it. It is null if the intent
     * carried no order, until a refresh or confirm replaces it.
     */
    CustomerOrderBean mCustomerOrderBean;
    private int position = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_order_detail;
    }

    @Override
    protected CustomerOrderDetailPresenter getPresenter() {
        return new CustomerOrderDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.queryCustomerDetail();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        mCustomerOrderBean = getIntent().getParcelableExtra("CustomerOrderBean");
        position = getIntent().getIntExtra("position", -1);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<MatcherOrderListBean>(mActivity, new ArrayList<MatcherOrderListBean>(),
                new OrderDetailViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull MatcherOrderListBean oldItem, @NonNull MatcherOrderListBean newItem) {
                // Rows count as the same item when their ids match. equals then decides whether a
                // matched row must be rebound.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull MatcherOrderListBean oldItem, @NonNull MatcherOrderListBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MatcherOrderListBean bean = mAdapter.getData(position);
                ProductListBean productListBean = new ProductListBean();
                // The product id is widened to long, and only that id reaches the product detail
                // route, as the pId extra. For example, product 42 arrives as the long 42.
                productListBean.setId((long) bean.getProId());
                productListBean.setImages(bean.getImages());
                productListBean.setModelNum(bean.getModelNum());
                productListBean.setTitle(bean.getTitle());
                productListBean.setProCode(bean.getProCode());
                Bundle bundle = new Bundle();
                bundle.putLong("pId", productListBean.getId());
                ARouterUtils.startWithContext(mActivity, "/production/ProductDetailActivity", bundle);
            }
        });
        mRcv.setAdapter(mAdapter);
        // The listener keeps this activity and reads its order and presenter at click time, not at
        // setup time.
        mTvContactCustomer.setOnClickListener(new ContactCustomerClickListener(this));
    }

    @Override
    public void refreshSuccess(CustomerOrderBean bean) {
        mCustomerOrderBean = bean;
        initOrderInfo();
    }

    @Override
    public void refreshFailed(String msg) {

    }

    @Override
    public void refreshNoData(String msg) {

    }

    /**
     * Redraws the header and list from mCustomerOrderBean. The bean and its product list must be
     * non-null, because the count line calls size on the list.
     */
    private void initOrderInfo() {
        mTvName.setText(mCustomerOrderBean.getRealName());
        mTvAddress.setText(mCustomerOrderBean.getCity());
        mTvCompany.setText(mCustomerOrderBean.getCompanyName());
        // User types 1 to 4 each pick an icon. Any other type leaves the image that was already
        // set.
        switch (mCustomerOrderBean.getUserTypeId()) {
            case 1:
                mIvIdentification.setImageResource(R.mipmap.icon_individual);
                break;
            case 2:
                mIvIdentification.setImageResource(R.mipmap.icon_individual_vip);
                break;
            case 3:
                mIvIdentification.setImageResource(R.mipmap.icon_business);
                break;
            case 4:
                mIvIdentification.setImageResource(R.mipmap.icon_business_vip);
                break;
        }
        mTvOrdercount.setText(ViewUtils.getString(R.string.order_count_, mCustomerOrderBean.getOrderProList().size()));
        mTvOrdernum.setText(ViewUtils.getString(R.string.order_num_, mCustomerOrderBean.getOrderNumber()));
        // Statuses 0 and 1 show the contact control and set a title; status 2 hides it. Any other
        // status leaves the title and visibility unchanged.
        switch (mCustomerOrderBean.getOrderStatus()) {
            case 0:
                setTitleText(getString(R.string.order_need_confirm));
                mTvContactCustomer.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTitleText(getString(R.string.order_confirmed));
                mTvContactCustomer.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitleText(getString(R.string.order_canceled));
                mTvContactCustomer.setVisibility(View.GONE);
                break;
        }
        // Only rows that the diff finds added, removed or changed are updated.
        mAdapter.submitList(mCustomerOrderBean.getOrderProList());
    }

    @Override
    public void showLoading(int loadType) {
        // Type 17 uses the in-page loading layout and 33 a loading dialog. Other types are
        // ignored.
        switch (loadType) {
            case 17:
                mLoadLayout.showLoading();
                break;
            case 33:
                showLoadingDialogCommon();
                break;
        }
    }

    @Override
    public void dismissLoading(int loadType) {
        switch (loadType) {
            case 17:
                mLoadLayout.showContent();
                // Also ends any pull-to-refresh with no delay.
                mRefreshLayout.finishRefresh(0);
                break;
            case 33:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public CustomerOrderBean getCustomerOrder() {
        return mCustomerOrderBean;
    }

    @Override
    public void confirmCustomerOrderSuccess(CustomerOrderBean bean) {
        mCustomerOrderBean = bean;
        initOrderInfo();
    }

    final void callPhone(final String phone) {
        // The call starts only after the user confirms in the dialog's onSure.
        WaringDialog waringDialog = new WaringDialog(mActivity);
        waringDialog.setSureText(getString(R.string.sure)).setCancelText(getString(R.string.cancel))
                .setTitleText(getString(R.string.tip)).setContentText(getString(R.string.contact_contents, phone));
        waringDialog.setCallBack(new SimpleCallBack<String>() {
            @Override
            public void onSure(String o) {
                super.onSure(o);
                // Starting the call intent can fail, for example when no app handles it. The error
                // is logged and a toast is shown instead of crashing.
                try {
                    Intent intent = IntentUtils.getCallIntent(phone);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(getString(R.string.call_phone_failed));
                }
            }
        });
        waringDialog.show();
    }
}
