/*
 * Contract a login screen fulfils for its presenter: it supplies the open ID, phone number,
 * country code, password or verification code and agreement flag, and receives either the
 * logged-in user or a request to bind a phone.
 */
package com.dradalio.login.mvp.view;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.mvp.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * 获取openID
     */
    String getOpenID();

    /**
     * 获取电话号码
     */
    String getPhoneNum();

    /**
     * 获取国家区号
     */
    String getContryCode();

    /**
     * 绑定电话号码
     */
    void bindTelephone();

    /**
     * 登录成功
     */
    void loginSuccess(UserBean user);

    /**
     * 是否通过密码登录
     */
    boolean isLoginByPassword();

    /**
     * 获取密码
     */
    String getPassword();

    /**
     * 获取验证码
     */
    String getVerifyCode();

    /**
     * 是否同意用户协议
     */
    boolean isReadAgreement();
}
