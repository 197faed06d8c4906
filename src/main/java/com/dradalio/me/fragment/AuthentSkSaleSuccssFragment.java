/*
 * Shows a submitted sales representative authentication: the name, company and territory from the
 * AuthInfoBean passed in the arguments under "AuthInfoBean". initEvent enables confirm and fills
 * the three labels, and confirm only goes back.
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

/**
 * 声王销售代表/ 声王大客户经理 认证提交成功界面
 */

@Route(path = "/me/AuthentSkSaleSuccssFragment")
public class AuthentSkSaleSuccssFragment extends BaseFragment {
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_responsearea)
    TextView mTvResponsearea;
    @BindView(R2.id.confirm)
    ConfirmTextView mConfirm;
    private AuthInfoBean mAuthInfoBean;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_authen_sksale_success;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        mConfirm.setEnableClcik(true);
        Bundle arguments = getArguments();
        // Precondition: the caller supplies a parcelable under this key before the fragment is
        // shown, since the next lines read from it directly.
        mAuthInfoBean = arguments.getParcelable("AuthInfoBean");
        mTvName.setText(mAuthInfoBean.getRealName());
        mTvCompany.setText(mAuthInfoBean.getCompanyName());
        // The territory value fills the responsible-area label.
        mTvResponsearea.setText(mAuthInfoBean.getTerritory());
    }

    /**
     * Confirm leaves the screen the same way the back key does.
     */
    @OnClick(R2.id.confirm)
    public void onViewClicked() {
        mActivity.onBackPressed();
    }
}
