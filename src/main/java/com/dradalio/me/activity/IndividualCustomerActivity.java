/*
 * Shows one customer's profile: name, company, position, round photo and a badge for the account
 * type. The CustomerBean passed in the intent is kept and exposed to the presenter through
 * currentCustomerBean. loadData and the retry button ask the presenter for the customer's details,
 * which arrive in refreshSuccess, while the other callbacks switch the LoadingLayout between
 * loading, content, empty and error.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.CustomerInfoPresenter;
import com.dradalio.me.mvp.view.CustomerInfoView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

@Route(path = "/me/IndividualCustomerActivity")
public class IndividualCustomerActivity extends BaseMvpActivity<CustomerInfoPresenter> implements CustomerInfoView {

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R2.id.iv_identification)
    ImageView mIvIdentification;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;

    /**
     * Read from the "CustomerBean" extra in initEvent; it is null when the intent carries no such
     * extra.
     */
    private CustomerBean mCustomerBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_individual_customer;
    }

    @Override
    protected CustomerInfoPresenter getPresenter() {
        return new CustomerInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.queryCustomerInfo();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getString(R.string.customer_info));
        mCustomerBean = getIntent().getParcelableExtra("CustomerBean");

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the same query as the first load.
                loadData();
            }
        });
    }

    @Override
    public CustomerBean currentCustomerBean() {
        return mCustomerBean;
    }

    @Override
    public void refreshSuccess(UserBean userBean) {
        mTvName.setText(userBean.getRealName());
        mTvCompany.setText(userBean.getCompanyName());
        mTvPosition.setText(userBean.getPosition());

        // HttpConstants turns the photo path from the user bean into a network address, and the
        // image is drawn as a circle. The default photo icon shows while loading and on error.
        PicConfig config = new PicConfig.Builder().setImageView(mIvPhoto)
                .setUrl(HttpConstants.getNetLoadPath(userBean.gethPhoto()))
                .setError(R.mipmap.icon_photo_default)
                .setPlaceHolder(R.mipmap.icon_photo_default)
                .build();
        PicLoader.getInstance().loadCirclePic(mActivity, config);
        // Type 1 shows the plain individual badge and type 2 the VIP one. Any other value leaves
        // the badge image unchanged.
        switch (userBean.getuType()) {
            case 1:
                mIvIdentification.setImageResource(R.mipmap.icon_individual);
                break;
            case 2:
                mIvIdentification.setImageResource(R.mipmap.icon_individual_vip);
                break;
        }
    }

    @Override
    public void refreshNoData(String msg) {
        mLoadLayout.setEmptyText(msg);
        mLoadLayout.showEmpty();
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int type) {
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int type) {
        mLoadLayout.showContent();
    }
}
