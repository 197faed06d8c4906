/*
 * Supplies the paged customer-order list, filtered by a name search and an optional order status.
 * The base presenter handles refresh and load-more and calls refreshLoadmoreQuery with its request
 * map. This presenter adds the filters read from a second view, CustomerOrderView, and posts the
 * map as JSON to query_customer_order_list.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.CustomerOrderView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 客户配单列表Presenter
 */
public class CustomerOrderPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<CustomerOrderBean>> {
    private ProductHttpService mService;
    /**
     * A separate view that supplies the search text and status filter; both are read again each
     * time a page is requested.
     */
    private CustomerOrderView mCustomerOrderView;

    public CustomerOrderPresenter(BaseRefreshLoadmoreView view, CustomerOrderView customerOrderView) {
        super(view);

        this.mCustomerOrderView = customerOrderView;
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = getService(ProductHttpService.class);
        }
    }

    @Override
    protected String emptyTxt() {
        return null;
    }

    @Override
    protected String refreshErrorTxt() {
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<CustomerOrderBean>>> refreshLoadmoreQuery(HashMap<String, String> requestMap) {

        // realName is set on every call, so the current search text applies to refresh and
        // load-more alike.
        requestMap.put("realName", mCustomerOrderView.searchKey());
        int orderStatus = mCustomerOrderView.orderStatus();
        // -1 表示不按状态筛选
        if (orderStatus != -1) {
            // The status is sent as text, for example 2 becomes "2"; when no status is chosen the
            // key is not set by this call.
            requestMap.put("orderStatus", ""+orderStatus);
        }

        return mService.queryCustomerOrder(initJsonRequestBody(requestMap));
    }
}
