package com.dradalio.productclassification.mvp.view;

/**
 * 我的配单 view: an order of the list was cancelled or deleted.
 */
public interface MyMatchOrderView {
    /**
     * position is the list row that the cancel or delete was for.
     */
    void cancelOrderSuccess(int position);

    void deleteOrderSuccess(int position);
}
