/*
 * Drives the login screen: it styles the header from the launching intent, keeps the confirm
 * button enabled only while an account and a password that passes LoginUtils.checkPwd are entered,
 * and hands password login and WeChat login to LoginPresenter, which is built with this activity
 * as its LoginView. WeChat login first goes through UMShareAPI authorization, whose callback fills
 * openID and realName before the presenter is called; bindTelephone later forwards those two
 * values to SmsCodeActivity. The forgot-password, SMS-login and register links also open
 * SmsCodeActivity with the typed account. An EventBus CloseLoginActivityMessage finishes the
 * screen.
 */
package com.dradalio.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.dradalio.login.mvp.present.LoginPresenter;
import com.dradalio.login.mvp.view.LoginView;
import com.belmeria.baseui.utils.SimpleTextWatcher;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this path so other modules can open it through ARouter, the same way this
 * activity opens SmsCodeActivity and WebViewActivity by path.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {


    /**
     * The four annotated fields are filled from the layout by LoginActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R2.id.et_account)
    ClearEditText mEtAccount;
    @BindView(R2.id.et_pwd)
    SkPwdEditText mEtPwd;
    @BindView(R2.id.tv_confirm)
    ConfirmTextView mTvConfirm;
    @BindView(R2.id.tv_login_aggrement)
    CheckedTextView mTvLoginAggrement;
    /**
     * Filled by the WeChat authorization callback and passed on by bindTelephone; both start as
     * empty strings rather than null.
     */
    private String openID = "";
    private String realName = "";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Nothing is requested on start; every request begins from a user action.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Looked up by hand in initEvent rather than bound, so the binding's unbind does not clear it.
     */
    private TextView tv_wx;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        tv_wx = findViewById(R.id.tv_wx);
        //接收登陆类型，默认 common_tologin 常规登陆
        LoginUtils.loginType = getIntent().getStringExtra("loginType");
        // A missing extra yields null, and it must be replaced before the switch because switching
        // on a null String throws NullPointerException.
        if (TextUtils.isEmpty(LoginUtils.loginType))
            LoginUtils.loginType = "common_tologin";
        // The type is kept in the static LoginUtils.loginType, not in this activity; any value
        // other than the two cases leaves the back button and header as the layout defines them.
        switch (LoginUtils.loginType) {
            case "browser_tologin":  //当前浏览器
                String string = getString(R.string.loginfirst);
                toast(string);
                // Only the browser case shows the back arrow; plain login hides it.
                mIvBack.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_top).setBackgroundResource(R.drawable.drawable_white_bottomline1);
                break;
            case "common_tologin":  //登陆
                mIvBack.setVisibility(View.GONE);
                findViewById(R.id.layout_top).setBackgroundResource(R.drawable.drawable_white_bottomline1);
                break;
            default:
                break;
        }

        // Both fields run the same check because either may be edited last: typing the account
        // first leaves the button off until the password also passes LoginUtils.checkPwd, and
        // clearing the account turns it off again.
        mEtAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // getPhoneNum trims, so an account made only of spaces counts as empty.
                if (!TextUtils.isEmpty(getPhoneNum()) && LoginUtils.checkPwd(getPassword())) {
                    mTvConfirm.setEnableClcik(true);
                } else {
                    mTvConfirm.setEnableClcik(false);
                }
            }
        });
        mEtPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (!TextUtils.isEmpty(getPhoneNum()) && LoginUtils.checkPwd(getPassword())) {
                    mTvConfirm.setEnableClcik(true);
                } else {
                    mTvConfirm.setEnableClcik(false);
                }
            }
        });
        // Tapping the agreement line flips its checked state, which is what isReadAgreement
        // reports.
        mTvLoginAggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLoginAggrement.toggle();
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login is blocked until the agreement line is checked; otherwise only a
                // tip is shown.
                if (isReadAgreement()) {
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    toastTip("请阅读服务协议与隐私政策并同意");

                }
            }
        });

        // Builds the agreement line with two coloured, clickable phrases, each found by searching
        // the full sentence. If a phrase is absent, indexOf returns -1, setSpan throws, and the
        // catch skips setText, so the line keeps the layout's text without links or colour.
        try {
            String user_string_text = getString(R.string.user_agreement_);
            String privacy_string_text = getString(R.string.privacy_policy_);
            String totalString = getString(R.string.login_agreement);
            int user_string_start_index = totalString.indexOf(user_string_text);
            int privacy_string_start_index = totalString.indexOf(privacy_string_text);
            SpannableString spanableInfo = new SpannableString(totalString);
            ClickableSpan user_string_span = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Opening a document also flips the agreement check, then opens the web page
                    // screen with a title, content and address.
                    mTvLoginAggrement.toggle();
                    Bundle b = new Bundle();
                    b.putString("title", getString(R.string.user_agreement));
                    b.putString("content", getString(R.string.user_agreement_content));
                    b.putString("url", "https://api.vendor.example/api/service_agreement");
                    ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", b);
                }
            };
            // The span covers exactly the phrase, with an exclusive end at start plus length: a
            // phrase found at index 7 with length 4 spans 7 to 11.
            spanableInfo.setSpan(user_string_span, user_string_start_index, user_string_start_index + user_string_text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan privacy_string_span = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    mTvLoginAggrement.toggle();
                    Bundle b = new Bundle();
                    b.putString("title", getString(R.string.privacy_policy));
                    b.putString("content", getString(R.string.privacy_policy_content));
                    b.putString("url", "https://api.vendor.example/api/privacy_policy");
                    ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", b);
                }
            };
            spanableInfo.setSpan(privacy_string_span, privacy_string_start_index, privacy_string_start_index + privacy_string_text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour spans sit over the same ranges as the click spans.
            spanableInfo.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.color_agree)), user_string_start_index, user_string_start_index + user_string_text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.color_agree)), privacy_string_start_index, privacy_string_start_index + privacy_string_text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvLoginAggrement.setText(spanableInfo);
            // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the
            // phrases would only be coloured.
            mTvLoginAggrement.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getContryCode() {
        return null;
    }

    @Override
    public String getPhoneNum() {
        // Trimmed, so surrounding spaces never reach the presenter or SmsCodeActivity.
        return mEtAccount.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return null;
    }

    @Override
    public String getPassword() {
        return mEtPwd.getPwd();
    }

    @Override
    public String getOpenID() {
        return openID;
    }

    @Override
    public boolean isLoginByPassword() {
        return false;
    }


    @Override
    public boolean isReadAgreement() {
        // Taps on the line and on either document link both change this state.
        return mTvLoginAggrement.isChecked();
    }

    @Override
    public void loginSuccess(UserBean bean) {
        // The user is saved first, then the main screen is opened with the same bean.
        CommonUtils.saveUserBean(bean);
        LoginUtils.gotoMain(mActivity, bean);
    }

    @Override
    public void bindTelephone() {
        // Opens SmsCodeActivity with sms_type 50, carrying the openID and realName captured during
        // WeChat authorization along with the typed account.
        Bundle b = new Bundle();
        b.putInt("sms_type", 50);
        b.putString("openID", openID);
        b.putString("realName", realName);
        b.putString("account", getPhoneNum());
        ARouterUtils.startWithActivity(mActivity, "/login/SmsCodeActivity", b);
    }

    @Override
    public void showLoading(int type) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String tip) {
        toast(tip);
    }

    /**
     * One handler serves several views. The sms_type value tells SmsCodeActivity which flow to
     * run: 30 is forgot password, 10 is SMS login, 20 is registration. The show-password view
     * switches the password field between plain and hidden text.
     */
    @OnClick({R2.id.tv_forgetpwd, R2.id.tv_confirm, R2.id.tv_sms_code_login, R2.id.tv_newuser_register, R2.id.iv_showpwd})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        Bundle b;
        if (viewId == R.id.tv_forgetpwd) {
            b = new Bundle();
            b.putInt("sms_type", 30);
            b.putString("account", getPhoneNum());
            ARouterUtils.startWithActivity(mActivity, "/login/SmsCodeActivity", b);

        } else if (viewId == R.id.tv_confirm) {
            KeyBoardUtils.hideKeyboard(mActivity);
            mPresenter.login();

        } else if (viewId == R.id.tv_sms_code_login) {
            b = new Bundle();
            b.putInt("sms_type", 10);
            b.putString("account", getPhoneNum());
            ARouterUtils.startWithActivity(mActivity, "/login/SmsCodeActivity", b);

        } else if (viewId == R.id.tv_newuser_register) {
            b = new Bundle();
            b.putInt("sms_type", 20);
            b.putString("account", getPhoneNum());
            ARouterUtils.startWithActivity(mActivity, "/login/SmsCodeActivity", b);

        } else if (viewId == R.id.iv_showpwd) {
            // If the field currently hides its text it is switched to plain text, otherwise back
            // to hidden.
            mEtPwd.setTransformationMethod(mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Setting the transformation moves the cursor to the start; it goes back to the end.
            mEtPwd.setSelection(mEtPwd.length());
        }


    }

    /**
     * Delivered on the main thread whatever thread posted it, so finish() runs on the UI thread;
     * ResetPwdActivity reacts to the same message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginActivityMessage msg) {
        finish();
    }


    /**
     * Asks the given platform for the user's profile; only onComplete moves on to login, while
     * start, error and cancel are just logged.
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d(TAG, "onComplete 授权完成");
                String uid = data.get("uid");
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                // Both fields are set before VXLoign is called, so getOpenID and a later
                // bindTelephone see this login's values; a result map without these keys leaves
                // them null.
                realName = name;
                openID = openId;
                mPresenter.VXLoign();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d(TAG, "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, "onCancel 授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results must also be passed to UMShareAPI, or the authorization listener never receives
        // its callback.
        super.onActivityResult(requestCode, resultCode, data);
        //完成授权的回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
