/*
 * Supplies the query for a refreshable list of ConsultBean items. The base list presenter drives
 * the refresh and passes a parameter map, and this class only returns the service call to run.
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

public class MyConsultPresenter extends BaseRefreshListPresenter<ConsultBean> {

    private MeHttpService mService;
    private MyConsultView myConsultView;

    public MyConsultPresenter(BaseRefreshListView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = getService(MeHttpService.class);
        }
    }

    @Override
    protected Observable<BaseBean<List<ConsultBean>>> refreshListQuery(HashMap<String, String> map) {
        // The map from the base class is not used, because the consult list request takes no
        // parameters.
        return mService.queryMyConsultList();
    }
}
