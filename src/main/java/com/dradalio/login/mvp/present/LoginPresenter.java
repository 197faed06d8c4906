/*
 * Drives the two login flows for a LoginView. login reads the phone and password and checks them
 * in order: empty phone, phone pattern, empty password, agreement accepted, then
 * CommonUtils.checkPwdNum. It stops at the first failure with a toast. VXLoign skips all of these
 * checks and logs in with the view's open ID. Both build a string map, turn it into a JSON body
 * with initJsonRequestBody, and post it to loginUser on the lazily created LoginHttpService. Each
 * request shows loading with tag 0, and its callbacks act on the view only while it is still
 * attached.
 */
package com.dradalio.login.mvp.present;

import android.text.TextUtils;

import com.dradalio.login.R;
import com.dradalio.login.http.LoginHttpService;
import com.dradalio.login.mvp.view.LoginView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Created by initService on the first request and reused for every later one.
     */
    private LoginHttpService mService;

    public LoginPresenter(LoginView loginView) {
        super(loginView);
    }

    /**
     * Each request method calls this before touching mService, so the Retrofit proxy is built at
     * most once per presenter.
     */
    @Override
    protected void initService() {
        if (mService == null)
            mService = RetrofitClient.getInstance().create(LoginHttpService.class);
    }

    /**
     * 账号登录
     */
    public void login() {
        mView.isLoginByPassword();
        mView.getContryCode();
        mView.getVerifyCode();
        String phoneNum = mView.getPhoneNum();
        String password = mView.getPassword();
        if (TextUtils.isEmpty(phoneNum)) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_isempty));
            return;
        }

        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. For
        // example, 13800000000 passes, while 12800000000 (second digit 2) and 1380000000 (10
        // digits) are rejected.
        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mView.toastTip(ViewUtils.getString(R.string.login_pwd_isempty));
            return;
        }

        if(!mView.isReadAgreement()){
            mView.toastTip("请阅读服务协议与隐私政策并同意");
            return;
        }

        // When checkPwdNum returns false the method ends here with no toast from this class, no
        // loading shown and no request sent.
        if (CommonUtils.checkPwdNum(password)) {

            initService();
            mView.showLoading(0);
            HashMap<String, String> map = new HashMap<>();
            map.put("account", phoneNum);
            // The password goes under the "captcha" key, the same key the SMS flows use for the
            // code, and loginType "0" sets this request apart from the other logins.
            map.put("captcha", password);
            map.put("loginType", "0");
            RxUtils.rxThread(mService.loginUser(initJsonRequestBody(map)))
                    .subscribe(new RequestObserver<UserBean>(mPresenter) {
                        @Override
                        protected void onSuccess(UserBean userBean) {
                            // The request may finish after the view has detached, so mView is
                            // touched only while it is still attached.
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                // A successful response with no user body is reported as a server
                                // failure rather than passed to loginSuccess.
                                if (userBean == null) {
                                    mView.toastTip("登录失败：服务器异常");
                                } else {
                                    mView.loginSuccess(userBean);
                                }
                            }
                        }

                        @Override
                        protected void onNetServerError(BaseBean baseBean) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.toastTip("登录失败：" + baseBean.getMsg());
                            }
                        }
                    });
        }

    }

    /**
     * VX登录
     */
    public  void VXLoign()
    {
        // Unlike login, this sends the open ID as returned by the view, with no local checks and
        // no agreement requirement.
        initService();
        mView.showLoading(0);
        HashMap<String, String> map = new HashMap<>();
        // The open ID serves as the account, and no password or captcha is sent; loginType "2"
        // identifies this request.
        map.put("account", mView.getOpenID());
        map.put("loginType", "2");
        RxUtils.rxThread(mService.loginUser(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            if (userBean == null) {
                                mView.toastTip("登录失败：服务器异常");
                            } else {
                                mView.loginSuccess(userBean);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // Server code 4102 alone leads to bindTelephone instead of a toast;
                            // any other error code shows the server message.
                            if(baseBean.getCode()==4102)
                            {
                                mView.bindTelephone();
                            }
                            else{
                                mView.toastTip("登录失败：" + baseBean.getMsg());
                            }
                        }
                    }
                });

    }

}
