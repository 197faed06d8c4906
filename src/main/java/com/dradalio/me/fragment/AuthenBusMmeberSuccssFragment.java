/*
 * Shows the details a business member submitted for authentication. The details come from an
 * AuthInfoBean passed in the fragment arguments under "AuthInfoBean". initEvent sets the title
 * from the user type, fills every label and lets the business scope text scroll on its own inside
 * its parent. Tapping the company name opens the licence picture through the router, and confirm
 * simply goes back.
 */
package com.dradalio.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.bean.AuthInfoBean;
import com.belmeria.core.base.fragment.BaseFragment;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.view.ConfirmTextView;

/**
 * 商家会员提交认证成功界面
 */
@Route(path = "/me/AuthenBusMmeberSuccssFragment")
public class AuthenBusMmeberSuccssFragment extends BaseFragment {

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_companyaddress)
    TextView mTvCompanyaddress;
    @BindView(R2.id.tv_busscope)
    TextView mTvBusscope;
    @BindView(R2.id.tv_principal)
    TextView mTvPrincipal;
    @BindView(R2.id.tv_principal_position)
    TextView mTvPrincipalPosition;
    @BindView(R2.id.tv_principal_idcard)
    TextView mTvPrincipalIdcard;
    @BindView(R2.id.confirm)
    ConfirmTextView mConfirm;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * Set in initEvent and read again by onViewClicked for the licence path, so clicks rely on
     * initEvent having run first.
     */
    private AuthInfoBean mAuthInfoBean;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_authen_busmember_success;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        mConfirm.setEnableClcik(true);
        Bundle arguments = getArguments();
        // Precondition: the caller must put a parcelable under this exact key, because every line
        // below reads from it.
        mAuthInfoBean = arguments.getParcelable("AuthInfoBean");
        // The scrolling movement method lets a long business scope scroll inside the TextView
        // rather than being cut off.
        mTvBusscope.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only user type 4 gets the VIP success title; every other value, including unknown ones,
        // gets the plain business member title.
        if(mAuthInfoBean.getUserType() != 4){
            mTvTitle.setText(R.string.authentication_success_busmember);
        }else {
            mTvTitle.setText(R.string.authentication_success_busmember_vip);
        }
        mTvName.setText(mAuthInfoBean.getRealName());
        mTvPosition.setText(mAuthInfoBean.getPosition());
        mTvCompany.setText(mAuthInfoBean.getCompanyName());
        mTvCompanyaddress.setText(mAuthInfoBean.getCityName());
        mTvBusscope.setText(mAuthInfoBean.getBusinessScope());
        mTvPrincipal.setText(mAuthInfoBean.getPrincipal());
        mTvPrincipalPosition.setText(mAuthInfoBean.getPrincipalPosition());
        mTvPrincipalIdcard.setText(mAuthInfoBean.getPrincipalIdcard());
        mTvBusscope.setOnTouchListener(new View.OnTouchListener() {   //			解决与父布局ScrollView的sliding事件冲突问题

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {  //按下请求父布局 不要拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) { //移动请求父布局 不要拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) { //抬起时请求父布局拦截  防止父布局 没有拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the TextView still gets it and
                // its movement method can scroll the text.
                return false;
            }

        });

    }

    /**
     * Both the company label and confirm route here, so the action is picked by view id.
     */
    @OnClick({R2.id.tv_company, R2.id.confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_company) {
            Bundle bundle = new Bundle();
            bundle.putString("file_open_title", getString(R.string.business_licence));
            // The stored licence value goes through getNetLoadPath to build the path the picture
            // viewer loads, with the licence string as its title.
            bundle.putString("file_open_path", HttpConstants.getNetLoadPath(mAuthInfoBean.getBusinessLicense()));
            ARouterUtils.startWithActivity(mActivity, "/app/PicLoadActivity", bundle);
        } else if (id == R.id.confirm) {
            // Confirm leaves the screen the same way the back key does.
            mActivity.onBackPressed();
        }
    }
}
