package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 配单 view: the match-order list, a changed count, deleting entries and submitting the list.
 */
public interface AddMatcherOrderView extends BaseQueryView<List<MatcherOrderListBean>> {
    /**
     * No data comes back. The view already holds the list it submitted.
     */
    void submitOrderListSuccess();

    /**
     * The server took the new count.
     */
    void updateOiderItemNumSuccess(MatcherOrderListBean matcherOrderListBean, int num);

    /**
     * The server refused the change; num is the old count to show again.
     */
    void updateOiderItemNumFailed(MatcherOrderListBean matcherOrderListBean, int num);

    /**
     * No entries are passed back, so the view must know which ones it asked to delete.
     */
    void deleteOrderListSuccess();
}
