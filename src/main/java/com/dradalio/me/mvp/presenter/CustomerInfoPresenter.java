/*
 * Loads the profile of the customer the view currently shows by sending that customer's phone
 * number to the core user-info query. The result goes to the view as success, no data or failure.
 * A null customer ends the call before loading starts, and loading is tagged QUERY_USER_INFO at
 * both start and dismissal.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.mvp.view.CustomerInfoView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView>{

    public static final int QUERY_USER_INFO = 33;
    /**
     * Obtained through the base class getService the first time initService runs, then reused for
     * later queries.
     */
    private CoreHttpService mCoreHttpService;

    public CustomerInfoPresenter(CustomerInfoView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mCoreHttpService == null) {
            mCoreHttpService = getService(CoreHttpService.class);
        }
    }

    public void queryCustomerInfo() {
        CustomerBean customerBean = mView.currentCustomerBean();
        if (customerBean == null) {
            return;
        }
        initService();
        mView.showLoading(QUERY_USER_INFO);
        HashMap<String, String> map = new HashMap<>();
        // The lookup key is the displayed customer's phone number, not the signed-in user's.
        map.put("account", customerBean.getpNum());
        RxUtils.rxThread(mCoreHttpService.queryUserInfo(initJsonRequestBody(map))).
                subscribe(new RequestObserver <UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_INFO);
                            // A successful response with a null body is shown as the no-data state
                            // rather than as an error.
                            if (userBean != null) {
                                mView.refreshSuccess(userBean);
                            } else {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_INFO);
                            // The server's message is passed through to the view unchanged.
                            mView.refreshFailed(bean.getMsg());
                        }
                    }
                });
    }

}
