package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.SkVideoBean;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.homepage.mvp.view.SkView;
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
 * 公司介绍页：视频列表
 */
public class SkPresenter extends BasePresenter<SkView> {
    private HomePageHttpService mService;

    public SkPresenter(SkView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    public void queryVideoList() {
        initService();
        mView.showLoading(0);
        HashMap<String, String> parMap = new HashMap<>();
        // An empty map is still sent as a JSON body, because the video list takes no filters.
        RxUtils.rxThread(mService.queryVideoList(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<List<SkVideoBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<SkVideoBean> data) {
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
                        // Loading is dismissed first, and then the server's message is shown.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
