/*
 * Fetches one system's details and, separately, the consultation info, and forwards each result to
 * SystemDetailView. Both queries follow the same order: ensure the service exists, show loading
 * under a per-request tag, send the request, then dismiss loading under the same tag once a result
 * comes back. Every callback first checks isViewAttached, so a response that arrives after the
 * view is gone is dropped.
 */
package com.dradalio.systemdisplay.mvp.presenter;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemDetailBean;
import com.dradalio.systemdisplay.http.SystemHttpService;
import com.dradalio.systemdisplay.mvp.view.SystemDetailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class SystemDetailPresenter extends BasePresenter<SystemDetailView> {
    /**
     * Distinct tags, so that showLoading and dismissLoading can tell the detail request from the
     * consultation request when both are in flight.
     */
    public final static int QUERY_DETAIL = 0x111;
    public final static int QUERY_CONSULATION = 0x31;
    private SystemHttpService mService;
    private String[] testImages = {
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3778456200,3076998411&fm=23&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3535338527,4000198595&fm=23&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1017904219,2460650030&fm=23&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2863927798,667335035&fm=23&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3885596348,1190704919&fm=23&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3513269361,2662598514&fm=23&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1597254274,1405139366&fm=23&gp=0.jpg"};
    private String[] labels = {"会议室", "音乐厅", "多功能厅", "剧场剧院"};

    public SystemDetailPresenter(SystemDetailView detailView) {
        super(detailView);
    }

    @Override
    protected void initService() {
        // Created once and reused by both queries; each query calls this first, so no other setup
        // order is needed.
        if (mService == null) mService = RetrofitClient.getInstance().create(SystemHttpService.class);
    }

    public void queryConsulation() {
        initService();
        mView.showLoading(QUERY_CONSULATION);
        // The consultation query sends an empty parameter map.
        RxUtils.rxThread(mService.queryConsulationInfo(initJsonRequestBody(new HashMap<String, String>())))
                .subscribe(new RequestObserver<ConsulationBean>(mPresenter) {
                    @Override
                    protected void onSuccess(ConsulationBean data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_CONSULATION);
                            // A null payload only closes the loading state; the view is not told
                            // that there is no data.
                            if (data != null) {
                                mView.queryConsulation(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        // On a server or network error the consultation query only dismisses
                        // loading and reports no failure to the view. The detail query, by
                        // contrast, calls refreshFailed.
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_CONSULATION);
                        }
                    }
                });
    }

    public void querySystemDetail(int id) {
        initService();
        mView.showLoading(QUERY_DETAIL);
        HashMap<String, String> parMap = new HashMap<>();
        // The int id is sent as a string, for example 42 becomes "42", because the parameter map
        // holds only strings.
        parMap.put("id", id + "");
        RxUtils.rxThread(mService.querySystemDetail(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<SystemDetailBean>(mPresenter) {
                    @Override
                    protected void onSuccess(SystemDetailBean data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_DETAIL);
                            // A successful response with no body is shown as the no-data state
                            // rather than as a failure.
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
                            mView.dismissLoading(QUERY_DETAIL);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
