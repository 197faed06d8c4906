/*
 * Shows a business customer's profile. The customer comes from the "CustomerBean" intent extra,
 * which the presenter reads through currentCustomerBean. After queryCustomerInfo, refreshSuccess
 * fills the text fields, a badge chosen by user type and a round avatar. LoadingLayout switches
 * between loading, content, empty and error, and its retry calls loadData again. Tapping the
 * company name opens the business-licence image, but only once data has arrived.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.mvp.presenter.CustomerInfoPresenter;
import com.dradalio.me.mvp.view.CustomerInfoView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;

@Route(path = "/me/BusinessCustomerActivity")
public class BusinessCustomerActivity extends BaseMvpActivity<CustomerInfoPresenter> implements CustomerInfoView {

    @BindView(R.id.iv_identification)
    ImageView mIvIdentification;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_companyaddress)
    TextView mTvCompanyaddress;
    @BindView(R.id.tv_busscope)
    TextView mTvBusscope;
    @BindView(R.id.tv_principal)
    TextView mTvPrincipal;
    @BindView(R.id.tv_principal_position)
    TextView mTvPrincipalPosition;
    @BindView(R.id.tv_principal_idcard)
    TextView mTvPrincipalIdcard;

    private CustomerBean mCustomerBean;
    private UserBean mUserBean;

    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_customer;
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

        // Null when the extra is absent, and that null then reaches the presenter.
        mCustomerBean = getIntent().getParcelableExtra("CustomerBean");
        // On down and move the parent is asked not to intercept, so the business-scope text can
        // handle the gesture inside a scrolling parent. Up releases it. Returning false leaves the
        // TextView's own touch handling in place.
        mTvBusscope.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // A retry repeats the same presenter query.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @OnClick({R.id.tv_company})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_company:
                // mUserBean is null until refreshSuccess, so taps before that are ignored.
                if (mUserBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("file_open_title", getString(R.string.business_licence));
                    // The stored licence value is turned into a loadable path and opened by
                    // /app/PicLoadActivity under the keys it reads.
                    bundle.putString("file_open_path", HttpConstants.getNetLoadPath(mUserBean.getBusinessLicense()));
                    ARouterUtils.startWithActivity(mActivity, "/app/PicLoadActivity", bundle);
                }
                break;
        }
    }

    @Override
    public CustomerBean currentCustomerBean() {
        return mCustomerBean;
    }

    @Override
    public void refreshSuccess(UserBean userBean) {
        mUserBean = userBean;
        mTvName.setText(mUserBean.getRealName());
        mTvPosition.setText(mUserBean.getPosition());
        mTvCompany.setText(mUserBean.getCompanyName());
        mTvCompanyaddress.setText(mUserBean.getCity());
        mTvBusscope.setText(mUserBean.getBusinessScope());
        mTvPrincipal.setText(mUserBean.getPrincipal());
        mTvPrincipalPosition.setText(mUserBean.getPrincipalPosition());
        mTvPrincipalIdcard.setText(mUserBean.getPrincipalIdcard());
        // uType 3 shows the business badge and 4 the VIP badge. Any other value leaves the
        // layout's image unchanged.
        switch (mUserBean.getuType()) {
            case 3:
                mIvIdentification.setImageResource(R.mipmap.icon_business);
                break;
            case 4:
                mIvIdentification.setImageResource(R.mipmap.icon_business_vip);
                break;
        }
        // The default photo is used both while loading and when the URL fails.
        PicLoader.getInstance().loadCirclePic(mActivity, new PicConfig.Builder().setImageView(mIvPhoto)
                .setUrl(HttpConstants.getNetLoadPath(mUserBean.gethPhoto()))
                .setError(R.mipmap.icon_photo_default)
                .setPlaceHolder(R.mipmap.icon_photo_default)
                .build());
    }

    @Override
    public void refreshNoData(String text) {
        mLoadLayout.setEmptyText(text);
        mLoadLayout.showEmpty();
    }

    @Override
    public void refreshFailed(String error) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(error);
    }

    @Override
    public void showLoading(int showType) {
        // showType is ignored, so every load uses the layout's loading state.
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int showType) {
        mLoadLayout.showContent();
    }
}
