/*
 * Shows why an authentication was rejected and lets the user start again. initEvent restores any
 * saved business member and sales submission drafts from Hawk into the static fields of
 * MeConstants, falling back to empty beans. It then shows the rejection reason from the
 * AuthInfoBean argument. Confirm opens the member info screen with the user's type and finishes
 * the host activity. Through the AuthenFailedView callbacks, the presenter can replace the reason
 * and switch the loading layout.
 */
package com.dradalio.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.bean.AuthInfoBean;
import com.dradalio.me.bean.BusinessMemberSubmitBean;
import com.dradalio.me.bean.SkSaleSubmitBean;
import com.dradalio.me.mvp.presenter.AuthenFailedPresenter;
import com.dradalio.me.mvp.view.AuthenFailedView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.view.ConfirmTextView;

/**
 * 认证失败
 */
@Route(path = "/me/AuthenticationFailedFragment")
public class AuthenticationFailedFragment extends BaseMvpFragment<AuthenFailedPresenter> implements AuthenFailedView {
    @BindView(R2.id.tv_reason)
    TextView mTvReason;
    @BindView(R2.id.confirm)
    ConfirmTextView mConfirm;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    /**
     * Set in initEvent; onViewClicked reads the user type from it.
     */
    private AuthInfoBean mAuthInfoBean;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_authen_failed;
    }

    @Override
    protected AuthenFailedPresenter getPresenter() {
        return new AuthenFailedPresenter(this);
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        mConfirm.setEnableClcik(true);

        // Hawk.get gives null when nothing was saved under the key, so an empty bean is put in its
        // place and the shared field is not null after this point.
        MeConstants.mBusinessMemberSubmitBean = Hawk.get("business_member_bean");
        if (MeConstants.mBusinessMemberSubmitBean == null) {
            MeConstants.mBusinessMemberSubmitBean = new BusinessMemberSubmitBean();
        }

        // The same fallback applies to the sales draft, under its own key.
        MeConstants.mSkSaleSubmitBean = Hawk.get("dradalio_sale_bean");
        if (MeConstants.mSkSaleSubmitBean == null) {
            MeConstants.mSkSaleSubmitBean = new SkSaleSubmitBean();
        }

        // Content is shown at once, because the reason comes from the arguments rather than from a
        // load.
        mLoadLayout.showContent();

        mTvReason.setMovementMethod(ScrollingMovementMethod.getInstance());
        Bundle arguments = getArguments();
        // Precondition: the caller passes a parcelable under "AuthInfoBean", since its reason is
        // read on the next line.
        mAuthInfoBean = arguments.getParcelable("AuthInfoBean");
        mTvReason.setText(mAuthInfoBean.getReason());
    }

    @OnClick(R2.id.confirm)
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        // Passes the user type under "type" to the member info screen.
        bundle.putInt("type", mAuthInfoBean.getUserType());
        ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationMemberInfoActivity", bundle);
        // Finishing the host activity takes the failed screen off the back stack, so pressing back
        // from the info screen does not return here.
        mActivity.finish();

    }

    /**
     * Lets the presenter overwrite the reason taken from the arguments.
     */
    @Override
    public void authenFailed(String reason) {
        mTvReason.setText(reason);
    }

    /**
     * showType is ignored, so every request shows the same loading state.
     */
    @Override
    public void showLoading(int showType) {
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int showType) {
        // showType is ignored here as well; the content view always returns.
        mLoadLayout.showContent();
    }

    @Override
    public void toastTip(String tip) {
        toast(tip);
    }

}
