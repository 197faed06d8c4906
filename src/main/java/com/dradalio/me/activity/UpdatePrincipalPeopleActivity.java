/*
 * Screen for editing the responsible person's name, position and ID-card number held in the shared
 * MeConstants.mBusinessMemberSubmitBean. onResume copies the non-empty bean values into the three
 * fields. The confirm button asks the presenter to save with the intent's userType, and the
 * getters expose the trimmed field values. setInfoSuccess leaves the screen.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.UpdatePrincipalPeoplePresenter;
import com.dradalio.me.mvp.view.UpdatePrincipalPeopleView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;

/**
 * 负责人信息
 */
@Route(path = "/me/UpdateResponsePeopleActivity")
public class UpdatePrincipalPeopleActivity extends BaseMvpActivity<UpdatePrincipalPeoplePresenter> implements UpdatePrincipalPeopleView {
    @BindView(R2.id.et_name)
    ClearEditText mEtName;
    @BindView(R2.id.et_position)
    ClearEditText mEtPosition;
    @BindView(R2.id.et_idcard)
    ClearEditText mEtIdcard;

    /**
     * Read from the userType intent extra, 5 when absent.
     */
    private int userType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_principal_people;
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);
        setTitleText(getString(R.string.responsible_pepple_info));
        userType = getIntent().getIntExtra("userType", 5);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.sure));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each non-empty bean value overwrites whatever its field holds
        // at that moment; empty values leave the field as it is.
        String principal = MeConstants.mBusinessMemberSubmitBean.getPrincipal();
        if (!TextUtils.isEmpty(principal)) {
            mEtName.setText(principal);
        }
        String principalPosition = MeConstants.mBusinessMemberSubmitBean.getPrincipalPosition();
        if (!TextUtils.isEmpty(principalPosition)) {
            mEtPosition.setText(principalPosition);
        }
        String principalIdcard = MeConstants.mBusinessMemberSubmitBean.getPrincipalIdcard();
        if (!TextUtils.isEmpty(principalIdcard)) {
            mEtIdcard.setText(principalIdcard);
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Passes userType unchanged to the presenter's save.
        mPresenter.updatePrincipalPeopleInfo(userType);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every request uses the same loading dialog.
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String err) {
        toast(err);
    }

    @Override
    public String getPrincipalName() {
        // Trimmed, so input made only of spaces reads as empty.
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPrincipalPosition() {
        return mEtPosition.getText().toString().trim();
    }

    @Override
    public String getPrincipalIdCard() {
        return mEtIdcard.getText().toString().trim();
    }

    @Override
    public void updateSuccess() {
        toast("修改成功");
    }

    @Override
    public void setInfoSuccess() {
        onBackPressed();
    }

    @Override
    protected UpdatePrincipalPeoplePresenter getPresenter() {
        return new UpdatePrincipalPeoplePresenter(this);
    }
}
