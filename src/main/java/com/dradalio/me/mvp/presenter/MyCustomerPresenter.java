/*
 * Builds the paged customer query for a refresh and load-more list. It fills the filter fields
 * from a second view, MyCustomerView, while the base presenter handles the paging and the results.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MyCustomerView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyCustomerPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<CustomerBean>> {

    private MeHttpService mService;
    private MyCustomerView mCustomerView;

    public MyCustomerPresenter(BaseRefreshLoadmoreView view, MyCustomerView mCustomerView) {
        super(view);
        this.mCustomerView = mCustomerView;
    }


    @Override
    protected Observable<BaseBean<RowsPageBean<CustomerBean>>> refreshLoadmoreQuery(HashMap<String, String> map) {
        // The search key is always sent as realName. userTypeId is added only when the customer
        // type is not -1, so -1 means no type filter: a type of 3 adds userTypeId "3", while -1
        // leaves the key out.
        map.put("realName",mCustomerView.searchKey());
        int customerType = mCustomerView.customerType();
        if(customerType != -1) {
            map.put("userTypeId",String.valueOf(customerType));
        }
        // This method does not call initService itself, so it relies on mService having been
        // created before it runs.
        return mService.queryMyCustomer(initJsonRequestBody(map));
    }


    @Override
    protected void initService() {
        if(mService == null)
            mService = getService(MeHttpService.class);
    }

    @Override
    protected String emptyTxt() {
        return null;
    }

    @Override
    protected String refreshErrorTxt() {
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }

}
