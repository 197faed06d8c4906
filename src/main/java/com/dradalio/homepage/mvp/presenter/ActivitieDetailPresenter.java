package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ActivitieBean;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.homepage.mvp.view.ActivitieDetailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

/**
 * 活动详情
 */
public class ActivitieDetailPresenter extends BasePresenter<ActivitieDetailView> {
    private HomePageHttpService mService;

    public ActivitieDetailPresenter(ActivitieDetailView view) {
        super(view);
    }

    /**
     * Creates the Retrofit service only once, on first use.
     */
    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    /**
     * Sends the id as a JSON body. Loading tag 0 is shown here and is dismissed on either success
     * or server error.
     */
    public void getActivitieDetail(int id) {
        initService();
        mView.showLoading(0);
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("id", String.valueOf(id));
        RxUtils.rxThread(mService.queryActivitieDetail(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<ActivitieBean>(mPresenter) {
                    @Override
                    protected void onSuccess(ActivitieBean data) {
                        // Skips every view call if the view detached before the response arrived.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // A null body is treated as no data, not as a failure.
                            if (data == null) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                mView.refreshSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
