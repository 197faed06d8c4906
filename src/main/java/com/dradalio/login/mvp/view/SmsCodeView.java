/*
 * Contract for an SMS code screen: it supplies the phone number, SMS code, open ID, name and
 * agreement flag, and is told which outcome occurred (login, verification, registration, binding,
 * number change or code sent), along with countdown progress.
 */
package com.dradalio.login.mvp.view;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.mvp.base.BaseView;

public interface SmsCodeView extends BaseView {

    /**
     * 获取电话号码
     */
    String getPhoneNum();

    /**
     * 获取短信验证码
     */
    String getSmsCode();

    /**
     * 短信登录成功
     */
    void smsLoginSuccess(UserBean userBean);

    /**
     * 验证短信验证码成功
     */
    void verifySmsCodeSuccess();

    /**
     * 获取OpenID
     */
    String getOpenID();

    /**
     * 注册成功
     */
    void registerUserSuccess(UserBean user);

    String getRealName();

    /**
     * 绑定账号成功
     */
    void bindSuccess(UserBean user);

    /**
     * Receives the new phone number once the change has succeeded.
     */
    void changePhoneNumSuccess(String newNum);

    /**
     * 是否同意用户协议
     */
    boolean isReadAgreement();

    void onCountDownTimer(long millisUntilFinished);

    void onCountDownTimerFinish();

    void sendSmsCodeSuccess();
}
