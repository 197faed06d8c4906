/*
 * Shows one customer order and lets the user confirm it. The detail is not fetched from the
 * server: queryCustomerDetail takes the bean the view already holds and hands it straight back.
 * Confirming posts that order's id to confirm_order. On success it sets the status on the same
 * bean to 1 and passes the bean to the view.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.CustomerOrderDetailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

/**
 * 客户配单详情页Presenter
 */
public class CustomerOrderDetailPresenter extends BasePresenter<CustomerOrderDetailView> {

    /**
     * Request codes pairing each showLoading with its dismissLoading; the values repeat those in
     * AddMatchOrderPresenter but only matter within this presenter's own view.
     */
    public static final int QUERY_CUSTOMER_DETAIL = 17;
    public static final int CONFIRM_CUSTOMER_ORDER = 33;

    private ProductHttpService mService;

    public CustomerOrderDetailPresenter(CustomerOrderDetailView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = getService(ProductHttpService.class);
        }
    }

    /**
     * 获取详情
     */
    public void queryCustomerDetail() {
        initService();

        // The bean comes from the view, so no request is sent and refreshSuccess receives exactly
        // what the view supplied.
        CustomerOrderBean customerOrderBean = mView.getCustomerOrder();

        mView.dismissLoading(QUERY_CUSTOMER_DETAIL);

        mView.refreshSuccess(customerOrderBean);
    }

    /**
     * 交易确认
     */
    public void confirmCustomerOrder() {
        initService();

        final CustomerOrderBean customerOrderBean = mView.getCustomerOrder();

        mView.showLoading(CONFIRM_CUSTOMER_ORDER);

        HashMap<String, String> params = new HashMap<>();
        // The id is concatenated with an empty string to turn it into text, because params holds
        // only strings; customerOrderBean must not be null at this point.
        params.put("id", ""+customerOrderBean.getId());

        RxUtils.rxThread(mService.confirmOrder(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(CONFIRM_CUSTOMER_ORDER);
                            mView.toastTip(ViewUtils.getString(R.string.confirm_customer_order_success));
                            // The bean is changed in place, so every holder of this same object
                            // sees the new status without reloading.
                            customerOrderBean.setOrderStatus(1);
                            mView.confirmCustomerOrderSuccess(customerOrderBean);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean respBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(CONFIRM_CUSTOMER_ORDER);
                            mView.toastTip(ViewUtils.getString(R.string.confirm_customer_order_failed));
                        }
                    }
                });
    }
}
