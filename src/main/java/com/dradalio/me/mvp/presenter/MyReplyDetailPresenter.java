/*
 * Drives the reply detail screen with the same two requests as the consultation detail screen: it
 * fetches consultation groups and posts a reply. saveReply sends the same four fields to the same
 * saveConsulation endpoint and reports success through reqReply. Each request creates the service
 * lazily, shows loading indicator 0, and dismisses it in both callbacks, touching the view only
 * while it is attached.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.bean.ConsultGourpBean;
import com.dradalio.me.bean.ConsultReqBean;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MyReplyDetailView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class MyReplyDetailPresenter extends BasePresenter<MyReplyDetailView> {

    private MeHttpService mService;

    public MyReplyDetailPresenter(MyReplyDetailView view) {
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
                           // The groups are printed to standard output and are not passed to the
                           // view.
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

    public void saveReply(ConsultReqBean bean) {
        initService();
        mView.showLoading(0);
        // Numeric getters become strings by appending an empty string, so a questionId of 12 is
        // sent as "12". The content value is put in as it is.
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
                            mView.reqReply();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        // A server error only clears the indicator; the view gets no failure
                        // message.
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                        }
                    }
                });
    }
}
