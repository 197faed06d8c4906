/*
 * Account security screen: it shows the logged-in user's phone number and offers three rows. The
 * rows lead to an SMS-verified phone change, a password change, or account deletion after a
 * confirmation dialog. Of these, only deletion goes through the presenter; the other two open
 * other screens by route path.
 */
package com.dradalio.me.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.AccountISafePresenteer;
import com.dradalio.me.mvp.view.AccountISafeView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

@Route(path = "/me/AccountISafeActivity")
public class AccountISafeActivity extends BaseMvpActivity<AccountISafePresenteer> implements AccountISafeView{

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    private UserBean mUserBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_isafe;
    }

    @Override
    protected AccountISafePresenteer getPresenter() {
        return new AccountISafePresenteer(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getString(R.string.account_safe));
        // The user comes from CommonUtils when the screen starts; a null result would make the
        // next line throw, so a logged-in user is a precondition.
        mUserBean = CommonUtils.getUserBean();
        mTvPhone.setText(mUserBean.getpNum());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading(int typeCode) {

    }

    @Override
    public void dismissLoading(int typeCode) {

    }

     @OnClick({R2.id.ll_phone, R2.id.ll_pwd, R2.id.ll_zx})
    public void onViewClicked(View view) {
        int id = view.getId();
        // R.id values in a library module are not constants, so ids are compared with if-else, and
        // the annotation uses R2 for the same reason.
        if (id == R.id.ll_phone) {
            Bundle bundle = new Bundle();
            // Opens the SMS code screen by route path with sms_type set to 40, which that screen
            // reads from its bundle.
            bundle.putInt("sms_type", 40);
            ARouterUtils.startWithActivity(mActivity, "/login/SmsCodeActivity", bundle);
        } else if (id == R.id.ll_pwd) {
            ARouterUtils.startWithActivity(mActivity, "/me/ChangePwdActivity");
        } else if (id == R.id.ll_zx) {
            //注销
            new AlertDialog.Builder(this)
                    .setTitle("用户注销")
                    .setMessage("确认之后将删除您在音王的所有账号资料，一旦删除，将不可恢复")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion runs only from the positive button; the negative button
                            // passes a null listener, which just closes the dialog.
                            mPresenter.deleteUser();
                        }
                    })
                    .setNegativeButton("取消",null)
                    .show();
        }
    }
}
