package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ActivitieBean;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.homepage.mvp.view.ActivitieView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 活动列表：按举办类型查询，jq 近期，wq 往期
 */
public class ActivitiePresenter extends BasePresenter<ActivitieView> {
    private HomePageHttpService mService;

    public ActivitiePresenter(ActivitieView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    /**
     * holdType is jq for recent or wq for past. It goes into the JSON body without any check.
     */
    public void getActivitieList(String holdType) {
        initService();
        mView.showLoading(0);
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("holdType", holdType);
        RxUtils.rxThread(mService.queryActivitieList(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<List<ActivitieBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ActivitieBean> data) {
                        // Ignores a response that arrives after the view has detached.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // A null list and an empty list both show the no-data text.
                            if (CommonUtils.isListEmpty(data)) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                mView.refreshSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        // Loading is dismissed first, and then the server's own message is shown.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
