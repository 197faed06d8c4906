/*
 * One phone-and-SMS-code screen serving five flows picked by the "sms_type" extra: SMS login,
 * registration (the default), forgotten password, phone change and phone binding. initEvent sets
 * the title and labels for the flow. It keeps the send and confirm buttons enabled only while the
 * phone and code inputs allow it, and builds the tappable agreement line. onViewClicked either
 * sends a code or, once the presenter reports a code was sent, starts the presenter action for the
 * current flow. The getters supply the inputs, and the countdown and success callbacks update the
 * button or save the user and route onward.
 */
package com.dradalio.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.login.LoginUtils;
import com.dradalio.login.R;
import com.dradalio.login.R2;
import com.dradalio.login.bean.CloseLoginActivityMessage;
import com.dradalio.login.mvp.present.SmsCodePresenter;
import com.dradalio.login.mvp.view.SmsCodeView;
import com.belmeria.baseui.utils.SimpleTextWatcher;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.baseui.view.pwdView.PassWordLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.ConfirmTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/SmsCodeActivity")
public class SmsCodeActivity extends BaseMvpActivity<SmsCodePresenter> implements SmsCodeView {
    @BindView(R2.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R2.id.tv_sendsmscode)
    TextView mTvSendsmscode;
    @BindView(R2.id.tv_confirm)
    ConfirmTextView mTvConfirm;
    @BindView(R2.id.tv_welcom)
    TextView mTvWelcom;
    @BindView(R2.id.tv_oldaccount_login)
    TextView mTvOldaccountLogin;
    @BindView(R2.id.passLayout)
    PassWordLayout mPassLayout;
    @BindView(R2.id.tv_login_aggrement)
    CheckedTextView mTvLoginAggrement;


    /**
     * Read once in initEvent; 10, 20, 30, 40 and 50 each pick a title, confirm action and
     * agreement text, and any other value keeps the layout defaults and makes confirm send
     * nothing.
     */
    private int currentType;//当前受控类型  （登录 register）
    //绑定手机号需要openID
    private String openID, realName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_code;
    }

    @Override
    protected SmsCodePresenter getPresenter() {
        return new SmsCodePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to 20, the registration flow, when the extra is missing.
        currentType = intent.getIntExtra("sms_type", 20);
        String phoneNum = intent.getStringExtra("account");//传递过来的手机号
        // A prefilled number enables sending at once; the phone watcher is only attached further
        // down, so this setText does not trigger it, and the cursor is placed after the last
        // digit.
        if (!TextUtils.isEmpty(phoneNum)) {
            mEtPhone.setText(phoneNum);
            mEtPhone.setSelection(phoneNum.length());
            mTvSendsmscode.setEnabled(true);
        }
        //初始化不同的界面
        switch (currentType) {
            case 10:
                setTitleText(getString(R.string.smscode_login));
                mTvWelcom.setVisibility(View.GONE);
                mTvOldaccountLogin.setVisibility(View.GONE);
                break;
            case 20:
                setTitleText("");
                // Only the registration and binding flows relabel the confirm button; the others
                // keep the label from the layout.
                mTvConfirm.setText("注册");
                mTvWelcom.setVisibility(View.VISIBLE);
                mTvOldaccountLogin.setVisibility(View.GONE);
                break;
            case 30:
                setTitleText(getString(R.string.login_forgetpwd));
                mTvWelcom.setVisibility(View.GONE);
                mTvOldaccountLogin.setVisibility(View.GONE);
                break;
            case 40:
                setTitleText(getString(R.string.change_honenum));
                mTvWelcom.setVisibility(View.GONE);
                mTvOldaccountLogin.setVisibility(View.GONE);
                break;
            case 50:
                //绑定手机号
                setTitleText("绑定手机号");
                mTvConfirm.setText("确定");
                mTvWelcom.setVisibility(View.GONE);
                mTvOldaccountLogin.setVisibility(View.GONE);
                // openID and realName are read only in the binding flow, so getOpenID and
                // getRealName return null in every other flow.
                openID = intent.getStringExtra("openID");
                realName = intent.getStringExtra("realName");
                break;
        }
        mPassLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                Log.e("密码改变", "change");
                // Any edit to the code disables confirm until onFinished reports a complete code.
                mTvConfirm.setEnableClcik(false);
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                // A complete code enables confirm only when a phone number is also present.
                if (!TextUtils.isEmpty(getPhoneNum())){//如果有手机号
                    mTvConfirm.setEnableClcik(true);
                }
            }
        });
        mTvLoginAggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement line works as a checkbox; isReadAgreement returns this checked
                // state.
                mTvLoginAggrement.toggle();
            }
        });
        //监听手机号输入框内容改变
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // With a phone number, confirm is enabled only if a code is present too, but it is
                // not disabled when the code is empty; with no number, both buttons are disabled,
                // and sending needs only the number.
                if (!TextUtils.isEmpty(getPhoneNum())) {//如果有手机号
                    if (!TextUtils.isEmpty(getSmsCode())) {//如果有验证码
                        mTvConfirm.setEnableClcik(true);
                    }
                    mTvSendsmscode.setEnabled(true);
                } else {
                    mTvConfirm.setEnableClcik(false);
                    mTvSendsmscode.setEnabled(false);
                }
            }
        });
        // If an agreement label does not occur in the chosen text, indexOf returns -1 and setSpan
        // throws; this catch lets setup finish, and the line keeps the text from the layout
        // because setText is never reached.
        try {
            initBottomContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBottomContent() {
        String user_agreement = getString(R.string.user_agreement_);
        String privacy_policy = getString(R.string.privacy_policy_);

        // Stays empty for every flow except registration and SMS login, so those other flows hide
        // the agreement line and return early.
        String content = "";
        switch (currentType) {
            case 20:
                content = getString(R.string.register_agreement);
                break;
            case 10:
                content = getString(R.string.login_agreement);
                break;
        }
        if (content.isEmpty()) {
            mTvLoginAggrement.setVisibility(View.GONE);
            return;
        }

        // Span ranges come from the first place each label occurs; for example, a 6-character
        // label found at index 10 covers indices 10 to 15, with the end bound 16 exclusive.
        int s1 = content.indexOf(user_agreement);
        int s2 = content.indexOf(privacy_policy);

        SpannableString spannableString = new SpannableString(content);

        //设置点击事件
        ClickableSpan clickableSpan_user_agreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link also flips the checkbox state, then opens the web view route
                // with title, content and url extras for the service agreement.
                mTvLoginAggrement.toggle();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.user_agreement));
                bundle.putString("content", getString(R.string.user_agreement_content));
                bundle.putString("url", "https://api.company.example/api/service_agreement");
                ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", bundle);
            }
        };
        spannableString.setSpan(clickableSpan_user_agreement, s1, s1 + user_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan_privacy_policy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the agreement link, but with the privacy policy's title, content and
                // url.
                mTvLoginAggrement.toggle();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.privacy_policy));
                bundle.putString("content", getString(R.string.privacy_policy_content));
                bundle.putString("url", "https://api.company.example/api/privacy_policy");
                ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", bundle);
            }
        };
        spannableString.setSpan(clickableSpan_privacy_policy, s2, s2 + privacy_policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own span object, because setting one span instance a second time
        // moves it instead of adding a second range.
        ForegroundColorSpan foregroundColorSpan_user_agreement = new ForegroundColorSpan(ViewUtils.getColor(R.color.color_agree));
        spannableString.setSpan(foregroundColorSpan_user_agreement, s1, s1 + user_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan_privacy_policy = new ForegroundColorSpan(ViewUtils.getColor(R.color.color_agree));
        spannableString.setSpan(foregroundColorSpan_privacy_policy, s2, s2 + privacy_policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLoginAggrement.setText(spannableString);
        // LinkMovementMethod is what delivers taps on the text to the ClickableSpans.
        mTvLoginAggrement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R2.id.tv_sendsmscode, R2.id.tv_confirm, R2.id.tv_oldaccount_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Compares against R.id, the runtime ids the binding class looks views up by; the R2
        // constants are only used in the annotations.
        if (id == R.id.tv_sendsmscode) {
            //发送验证码
            KeyBoardUtils.hideKeyboard(mActivity);
            mPresenter.sendSmsCode();
        } else if (id == R.id.tv_confirm) {
            KeyBoardUtils.hideKeyboard(mActivity);
            // Confirm only warns until the presenter reports a code was sent; then currentType
            // picks the request, and an unknown type sends none.
            if (mPresenter.isSendSmsCode()) {
                switch (currentType) {
                    case 10:
                        //短信登录
                        mPresenter.smsLogin();
                        break;
                    case 20:
                        //注册
                        if (isReadAgreement()) {
                            mPresenter.registerUser();
                        } else {
                            toastTip("请阅读服务协议与隐私政策并同意");
                        }
                        break;
                    case 30:
                        //忘记密码的下一步
                        mPresenter.verifySmsCode();
                        break;
                    case 40:
                        //修改手机号的下一步
                        mPresenter.changePhoneNum();
                        break;
                    case 50:
                        //绑定手机号
                        mPresenter.bindtelephone();
                        break;
                }
            } else {
                toast(getString(R.string.please_click_sendsmscode_first));
            }
        } else if (id == R.id.tv_oldaccount_login) {
            //老账号登录
            finish();
        }
    }

    @Override
    public void showLoading(int whatKey) {
        // Only these request keys show the shared loading dialog, and other keys run without one;
        // dismissLoading uses the same list, so every dialog shown here is also closed.
        switch (whatKey) {
            case 17:
            case 33:
            case 49:
            case 65:
            case 81:
                showLoadingDialogCommon();
                break;
        }
    }

    @Override
    public void dismissLoading(int whatKey) {
        switch (whatKey) {
            case 17:
            case 33:
            case 49:
            case 65:
            case 81:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public String getPhoneNum() {

        // Trimmed, so input that is only spaces counts as empty in the watchers and listeners
        // above.
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mPassLayout.getPassString().trim();
    }

    @Override
    public String getOpenID() {
        return openID;
    }

    @Override
    public String getRealName() {
        return realName;
    }

    @Override
    public void sendSmsCodeSuccess() {
        // Disabled straight after a successful send; the countdown callbacks then update the label
        // and enable it again.
        mTvSendsmscode.setEnabled(false);
    }

    @Override
    public void onCountDownTimer(long millisUntilFinished) {
        mTvSendsmscode.setEnabled(false);
        // Whole seconds by integer division: 59,500 ms shows "59s" and 999 ms shows "0s".
        mTvSendsmscode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onCountDownTimerFinish() {
        mTvSendsmscode.setEnabled(true);
        // Restores the normal label so another code can be requested.
        mTvSendsmscode.setText(getString(R.string.send_smscode));
    }

    @Override
    public void verifySmsCodeSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("account", getPhoneNum());
        // Opens ResetPwdActivity with the verified number as account and isForget2SetPwd set to
        // true.
        bundle.putBoolean("isForget2SetPwd", true);
        ARouterUtils.startWithActivity(mActivity, "/login/ResetPwdActivity", bundle);
    }

    @Override
    public void registerUserSuccess(UserBean userBean) {
        // The user is saved first, because SetLoginPwdActivity reads it back from CommonUtils when
        // it opens the main screen.
        CommonUtils.saveUserBean(userBean);
        Bundle bundle = new Bundle();
        bundle.putString("account", getPhoneNum());
        ARouterUtils.startWithActivity(mActivity, "/login/SetLoginPwdActivity", bundle);
    }

    @Override
    public void smsLoginSuccess(UserBean userBean) {
        CommonUtils.saveUserBean(userBean);
        LoginUtils.gotoMain(mActivity, userBean);
    }

    @Override
    public void changePhoneNumSuccess(String s) {
        // After a successful phone change the session ends through CommonUtils.logout; the
        // returned string is not used.
        toast(getString(R.string.change_phonenum_success_tip));
        CommonUtils.logout();
    }

    @Override
    public boolean isReadAgreement() {
        return mTvLoginAggrement.isChecked();
    }

    @Override
    public void bindSuccess(UserBean userBean) {
        //成功
        CommonUtils.saveUserBean(userBean);
        // Opens the main activity route with no extras and does not finish this screen.
        ARouterUtils.startWithActivity(this, "/app/MainActivity");
    }

    /**
     * Finishes when any screen posts CloseLoginActivityMessage, for example SetLoginPwdActivity
     * when its password step is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginActivityMessage closeMainActivityMessage) {
        finish();
    }
}
