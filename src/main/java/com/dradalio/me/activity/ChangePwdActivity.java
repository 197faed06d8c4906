/*
 * Changes the user's password after first asking the presenter whether one is already set.
 * loadData starts that query while the confirm button is disabled. On success the answer is
 * stored, the original-password field is shown only when a password exists, and confirm is
 * enabled. On failure the loading layout shows its error state, and its retry repeats the query.
 * Confirming hides the keyboard and passes the stored answer to updatePwd; a successful change
 * logs the user out.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.ChangePwdPresenter;
import com.dradalio.me.mvp.view.ChangePwdView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.SkPwdEditText;

@Route(path = "/me/ChangePwdActivity")
public class ChangePwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdView {

    /**
     * Stays false until querySetPwdSuccess sets it; confirm is disabled until that same callback
     * runs.
     */
    private boolean isSetPwd = false;
    @BindView(R2.id.et_originalpwd)
    SkPwdEditText mEtOriginalpwd;
    @BindView(R2.id.et_newpwd)
    SkPwdEditText mEtNewpwd;
    @BindView(R2.id.et_confirmpwd)
    SkPwdEditText mEtConfirmpwd;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pwd;
    }


    @Override
    protected ChangePwdPresenter getPresenter() {
        return new ChangePwdPresenter(this);
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.change_pwd));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.sure));
        // Kept disabled until the query reports whether a password exists.
        mTvRight.setEnabled(false);
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same query that loadData starts.
                mPresenter.queryUserIsSetPwd();
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        KeyBoardUtils.hideKeyboard(mActivity);
        mPresenter.updatePwd(isSetPwd);
    }

    @Override
    protected void loadData() {
        mPresenter.queryUserIsSetPwd();
    }

    @Override
    public void showLoading(int type) {
        // Type 34 uses the modal dialog and type 50 the inline loading layout; other types show
        // nothing.
        if (type == 34) {
            showLoadingDialogCommon();
        } else if (type == 50) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int type) {
        if (type == 34) {
            dismissLoadingDialog();
        } else if (type == 50) {
            // Showing the content ends the inline loading state for type 50.
            mLoadLayout.showContent();
        }
    }


    @Override
    public String getInputOriginalPwd() {
        return mEtOriginalpwd.getPwd();
    }

    @Override
    public String getInputNewPwd() {
        return mEtNewpwd.getPwd();
    }

    @Override
    public String getInputConfirmPwd() {
        return mEtConfirmpwd.getPwd();
    }

    @Override
    public void updatePwdSuccess() {
        toast(getString(R.string.change_pwd_success_tip));
        // After a successful change the session ends through logout instead of returning to the
        // previous screen.
        CommonUtils.logout();
    }

    @Override
    public void querySetPwdFailed() {
        mLoadLayout.setErrorText("点击重试");
        mLoadLayout.showError();
    }

    @Override
    public void querySetPwdSuccess(boolean isSetPwd) {
        this.isSetPwd = isSetPwd;
        // The original-password field is shown only when the query says a password exists.
        mEtOriginalpwd.setVisibility(isSetPwd ? View.VISIBLE : View.GONE);
        mTvRight.setEnabled(true);
    }

}
