package com.dradalio.productclassification.mvp.view;

/**
 * 客户配单 view: what the customer order list is filtered by.
 */
public interface CustomerOrderView {
    /**
     * The customer name searched for.
     */
    String searchKey();

    /**
     * The order status of the tab, -1 for all.
     */
    int orderStatus();
}
