/*
 * Shows a submitted individual VIP authentication: the name, company and position from the
 * AuthInfoBean passed in the arguments under "AuthInfoBean". initEvent enables confirm and fills
 * the labels, and confirm only goes back.
 */
package com.dradalio.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.bean.AuthInfoBean;
import com.belmeria.core.base.fragment.BaseFragment;
import com.belmeria.core.view.ConfirmTextView;

@Route(path = "/me/IndividualVipFragment")
public class IndividualVipFragment extends BaseFragment {
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.confirm)
    ConfirmTextView mConfirm;
    private AuthInfoBean mAuthInfoBean;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_authen_individual_vip;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        mConfirm.setEnableClcik(true);
        Bundle arguments = getArguments();
        // Precondition: the caller supplies a parcelable under this key, since the labels below
        // read from it without a check.
        mAuthInfoBean = arguments.getParcelable("AuthInfoBean");
        mTvName.setText(mAuthInfoBean.getRealName());
        mTvCompany.setText(mAuthInfoBean.getCompanyName());
        mTvPosition.setText(mAuthInfoBean.getPosition());
    }

    /**
     * Confirm leaves the screen the same way the back key does.
     */
    @OnClick(R2.id.confirm)
    public void onViewClicked() {
        mActivity.onBackPressed();
    }
}
