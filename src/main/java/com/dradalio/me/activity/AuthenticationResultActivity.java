/*
 * Hosts a fragment chosen at runtime by the "fragmentPath" extra and gives it the intent's
 * AuthInfoBean as its arguments.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.bean.AuthInfoBean;
import com.belmeria.core.base.activity.BaseFragmentActivity;

@Route(path = "/me/AuthenticationResultActivity")
public class AuthenticationResultActivity extends BaseFragmentActivity {

    private String fragmentPath;
    private AuthInfoBean mAuthInfoBean;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The extras are read before super.initEvent, so both fields are already set if the base
        // setup calls getFragmentPath or beforeShowFragment.
        fragmentPath = getIntent().getStringExtra("fragmentPath");
        mAuthInfoBean = getIntent().getParcelableExtra("AuthInfoBean");
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.authentication_info));
    }

    @Override
    protected String getFragmentPath() {
        return fragmentPath;
    }

    @Override
    protected void beforeShowFragment(Fragment mfragment) {
        // setArguments replaces any existing arguments; if the extra was missing, the fragment
        // receives a null AuthInfoBean.
        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthInfoBean", mAuthInfoBean);
        mfragment.setArguments(bundle);
    }

}
