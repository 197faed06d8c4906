/*
 * Shows a screen where the signed-in user edits their email and confirms it with the title bar's
 * right button. initEvent fills the field from the stored user profile and attaches the click
 * listener that calls the presenter. The presenter reads the input through getNewEmail and reports
 * back through the loading, error and success callbacks. Success shows a toast and leaves the
 * screen.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.ChangeEmailPresenter;
import com.dradalio.me.mvp.view.ChangeEmailView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.utils.CommonUtils;

@Route(path = "/me/ChangeEmailActivity")
public class ChangeEmailActivity extends BaseMvpActivity<ChangeEmailPresenter> implements ChangeEmailView {

    @BindView(R2.id.et_email)
    ClearEditText mEtEmail;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_email;
    }


    @Override
    protected ChangeEmailPresenter getPresenter() {
        return new ChangeEmailPresenter(this);
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.change_email));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.sure);
        // The listener sends the change through the single-click aspect rather than calling the
        // presenter directly.
        mTvRight.setOnClickListener(new ChangeEmailActivity$1(this));
        String email = CommonUtils.getUserBean().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEtEmail.setText(email);
            // Puts the cursor after the prefilled address; with an empty or null email the field
            // stays as the layout defines it.
            mEtEmail.setSelection(email.length());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public String getNewEmail() {
        // Trimmed so leading or trailing spaces are not passed on; an entry of only spaces becomes
        // empty.
        return mEtEmail.getText().toString().trim();
    }

    @Override
    public void changeEmailSuccesss() {
        toast(getString(R.string.change_email_success));
        onBackPressed();
    }

    @Override
    public void showLoading(int type) {
        // The loading type is ignored; every request uses the same dialog.
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String msg) {
        toast(msg);
    }
}
