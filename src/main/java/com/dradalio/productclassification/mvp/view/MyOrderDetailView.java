/*
 * Query view over one OrderBean, plus success callbacks for cancelling or deleting it.
 */
package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.OrderBean;
import com.belmeria.core.mvp.base.BaseQueryView;

/**
 * 我的配单详情 view.
 */
public interface MyOrderDetailView extends BaseQueryView<OrderBean> {
    void cancelOrderSuccess();

    void deleteOrderSuccess();
}
