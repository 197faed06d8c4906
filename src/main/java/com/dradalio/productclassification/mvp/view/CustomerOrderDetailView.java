/*
 * Query view over one CustomerOrderBean that exposes the order shown and receives an order after a
 * successful confirm.
 */
package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.belmeria.core.mvp.base.BaseQueryView;

/**
 * 客户配单详情 view.
 */
public interface CustomerOrderDetailView extends BaseQueryView<CustomerOrderBean> {
    /**
     * The order shown.
     */
    CustomerOrderBean getCustomerOrder();

    void confirmCustomerOrderSuccess(CustomerOrderBean bean);
}
