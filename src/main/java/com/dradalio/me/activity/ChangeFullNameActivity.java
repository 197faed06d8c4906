/*
 * Edits a person's full name and, in a second mode, a second text field, then submits with the
 * title bar's right button. The intent extra "type" picks the mode. With 110 the screen edits the
 * signed-in user's real name and hides the second field. With 120 it shows the second field and
 * fills both from one of the shared submit beans, chosen by "userType". onResume prefills the
 * fields, and onRightClick calls the matching presenter method, which reads the inputs through
 * getInputFullName and getInputCompany.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.ChangeFullNamePresenter;
import com.dradalio.me.mvp.view.ChangeFullNameView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.UserNameFilter;

@Route(path = "/me/ChangeFullNameActivity")
public class ChangeFullNameActivity extends BaseMvpActivity<ChangeFullNamePresenter> implements ChangeFullNameView {

    @BindView(R2.id.et_fullname)
    ClearEditText mEtFullname;

    @BindView(R2.id.et_company)
    ClearEditText mEtCompany;
    /**
     * Read once in initEvent; missing extras fall back to 110 here and to 5 for userType, so a
     * plain launch edits the user's own name.
     */
    private int type;
    /**
     * Only 3 and 5 fill the second field; with any other value in mode 120, both fields start
     * empty.
     */
    private int userType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_full_name;
    }


    @Override
    protected ChangeFullNamePresenter getPresenter() {
        return new ChangeFullNamePresenter(this);
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        type = getIntent().getIntExtra("type", 110);
        userType = getIntent().getIntExtra("userType", 5);
        setTitleText(getString(R.string.input_full_name));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.sure);
        // The filter limits what can be typed into the name field; the second field has no filter.
        mEtFullname.setFilters(new InputFilter[]{new UserNameFilter()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fields are refilled from the stored values each time the
        // screen returns to the foreground.
        if (type == 110) {
            String fullname = CommonUtils.getUserBean().getRealName();
            if (!TextUtils.isEmpty(fullname)) {
                mEtFullname.setText(fullname);
                mEtFullname.setSelection(fullname.length());
            }
            // The second field is hidden in this mode, so getInputCompany only matters for mode
            // 120.
            mEtCompany.setVisibility(View.GONE);
        } else if (type == 120) {
            mEtCompany.setVisibility(View.VISIBLE);
            if (userType == 3) {
                // For userType 3 the second field takes a position, which is prefilled from the
                // business member bean.
                mEtCompany.setHint(R.string.input_position);
                String realName = MeConstants.mBusinessMemberSubmitBean.getRealName();
                if (!TextUtils.isEmpty(realName)) {
                    mEtFullname.setText(realName);
                    mEtFullname.setSelection(realName.length());
                }
                String position = MeConstants.mBusinessMemberSubmitBean.getPosition();
                if (!TextUtils.isEmpty(position)){
                    mEtCompany.setText(position);
                }
            } else if (userType == 5) {
                // For userType 5 the second field takes a branch company name, which is prefilled
                // from the sales submit bean.
                mEtCompany.setHint(R.string.input_branch_company);
                String realName = MeConstants.mSkSaleSubmitBean.getRealName();
                if (!TextUtils.isEmpty(realName)) {
                    mEtFullname.setText(realName);
                    mEtFullname.setSelection(realName.length());
                }
                String companyName = MeConstants.mSkSaleSubmitBean.getCompanyName();
                if (!TextUtils.isEmpty(companyName)){
                    mEtCompany.setText(companyName);
                }
            }
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // With any type other than 110 or 120, the confirm button does nothing beyond the base
        // handling.
        if (type == 110) {
            mPresenter.changeFullName();
        } else if (type == 120) {
            // Passes userType along; the presenter reads both inputs through the view getters.
            mPresenter.changeFullNameWithCompanyName(userType);
        }

    }

    @Override
    public String getInputFullName() {
        return mEtFullname.getText().toString().trim();
    }

    @Override
    public String getInputCompany() {
        return mEtCompany.getText().toString().trim();
    }

    @Override
    public void changeUserInfoSuccess() {
        toast(getString(R.string.change_userinfo_success));
        onBackPressed();
    }

    /**
     * Closes the screen without a toast, unlike changeUserInfoSuccess.
     */
    @Override
    public void setInfoSuccess() {
        onBackPressed();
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
    public void toastTip(String msg) {
        toast(msg);
    }
}
