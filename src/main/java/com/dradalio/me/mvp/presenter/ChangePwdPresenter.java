/*
 * Drives the change-password screen. queryUserIsSetPwd asks the server whether the account already
 * has a password and reports a boolean, and updatePwd validates the form and submits the change.
 * Both identify the user by the phone number from the saved user record. Each wraps its request in
 * loading calls tagged with its own id constant, so the view can tell the two operations apart,
 * and callbacks touch the view only while it is attached.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.ChangePwdView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView>{

    /**
     * Loading ids passed to both showLoading and dismissLoading so each request pairs its start
     * and end: CHANGE_PWD tags updatePwd and QUERY_USER_IS_SETPWD tags queryUserIsSetPwd.
     */
    public static final int CHANGE_PWD = 34;
    public static final int QUERY_USER_IS_SETPWD = 50;
    private MeHttpService mService;

    public ChangePwdPresenter(ChangePwdView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void updatePwd(boolean isRequireOriginalPwd) {
        String originalPwd = mView.getInputOriginalPwd();
        // When isRequireOriginalPwd is false, an empty original password passes this check and is
        // still sent below in the captcha field.
        if (isRequireOriginalPwd && TextUtils.isEmpty(originalPwd)) {
            mView.toastTip(ViewUtils.getString(R.string.original_pwd_isempty));
            return;
        }
        String newPwd = mView.getInputNewPwd();
        if (TextUtils.isEmpty(newPwd)) {
            mView.toastTip(ViewUtils.getString(R.string.new_pwd_isempty));
            return;
        }
        String confirmPwd = mView.getInputConfirmPwd();
        if (TextUtils.isEmpty(confirmPwd)) {
            mView.toastTip(ViewUtils.getString(R.string.confirm_pwd_isempty));
            return;
        }
        // TextUtils.equals compares content, so two separately typed strings with the same
        // characters count as matching.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            mView.toastTip(ViewUtils.getString(R.string.confirm_pwd_isnotmatch));
            return;
        }

        // The request is built only when checkPwdNum accepts the new password; when it returns
        // false, the method ends with no request and no further call on the view.
        boolean checkPwd = CommonUtils.checkPwdNum(newPwd);
        if (checkPwd) {
            initService();
            mView.showLoading(CHANGE_PWD);
            UserBean userBean = CommonUtils.getUserBean();
            HashMap<String, String> body = new HashMap<>();
            // The account is the phone number from getpNum, and the original password is sent
            // under the captcha key.
            body.put("account", userBean.getpNum());
            body.put("captcha", originalPwd);
            body.put("newPassword", newPwd);
            RxUtils.rxThread(mService.changePwd(initJsonRequestBody(body)))
            .subscribe(new RequestObserver <Object>(mPresenter) {
                @Override
                protected void onSuccess(Object o) {
                    if (isViewAttached()) {
                        mView.dismissLoading(CHANGE_PWD);
                        mView.updatePwdSuccess();
                    }
                }

                @Override
                protected void onNetServerError(BaseBean bean) {
                    if (isViewAttached()) {
                        mView.dismissLoading(CHANGE_PWD);
                        mView.toastTip("修改密码失败:" + bean.getMsg());
                    }

                }
            });
        }

    }

    public void queryUserIsSetPwd() {
        initService();
        mView.showLoading(QUERY_USER_IS_SETPWD);
        UserBean userBean = CommonUtils.getUserBean();
        HashMap<String, String> body = new HashMap<>();
        body.put("account", userBean.getpNum());
        RxUtils.rxThread(mService.queryUserIsSetPwd(initJsonRequestBody(body))).
                subscribe(new RequestObserver<Boolean>(mPresenter) {
                    @Override
                    protected void onSuccess(Boolean haveSetPwd) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_IS_SETPWD);
                            // Boolean.TRUE.equals turns a null result into false, so a missing
                            // value is reported as no password set.
                            mView.querySetPwdSuccess(Boolean.TRUE.equals(haveSetPwd));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_IS_SETPWD);
                            // No server message is passed on; the view receives only
                            // querySetPwdFailed.
                            mView.querySetPwdFailed();
                        }
                    }
                });
    }
}
