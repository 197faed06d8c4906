/*
 * Declares the Retrofit interface for the account endpoints. Each method POSTs a caller-built
 * RequestBody to a relative path and returns an RxJava Observable of a BaseBean wrapper. The
 * payload is typed UserBean for calls that yield a user and Object otherwise. The presenters below
 * create it through RetrofitClient and build the bodies with initJsonRequestBody.
 */
package com.dradalio.login.http;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginHttpService {


    //发送验证码
    @POST("user/send_sms_verification_message")
    Observable<BaseBean<Object>> sendSmsCode(@Body RequestBody requestBody);

    //校验验证码
    @POST("user/validate_sms_code")
    Observable<BaseBean<Object>> validateSmCode(@Body RequestBody requestBody);

    //注册账号
    @POST("user/register_user")
    Observable<BaseBean<UserBean>> registerUser(@Body RequestBody requestBody);

    /**
     * Called only by SmsCodePresenter.bindtelephone, with phone, account (the view's open ID),
     * captcha and realName.
     */
    @POST("user/registerWechatUser")
    Observable<BaseBean<UserBean>> registerWechatUser(@Body RequestBody requestBody);

    //设置登录密码
    @POST("user/change_password_for_code")
    Observable<BaseBean<Object>> setLoginPwd(@Body RequestBody requestBody);

    /**
     * Called by SmsCodePresenter.changePhoneNum with the stored user's id, the new number as
     * account, and the SMS code as captcha.
     */
    @POST("user/change_phone")
    Observable<BaseBean<Object>> changePhone(@Body RequestBody requestBody);

    /**
     * Shared by the password, SMS-code and open-ID logins; the presenters tell them apart only by
     * the loginType value they put in the body: "0", "1" or "2".
     */
    @POST("user/login_user")
    Observable<BaseBean<UserBean>> loginUser(@Body RequestBody requestBody);


}
