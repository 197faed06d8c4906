/*
 * Loads the top-level system display list and drives SystemDisplayView through loading, success,
 * no-data or failure. querySystemList creates the service if needed, shows loading under tag 0 and
 * posts the parameter isSystem=1. The callback first checks that the view is still attached. It
 * then dismisses loading under the same tag and routes the outcome.
 */
package com.dradalio.systemdisplay.mvp.presenter;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.dradalio.systemdisplay.http.SystemHttpService;
import com.dradalio.systemdisplay.mvp.view.SystemDisplayView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class SystemDisplayPresenter extends BasePresenter<SystemDisplayView> {
    private SystemHttpService mService;

    public SystemDisplayPresenter(SystemDisplayView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // Lazily created so that repeated calls to querySystemList reuse a single service
        // instance.
        if (mService == null) mService = RetrofitClient.getInstance().create(SystemHttpService.class);
    }

    public void querySystemList() {
        initService();
        // Tag 0 must match the dismissLoading calls in both callbacks, or the loading state would
        // not close.
        mView.showLoading(0);
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("isSystem", "1");
        RxUtils.rxThread(mService.querySystemDisplayList(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<List<SystemDisplayBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<SystemDisplayBean> data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // An empty list is treated as no data rather than passed to
                            // refreshSuccess, so the view never renders an empty list as a
                            // success.
                            if (CommonUtils.isListEmpty(data)) {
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
                            // Shows the server's message from the failed response.
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
