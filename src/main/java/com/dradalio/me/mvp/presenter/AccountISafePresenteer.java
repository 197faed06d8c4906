/*
 * Deletes the signed-in user's account on the server and, on success, logs out locally. Each
 * outcome is reported to AccountISafeView with a toast.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.AccountISafeView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class AccountISafePresenteer extends BasePresenter<AccountISafeView>
{

    public AccountISafePresenteer(AccountISafeView accountISafeView) {
        super(accountISafeView);
    }

    /**
     * Left empty because deleteUser creates its own service on every call.
     */
    @Override
    protected void initService() {

    }

    public void deleteUser( ) {
        MeHttpService meHttpService= RetrofitClient.getInstance().create(MeHttpService.class);

        HashMap<String, String> params = new HashMap<>();
        // Only userId is sent, as a query parameter, so a stored user bean must exist.
        params.put("userId", CommonUtils.getUserBean().getId());


        RxUtils.rxThread(meHttpService.deleteUser(params)).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onSuccess(Object bean) {
                mView.dismissLoading(0);
                mView.toastTip("注销成功");

                // Local logout runs only after the server confirms the deletion.
                CommonUtils.logout();

            }

            @Override
            protected void onNetServerError(BaseBean bean) {
                mView.dismissLoading(0);
                mView.toastTip("注销失败");
            }
        });
    }
}
