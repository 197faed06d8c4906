/*
 * Receives a history list after cancelling a collection succeeds; it does not extend BaseView.
 */
package com.dradalio.me.mvp.view;

import com.dradalio.me.bean.BrowseHistoryBean;

import java.util.List;

public interface BrowseHistoryView {

    void cancelCollectSuccess(List<BrowseHistoryBean> list);
}
