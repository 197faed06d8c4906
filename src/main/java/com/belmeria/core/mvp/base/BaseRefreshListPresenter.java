/*
 * Runs a list query for a view and routes the result to the no-data, success or failure callbacks.
 * Subclasses supply the request in refreshListQuery, built from the view's queryParams. They may
 * override dealRefreshSuccess to change how a non-empty list is handed to the view.
 */
package com.belmeria.core.mvp.base;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 刷新列表presenter基类
 * Description: BaseRefreshListPresenter
 */

public abstract class BaseRefreshListPresenter<T> extends BasePresenter<BaseRefreshListView<T>> {

    /**
     * Tag passed to showLoading and dismissLoading so the view can tell this request's indicator
     * apart from others.
     */
    public static final int REFRESH_LIST = 0x111;

    public BaseRefreshListPresenter(BaseRefreshListView<T> view) {
        super(view);
    }

    /**
     * 查询列表数据
     */
    public void queryList() {
        // mView is used here without a check, so queryList must only run while the view is
        // attached.
        initService();
        mView.showLoading(REFRESH_LIST);
        RxUtils.rxThread(refreshListQuery(mView.queryParams()))
                .subscribe(new RequestObserver<List<T>>(mPresenter){
                    @Override
                    protected void onSuccess(List<T> data) {
                        if(isViewAttached()){
                            mView.dismissLoading(REFRESH_LIST);
                            // An empty result, as judged by CommonUtils.isListEmpty, shows the
                            // no-data string instead of calling dealRefreshSuccess.
                            if (CommonUtils.isListEmpty(data)) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                dealRefreshSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean responseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REFRESH_LIST);
                            // The failure text is the server's message from the response.
                            mView.refreshFailed(responseBean.getMsg());
                        }
                    }
                });
    }

    /*** 刷新list请求 ****/
    protected abstract Observable<BaseBean<List<T>>> refreshListQuery(HashMap<String, String> param);

    protected void dealRefreshSuccess(List<T> data){
        mView.refreshSuccess(data);
    }
}
