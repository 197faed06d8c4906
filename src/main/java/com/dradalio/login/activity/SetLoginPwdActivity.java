/*
 * Screen where a user sets a login password right after registering, or skips that step. initEvent
 * reads the "account" extra. It keeps the confirm button clickable only while LoginUtils.checkPwd
 * accepts the entry, and on confirm it hands the account to SetLoginPwdPresenter. getLoginPwd and
 * setLoginPwdSuccess are the SetLoginPwdView side of that exchange, and success opens the main
 * screen with the stored user. Skipping, through the right title action or the skip text, opens
 * the main activity flagged for completing user info and posts CloseLoginActivityMessage, which
 * this screen also handles by finishing.
 */
package com.dradalio.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.login.LoginUtils;
import com.dradalio.login.R;
import com.dradalio.login.R2;
import com.dradalio.login.bean.CloseLoginActivityMessage;
import com.dradalio.login.mvp.present.SetLoginPwdPresenter;
import com.dradalio.login.mvp.view.SetLoginPwdView;
import com.belmeria.baseui.utils.SimpleTextWatcher;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/SetLoginPwdActivity")
public class SetLoginPwdActivity extends BaseMvpActivity<SetLoginPwdPresenter> implements SetLoginPwdView {
    @BindView(R2.id.et_pwd)
    SkPwdEditText mEtPwd;
    @BindView(R2.id.tv_confirm)
    ConfirmTextView mTvConfirm;
    @BindView(R2.id.tv_zanbushezhi)
    TextView mZBSZ;

    /**
     * Value of the "account" extra, for example the number SmsCodeActivity passes after
     * registration; null when the extra is absent, and handed unchanged to the presenter.
     */
    private String account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected SetLoginPwdPresenter getPresenter() {
        return new SetLoginPwdPresenter(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");

        setTitleText(getString(R.string.set_login_pwd));
        // Hides the base title's right action, so skipping is offered here through mZBSZ.
        mTvRight.setVisibility(View.GONE);

        mEtPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Re-checked on every edit: the button is clickable only while checkPwd accepts
                // the whole current password, and is disabled again as soon as an edit makes it
                // fail; the label is the same in both branches.
                if (LoginUtils.checkPwd(getLoginPwd())) {
                    mTvConfirm.setEnableClcik(true);
                    mTvConfirm.setText(getString(R.string.compelete));
                } else {
                    mTvConfirm.setEnableClcik(false);
                    mTvConfirm.setText(getString(R.string.compelete));
                }
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideKeyboard(mActivity);
                // Only the account is passed here; the password is exposed through getLoginPwd.
                mPresenter.setLoginPwd(account);
            }
        });

        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });

        mZBSZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPerfectUserInfo();
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        gotoPerfectUserInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getLoginPwd() {
        return mEtPwd.getPwd();
    }

    @Override
    public void setLoginPwdSuccess() {
        // Reads the user stored in CommonUtils, which SmsCodeActivity saves in registerUserSuccess
        // before opening this screen.
        LoginUtils.gotoMain(mActivity, CommonUtils.getUserBean());
    }

    /**
     * Opens the main activity route with isNeedPerfectInfo and isFromRegister both true, then
     * posts CloseLoginActivityMessage so subscribed login screens, this one included, finish.
     */
    private void gotoPerfectUserInfo() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedPerfectInfo", true);
        bundle.putBoolean("isFromRegister", true);
        ARouterUtils.startWithActivity(mActivity, "/app/MainActivity", bundle);
        EventBus.getDefault().post(new CloseLoginActivityMessage());
    }

    @Override
    public void showLoading(int whatKey) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int whatKey) {
        dismissLoadingDialog();
    }

    /**
     * Finishes on CloseLoginActivityMessage, delivered on the main thread, whether it was posted
     * here or by another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginActivityMessage closeMainActivityMessage) {
        finish();
    }
}
