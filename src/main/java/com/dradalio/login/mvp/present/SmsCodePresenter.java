/*
 * Handles the SMS-code flows for an SmsCodeView: sending a code, verifying it, registering,
 * logging in, changing the phone number and pairing an open ID with a phone. Each public request
 * method first requires the view's phone number to match the same 11-digit pattern and builds a
 * string map. It then posts the map as a JSON body through the lazily created LoginHttpService,
 * wrapping the call in showLoading and dismissLoading under an operation tag. Callbacks touch the
 * view only while it is attached. A successful send starts the shared countdown and sets
 * isSendSmsCode, and destroy cancels the countdown.
 */
package com.dradalio.login.mvp.present;

import android.os.CountDownTimer;

import com.dradalio.login.R;
import com.dradalio.login.http.LoginHttpService;
import com.dradalio.login.mvp.view.SmsCodeView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class SmsCodePresenter extends BasePresenter<SmsCodeView> {

    /**
     * Tags passed to showLoading and dismissLoading so the view can tell which operation's
     * indicator to show or hide; each value is distinct.
     */
    public static final int SEND_SMSCODE = 0x11;
    public static final int REGISTER_USER = 0x31;
    public static final int SMS_LOGIN = 0x41;
    public static final int CHANGE_PHONENUM = 0x51;
    public static final int VERIFY_SMSCODE = 0x21;

    private LoginHttpService mService;
    /**
     * A single countdown per presenter, created in the constructor, started after each successful
     * send and cancelled in destroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set to true after the first successful send while the view is attached; nothing in this
     * class resets it.
     */
    private boolean isSendSmsCode=false;

    public boolean isSendSmsCode() {
        return isSendSmsCode;
    }

    public SmsCodePresenter(SmsCodeView smsCodeView)
    {
        super(smsCodeView);
        // With 60300 ms and 1000 ms ticks, onTick first reports about 60300 ms left, then about
        // 59300, and so on. Divided by 1000 these read 60, 59 and onward, so the extra 300 ms
        // keeps the first whole second at 60.
        mCountDownTimer=new CountDownTimer(60300,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks keep firing after the view detaches, so this guard keeps them away from it
                // until destroy cancels the timer.
                if(isViewAttached())
                mView.onCountDownTimer(millisUntilFinished);
            }
            @Override
            public void onFinish() {
                if(isViewAttached())
                mView.onCountDownTimerFinish();
            }
        };
    }

    @Override
    protected void initService() {
        if (mService == null)
            mService = RetrofitClient.getInstance().create(LoginHttpService.class);
    }

    public void sendSmsCode() {
        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }

        initService();
        // SEND_SMSCODE matches the tag dismissed in both callbacks, so the view can pair the two
        // calls.
        mView.showLoading(SEND_SMSCODE);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        RxUtils.rxThread(mService.sendSmsCode(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SEND_SMSCODE);
                            mView.toastTip(ViewUtils.getString(R.string.send_smscode_success));
                            mView.sendSmsCodeSuccess();
                            mCountDownTimer.start();
                            // A failed send leaves the flag unchanged, and so does a success that
                            // arrives after the view detached.
                            isSendSmsCode=true;
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SEND_SMSCODE);
                            mView.toastTip(ViewUtils.getString(R.string.send_smscode_failed) + ":" + baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Needs a stored user, because the body includes the id from CommonUtils.getUserBean() along
     * with the new number and the SMS code.
     */
    public void changePhoneNum() {
        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }

        initService();
        mView.showLoading(CHANGE_PHONENUM);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", CommonUtils.getUserBean().getId());
        map.put("account", phoneNum);
        map.put("captcha", mView.getSmsCode());
        RxUtils.rxThread(mService.changePhone(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            mView.dismissLoading(CHANGE_PHONENUM);
                            // The success callback passes the number read before the request, so
                            // the view gets the number that was submitted.
                            mView.changePhoneNumSuccess(phoneNum);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(CHANGE_PHONENUM);
                            mView.toastTip(ViewUtils.getString(R.string.operate_failed) + baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Only the phone number is checked locally; the SMS code is sent as the view returns it.
     */
    public void verifySmsCode() {
        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }
        initService();
        mView.showLoading(VERIFY_SMSCODE);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("captcha", mView.getSmsCode());
        RxUtils.rxThread(mService.validateSmCode(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            mView.dismissLoading(VERIFY_SMSCODE);
                            mView.verifySmsCodeSuccess();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(VERIFY_SMSCODE);
                            mView.toastTip("校验验证码失败:" + baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Registers with the phone as account and the SMS code as captcha.
     */
    public void registerUser() {
        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }

        initService();
        mView.showLoading(REGISTER_USER);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("captcha", mView.getSmsCode());
        RxUtils.rxThread(mService.registerUser(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REGISTER_USER);
                            // Unlike smsLogin, a null userBean is passed to the view as it is.
                            mView.registerUserSuccess(userBean);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REGISTER_USER);
                            mView.toastTip("注册账号失败：" + baseBean.getMsg());
                        }
                    }
                });

    }

    public void smsLogin() {
        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }
        initService();
        mView.showLoading(SMS_LOGIN);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("captcha", mView.getSmsCode());
        // loginType "1" marks the SMS-code login; LoginPresenter sends "0" for password and "2"
        // for open ID.
        map.put("loginType", "1");
        RxUtils.rxThread(mService.loginUser(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SMS_LOGIN);
                            // An empty success body is reported as a server failure rather than
                            // passed to smsLoginSuccess.
                            if (userBean == null) {
                                mView.toastTip("登录失败：服务器异常");
                            } else {
                                mView.smsLoginSuccess(userBean);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SMS_LOGIN);
                            mView.toastTip("登录失败：" + baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Cancelling the countdown stops further ticks once the presenter is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    /**
     * Sends the view's open ID with a phone, SMS code and real name to registerWechatUser. It
     * reuses the VERIFY_SMSCODE loading tag and the same failure text as verifySmsCode.
     */
    public void bindtelephone() {

        String phoneNum = mView.getPhoneNum();

        if (!phoneNum.matches("^[1]([3-9])[0-9]{9}$")) {
            mView.toastTip(ViewUtils.getString(R.string.login_phonenum_uncorrect));
            return;
        }

        String account = mView.getOpenID();

        initService();
        mView.showLoading(VERIFY_SMSCODE);
        HashMap<String, String> map = new HashMap<>();
        // Here the phone goes under "phone" and the open ID under "account", whereas every other
        // request in this class puts the phone under "account".
        map.put("phone", phoneNum);
        map.put("account", account);
        map.put("captcha", mView.getSmsCode());
        map.put("realName", mView.getRealName());
        RxUtils.rxThread(mService.registerWechatUser(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean o) {
                        if (isViewAttached()) {
                            mView.dismissLoading(VERIFY_SMSCODE);
                            mView.bindSuccess(o);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(VERIFY_SMSCODE);
                            mView.toastTip("校验验证码失败:" + baseBean.getMsg());
                        }
                    }
                });


    }
}
