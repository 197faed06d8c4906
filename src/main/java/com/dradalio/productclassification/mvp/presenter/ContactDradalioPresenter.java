/*
 * Loads the list of salespeople for a refreshable list screen. The base presenter supplies the
 * request map, which is turned into a JSON body and posted to query_salesperson_list. The service
 * is created lazily in initService.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.bean.SkSalesBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.mvp.base.BaseRefreshListPresenter;
import com.belmeria.core.mvp.base.BaseRefreshListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ContactDradalioPresenter extends BaseRefreshListPresenter<SkSalesBean> {
    private ProductHttpService mService;

    public ContactDradalioPresenter(BaseRefreshListView<SkSalesBean> view) {
        super(view);
    }

    @Override
    protected Observable<BaseBean<List<SkSalesBean>>> refreshListQuery(HashMap<String, String> requestMap) {
        // Unlike the scene product query, this map is sent as a JSON body rather than as query
        // parameters.
        return mService.querySkSalePeoples(initJsonRequestBody(requestMap));
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = getService(ProductHttpService.class);
        }
    }
}
