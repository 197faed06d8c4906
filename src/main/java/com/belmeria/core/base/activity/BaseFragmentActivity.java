/*
 * Hosts one fragment, named by the path from getFragmentPath, inside the fixed
 * activity_basefragment layout. initEvent reuses a fragment the manager already holds under
 * fragmentTag, for instance after recreation, and otherwise asks ARouterUtils for a new one.
 * Subclasses get beforeShowFragment before the fragment is added and shown. onBackPressed lets
 * that fragment consume the back key first.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.belmeria.core.R;
import com.belmeria.core.base.FragmentOnBackPress;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

public abstract class BaseFragmentActivity extends BaseActivityImpl {
    protected String fragmentTag = "";
    protected Fragment mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_basefragment;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        String path = getFragmentPath();
        // An empty tag falls back to the path, so a subclass can use another tag by setting
        // fragmentTag before initEvent runs, e.g. in beforeContentView.
        if (TextUtils.isEmpty(fragmentTag)) {
            fragmentTag = path;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        mFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (mFragment == null) {
            mFragment = ARouterUtils.findFragment(path);
        }
        beforeShowFragment(mFragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //避免相同的 fragment 重复加载
        if (CommonUtils.isListEmpty(fragments) || !fragments.contains(mFragment)) {
            fragmentTransaction.add(R.id.fragment_container, mFragment, fragmentTag);
        }
        fragmentTransaction
                .show(mFragment)
                .commitAllowingStateLoss();
    }

    protected abstract void beforeShowFragment(Fragment fragment);

    /**
     * 获取 fragment path
     *
     * @return
     */
    protected abstract String getFragmentPath();

    @Override
    public void onBackPressed() {

        // If the fragment implements FragmentOnBackPress and returns true, the activity stays
        // open; otherwise the default back handling runs.
        if (mFragment != null && mFragment instanceof FragmentOnBackPress) {
            boolean consume = ((FragmentOnBackPress) mFragment).onBackPress();
            if (consume) {
                return;
            }
        }
        super.onBackPressed();
    }
}
