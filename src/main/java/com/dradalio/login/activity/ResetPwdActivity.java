/*
 * Runs the reset-password screen: it reads the account from the launching intent, enables the
 * confirm button only while both password fields pass LoginUtils.checkPwd, and asks
 * ResetPwdPresenter to reset the password for that account. On success it shows a tip and logs the
 * user out through CommonUtils. Like the login screen, it finishes when an EventBus
 * CloseLoginActivityMessage arrives.
 */
package com.dradalio.login.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.login.LoginUtils;
import com.dradalio.login.R;
import com.dradalio.login.R2;
import com.dradalio.login.bean.CloseLoginActivityMessage;
import com.dradalio.login.mvp.present.ResetPwdPresenter;
import com.dradalio.login.mvp.view.ResetPwdView;
import com.belmeria.baseui.utils.SimpleTextWatcher;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.ConfirmTextView;
import com.belmeria.core.view.SkPwdEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/ResetPwdActivity")
public class ResetPwdActivity extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdView {
    @BindView(R2.id.et_pwd)
    SkPwdEditText mEtPwd;
    @BindView(R2.id.et_pwd_confirm)
    SkPwdEditText mEtPwdConfirm;
    @BindView(R2.id.tv_confirm)
    ConfirmTextView mTvConfirm;

    private String account;
    /**
     * Overwritten in initEvent from the intent extra of the same name, which also falls back to
     * true when absent.
     */
    private boolean isForget2SetPwd = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected ResetPwdPresenter getPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent i = getIntent();
        // Null if the extra is missing; it is passed unchanged to the presenter on confirm.
        account = i.getStringExtra("account");
        isForget2SetPwd = i.getBooleanExtra("isForget2SetPwd", true);
        setTitleText(getString(R.string.reset_pwd));

        // Both fields run the same check, since the button must follow whichever one changed last:
        // a valid first entry with an empty confirm entry keeps the button disabled.
        mEtPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (LoginUtils.checkPwd(getPwd()) && LoginUtils.checkPwd(getPwdConfirm())) {
                    mTvConfirm.setEnableClcik(true);
                } else {
                    mTvConfirm.setEnableClcik(false);
                }
            }
        });
        mEtPwdConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (LoginUtils.checkPwd(getPwd()) && LoginUtils.checkPwd(getPwdConfirm())) {
                    mTvConfirm.setEnableClcik(true);
                } else {
                    mTvConfirm.setEnableClcik(false);
                }
            }
        });
    }

    @Override
    public String getPwd() {
        return mEtPwd.getPwd();
    }

    @Override
    public String getPwdConfirm() {
        return mEtPwdConfirm.getPwd();
    }

    @Override
    public void resetPwdSuccess() {
        // The tip is shown before logout runs.
        toast(getString(R.string.resetpwd_success_tip));
        CommonUtils.logout();
    }

    @Override
    public void showLoading(int type) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int type) {
        dismissLoadingDialog();
    }

    @OnClick(R2.id.tv_confirm)
    public void onViewClicked() {
        // Hides the keyboard, then hands the account read in initEvent to the presenter.
        KeyBoardUtils.hideKeyboard(mActivity);
        mPresenter.resetPwd(account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginActivityMessage msg) {
        finish();
    }
}
