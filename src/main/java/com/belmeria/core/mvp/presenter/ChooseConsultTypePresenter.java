/*
 * Fetches the list of consultation categories and passes it to the view: initService creates the
 * HTTP service once, findConsulationGrpList shows loading with tag 0, runs the request through
 * RxUtils.rxThread and closes the loader on every outcome before reporting data, an empty state or
 * an error.
 */
package com.belmeria.core.mvp.presenter;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsultTypeBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.mvp.view.ChooseConsultTypeView;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.List;

public class ChooseConsultTypePresenter extends BasePresenter<ChooseConsultTypeView> {
    private CoreHttpService mCoreHttpService;

    public ChooseConsultTypePresenter(ChooseConsultTypeView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // Lazy creation means the service exists only after the first request and is then shared
        // by later ones.
        if (mCoreHttpService == null) {
            mCoreHttpService = RetrofitClient.getInstance().create(CoreHttpService.class);
        }
    }

    /** 获取咨询分类数据; */
    public void findConsulationGrpList() {
        initService();
        mView.showLoading(0);
        RxUtils.rxThread(mCoreHttpService.findConsulationGrpList())
                .subscribe(new RequestObserver<List<ConsultTypeBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ConsultTypeBean> list) {
                        // The callback may fire after the view is gone; in that case the result is
                        // dropped.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // An empty list goes to refreshNoData with a fixed message instead of
                            // being shown as an empty success.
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
                            // The failure text combines a fixed prefix with the message carried by
                            // errBase.
                            mView.refreshFailed("获取咨询分类失败：" + errBase.getMsg());
                        }
                    }
                });
    }
}
