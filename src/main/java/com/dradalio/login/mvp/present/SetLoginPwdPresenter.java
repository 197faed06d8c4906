/*
 * Sets a login password for a caller-supplied phone number. setLoginPwd reads one password from
 * the SetLoginPwdView and rejects it when empty, with no confirmation field. It then posts account
 * and password to the same setLoginPwd endpoint ResetPwdPresenter uses. Results reach the view
 * only while it is attached.
 */
package com.dradalio.login.mvp.present;

import android.text.TextUtils;

import com.dradalio.login.R;
import com.dradalio.login.http.LoginHttpService;
import com.dradalio.login.mvp.view.SetLoginPwdView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class SetLoginPwdPresenter extends BasePresenter<SetLoginPwdView> {
    private LoginHttpService mService;

    public SetLoginPwdPresenter(SetLoginPwdView setLoginPwdView) {
        super(setLoginPwdView);
    }

    @Override
    protected void initService() {
        if (mService == null)
            mService = RetrofitClient.getInstance().create(LoginHttpService.class);
    }

    /**
     * phoneNum is passed through without a format check, so the caller is responsible for its
     * form.
     */
    public void setLoginPwd(String phoneNum) {
        String loginPwd = mView.getLoginPwd();

        if (TextUtils.isEmpty(loginPwd)) {
            mView.toastTip(ViewUtils.getString(R.string.login_pwd_isempty));
            return;
        }

        // A false result from checkPwdNum stops here silently, before initService or showLoading.
        if (CommonUtils.checkPwdNum(loginPwd)) {
            initService();
            mView.showLoading(0);
            HashMap<String, String> map = new HashMap<>();
            map.put("account", phoneNum);
            // The body matches ResetPwdPresenter's, with the password stored under "captcha".
            map.put("captcha", loginPwd);
            RxUtils.rxThread(mService.setLoginPwd(initJsonRequestBody(map)))
                    .subscribe(new RequestObserver<Object>(mPresenter) {
                        @Override
                        protected void onSuccess(Object o) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.setLoginPwdSuccess();
                            }
                        }

                        @Override
                        protected void onNetServerError(BaseBean baseBean) {
                            // The failure toast appends the server's message to a fixed prefix,
                            // after the tag-0 loading is dismissed.
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.toastTip("设置登录密码失败:" + baseBean.getMsg());
                            }
                        }
                    });
        }
    }
}
