package com.belmeria.core.mvp.base.refreshloadmore;

import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.HashMap;

/**
 * 描    述：分页列表基本View
 */

public interface BaseRefreshLoadmoreView<M extends RowsPageBean> extends BaseView {

    /** 刷新成功; */
    void refreshSuccess(M m);

    /** 刷新无数据源; */
    void refreshNoData(String message);

    /** 刷新失败; */
    void refreshFailed(String errMsg);

    /** 加载更多成功; */
    void loadMoreSuccess(M m);

    /** 加载更多无数据; */
    void loadMoreNoData(String message);

    /** 加载更多失败; */
    void loadMoreFailed(String errMsg);

    /** 填充请求所需参数; */
    HashMap<String, String> queryParams();

}
