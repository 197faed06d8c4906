/*
 * Validates a new email address typed into the view, sends it with the signed-in user's id as an
 * update request, and on success writes the address into the locally saved user record before
 * telling the view. Checks run first and stop at the first failure with a toast. Only after they
 * pass is the service created and loading shown. Both callbacks dismiss loading under id 0, and
 * only while the view is attached.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.ChangeEmailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class ChangeEmailPresenter extends BasePresenter<ChangeEmailView>{

    /**
     * Assigned only in initService, which changeEmail calls just before building the request.
     */
    private MeHttpService mService;

    public ChangeEmailPresenter(ChangeEmailView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void changeEmail() {
        String newEmail = mView.getNewEmail();
        if (TextUtils.isEmpty(newEmail)) {
            mView.toastTip(ViewUtils.getString(R.string.input_email));
            return;
        }
        // Empty input is caught above, so this branch only sees non-empty text that fails the
        // pattern in CommonConstants.EMAIL_MATCHER.
        if (!newEmail.matches(CommonConstants.EMAIL_MATCHER)) {
            mView.toastTip(ViewUtils.getString(R.string.input_email_isempty));
            return;
        }
        initService();
        mView.showLoading(0);
        UserBean bean = CommonUtils.getUserBean();
        HashMap<String, String> map = new HashMap<>();
        // The server identifies the record by the saved user's id, and only the email key is sent
        // alongside it.
        map.put("id", bean.getId());
        map.put("email", newEmail);
        RxUtils.rxThread(mService.updateUserInfo(initJsonRequestBody(map))).
                subscribe(new RequestObserver <Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            // The saved user is read again at response time rather than reusing
                            // the one read before the request, so the new email is applied to
                            // whatever record is stored then.
                            UserBean userBean = CommonUtils.getUserBean();
                            userBean.setEmail(newEmail);
                            CommonUtils.saveUserBean(userBean);
                            mView.dismissLoading(0);
                            mView.changeEmailSuccesss();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.toastTip("修改邮箱失败：" + bean.getMsg());
                        }
                    }
                });
    }
}
