/*
 * Drives the consultation detail screen: it fetches the consultation group list and submits a new
 * consultation through the shared HTTP service. Each request first calls initService to create the
 * service lazily through getService, then shows loading indicator 0. Both the success and
 * server-error callbacks dismiss that indicator, and they touch the view only while it is
 * attached. A successful save is reported through reqSaveConsulation; a failed save only clears
 * the indicator.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.bean.ConsultGourpBean;
import com.dradalio.me.bean.ConsultReqBean;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MyConsultDetailView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class MyConsultDetailPresenter extends BasePresenter<MyConsultDetailView> {

    /**
     * Filled lazily by initService; both request methods call initService first, so it is set
     * before use.
     */
    private MeHttpService mService;

    public MyConsultDetailPresenter(MyConsultDetailView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = getService(MeHttpService.class);
        }
    }


    public void findConsulationGrpList() {
        initService();
        mView.showLoading(0);
        RxUtils.rxThread(mService.findConsulationGrpList())
                .subscribe(new RequestObserver<List<ConsultGourpBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ConsultGourpBean> data) {
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                            // The fetched groups are printed to standard output, and the view
                            // receives no data from this call.
                            System.out.println(data.toString());
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        if(isViewAttached()) {
                            mView.dismissLoading(0);

                        }
                    }
                });
    }

    public void saveConsulation(ConsultReqBean bean) {
        initService();
        mView.showLoading(0);
        // All four values are sent as strings; numeric getters are converted by appending an empty
        // string, so a grpId of 5 is sent as "5". The map is then wrapped by initJsonRequestBody
        // into the body of the save request.
        HashMap<String,String> map = new HashMap<>();
        map.put("content",bean.getContent());
        map.put("grpId",bean.getGrpId()+"");
        map.put("questionId",bean.getQuestionId()+"");
        map.put("type",bean.getType()+"");
        RxUtils.rxThread(mService.saveConsulation(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String data) {
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.reqSaveConsulation();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        // A server error only clears the indicator; no message is passed to the
                        // view.
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                        }
                    }
                });
    }
}
