/*
 * Sets a new password for a phone number supplied by the caller. resetPwd reads the password and
 * its confirmation from the ResetPwdView, requires both to be non-empty and equal, and lets
 * CommonUtils.checkPwdNum veto it. It then posts account and password to setLoginPwd. Loading uses
 * tag 0, and results reach the view only while it is attached.
 */
package com.dradalio.login.mvp.present;

import android.text.TextUtils;

import com.dradalio.login.R;
import com.dradalio.login.http.LoginHttpService;
import com.dradalio.login.mvp.view.ResetPwdView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {
    private LoginHttpService mService;

    public ResetPwdPresenter(ResetPwdView resetPwdView) {
        super(resetPwdView);
    }

    @Override
    protected void initService() {
        if (mService == null)
            mService = RetrofitClient.getInstance().create(LoginHttpService.class);
    }

    /**
     * phoneNum is sent as given, with no format check here, unlike the login and SMS flows.
     */
    public void resetPwd(String phoneNum) {
        String pwd = mView.getPwd();
        String pwdConfirm = mView.getPwdConfirm();

        if (TextUtils.isEmpty(pwd)) {
            mView.toastTip(ViewUtils.getString(R.string.login_pwd_isempty));
            return;
        }

        if (TextUtils.isEmpty(pwdConfirm)) {
            mView.toastTip(ViewUtils.getString(R.string.login_confirmpwd_isempty));
            return;
        }

        // TextUtils.equals compares contents: "abc" and "abc" pass, while "abc" and "abC" show
        // pwd_tip2.
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            mView.toastTip(ViewUtils.getString(R.string.pwd_tip2));
            return;
        }

        // A false result ends the method silently, before initService or showLoading.
        if (CommonUtils.checkPwdNum(pwd)) {
            initService();
            mView.showLoading(0);
            HashMap<String, String> map = new HashMap<>();
            map.put("account", phoneNum);
            // The new password goes under "captcha", the same body shape SetLoginPwdPresenter
            // sends to this endpoint.
            map.put("captcha", pwd);
            RxUtils.rxThread(mService.setLoginPwd(initJsonRequestBody(map)))
                    .subscribe(new RequestObserver<Object>(mPresenter) {
                        @Override
                        protected void onSuccess(Object o) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.resetPwdSuccess();
                            }
                        }

                        @Override
                        protected void onNetServerError(BaseBean baseBean) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.toastTip("设置密码失败:"+baseBean.getMsg());
                            }
                        }
                    });
        }
    }
}
