/*
 * Fetches the full city list and hands it to the view: initService builds the HTTP service on
 * demand, getSelectCity shows loading with tag 0, runs the request through RxUtils.rxThread and
 * then reports either the list, an empty state or a failure message.
 */
package com.belmeria.core.mvp.presenter;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.mvp.view.ChooseCityView;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.List;

public class ChooseCityPresenter extends BasePresenter<ChooseCityView> {
    private CoreHttpService mCoreHttpService;

    public ChooseCityPresenter(ChooseCityView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // The Retrofit service is created on first use and reused by every later call on this
        // presenter.
        if (mCoreHttpService == null) {
            mCoreHttpService = RetrofitClient.getInstance().create(CoreHttpService.class);
        }
    }

    /** 获取城市数据; */
    public void getSelectCity() {
        initService();
        mView.showLoading(0);
        RxUtils.rxThread(mCoreHttpService.queryAllCity())
                .subscribe(new RequestObserver<List<CityBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<CityBean> list) {
                        // Skipped when the view has detached before the response arrives, so a
                        // closed screen is never updated.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // An empty list is reported as no data rather than passed to
                            // refreshSuccess.
                            if (CommonUtils.isListEmpty(list)) {
                                mView.refreshNoData("暂无数据");
                            } else {
                                mView.refreshSuccess(list);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean errBase) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // The server message is appended to a fixed prefix so the user sees
                            // both what failed and why.
                            mView.refreshFailed("获取城市数据失败：" + errBase.getMsg());
                        }
                    }
                });
    }
}
