/*
 * Supplies the salesman's consultation list to the shared refresh-list flow in
 * BaseRefreshListPresenter, which consumes the Observable that refreshListQuery returns. The
 * service is taken from the base getService on the first initService call.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MyConsultView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsultBean;
import com.belmeria.core.mvp.base.BaseRefreshListPresenter;
import com.belmeria.core.mvp.base.BaseRefreshListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class MessageConsultDetailPresenter extends BaseRefreshListPresenter<ConsultBean>{

    private MeHttpService mService;
    private MyConsultView myConsultView;

    public MessageConsultDetailPresenter(BaseRefreshListView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = getService(MeHttpService.class);
        }
    }

    @Override
    protected Observable<BaseBean<List<ConsultBean>>> refreshListQuery(HashMap<String, String> map) {
        // The map from the base class is not forwarded, so every refresh issues the same
        // parameterless query. mService is assigned only in initService, so that must run before
        // this.
        return mService.findConsulationListForSalesman();
    }
}
