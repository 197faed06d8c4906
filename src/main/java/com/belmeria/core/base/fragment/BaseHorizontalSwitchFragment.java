/*
 * Hosts a TabLayout whose tabs switch between child fragments held in the child fragment manager,
 * with one child shown at a time. In initEvent the subclass supplies its UI, tab titles, route
 * paths and tags. Each child is then found by tag or created through ARouterUtils, and one custom
 * tab view is inflated per title. Selecting a tab calls switchFragment, which hides the previous
 * child, shows or adds the target, and records lastIndex. lastIndex is saved to the instance state
 * and restored to pick the starting tab. Titles, fragments and tags are matched by position.
 */
package com.belmeria.core.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级水平切换fragment
 */
public abstract class BaseHorizontalSwitchFragment extends BaseFragment {


    /**
     * Not assigned in this class, so the subclass must set it (for example in initUi) before
     * initEvent builds the tabs.
     */
    public TabLayout mTablayout;

    /**
     * 二级fragment的title
     */
    protected List<String> mIndexList = new ArrayList<>();

    /**
     * 所有的fragments
     */
    protected List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Position of the currently shown child. It starts at 0, which is what switchFragment hides on
     * the first switch.
     */
    protected int lastIndex;

    /**
     * 子fragment路径
     */
    protected String[] mFragmentPaths;
    /**
     * 子fragment的tag
     */
    protected String[] mFragmentTags;


    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {

        //子类实现和他的父布局类似的操作
        initUi();

        //提供index界面上的数据
        initIndexs();
        //初始化子fragment
        mFragmentTags = getFragmentTags();
        // Both arrays are fetched before initFragments, which validates them.
        mFragmentPaths = getFragmentPaths();
        initFragments();

        //初始化indexs
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Clears tabs left from an earlier pass when the view is reused.
        mTablayout.removeAllTabs();
        for (int i = 0; i < mIndexList.size(); i++) {
            TabLayout.Tab tab = mTablayout.newTab();
            mTablayout.addTab(tab);
            // Inflated without a parent, so the tab layout's root params are ignored and TabLayout
            // supplies its own.
            View tabView = layoutInflater.inflate(R.layout.tab_envcontrol_layout, null);
            tab.setCustomView(tabView);
            TextView tv = (TextView) tabView.findViewById(R.id.tv);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(mIndexList.get(i));

        }
        // Attached after the tabs are added. The first addTab auto-selects tab 0 without reaching
        // this listener.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                /**
                 * 使用tab的位置作为索引
                 */
                int tabId = tab.getPosition();

                switchFragment(tabId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Worked cases: on a fresh start, tab 0 is already selected by addTab, so the else branch
        // calls switchFragment(0) directly. After a restore with lastIndex 2, tab 2 is not
        // selected, so select() fires the listener, which calls switchFragment(2).
        int defaultSelectId = 0;
        if (null != savedInstanceState) {
            // Restores the previous tab; the TabLayout is moved to it below so the highlight
            // matches the shown fragment.
            defaultSelectId = savedInstanceState.getInt("lastIndex", 0);
        }
        TabLayout.Tab defaultTab = mTablayout.getTabAt(defaultSelectId);
        if (defaultTab != null && !defaultTab.isSelected()) {
            // Selecting the tab triggers switchFragment through the listener.
            defaultTab.select();
        } else {
            switchFragment(defaultSelectId);
        }
    }

    protected abstract void initUi();

    /**
     * 保存我们当前fragment的逻辑
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "lastIndex" key that initEvent reads back.
        outState.putInt("lastIndex", lastIndex);
    }

    /**
     * 初始化indexs的信息
     */
    protected abstract void initIndexs();


    /**
     * 获取fragment的路径
     *
     * @return
     */
    protected abstract String[] getFragmentPaths();

    /**
     * 获取fragment的tags
     *
     * @return
     */
    protected abstract String[] getFragmentTags();

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_switch_horizontal;
    }

    /**
     * 切换fragment的逻辑
     *
     * @param index
     */
    protected void switchFragment(int index) {
        // Uses the child manager so the tab fragments are nested in, and live with, this fragment.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> existingFragment = fm.getFragments();
        Fragment targetFragment;

        /**
         * 隐藏上次显示的fragment
         */
        Fragment lastFragment = mFragmentList.get(lastIndex);
        // Hides the previous child only once the manager holds fragments. On the very first switch
        // nothing has been added yet.
        if (CommonUtils.isListNotEmpty(existingFragment)) {
            transaction.hide(lastFragment);
        }

        targetFragment = mFragmentList.get(index);

        // An already-added target is only shown. Otherwise it is added under its tag, which lets
        // initFragments find it again after recreation.
        if (!CommonUtils.isListEmpty(existingFragment) && existingFragment.contains(targetFragment)) {
            transaction.show(targetFragment);
        } else {
            transaction.add(getFragmentContainerId(), targetFragment, mFragmentTags[index]);
        }
        // Allows committing after state has been saved, accepting that such a transaction may not
        // be restored.
        transaction.commitAllowingStateLoss();
        lastIndex = index;
    }

    private void initFragments() {


        // Example: 3 paths with 2 tags throws, as does a null or empty array.
        if (null == mFragmentPaths || mFragmentPaths.length == 0 ||
                null == mFragmentTags || mFragmentTags.length == 0 ||
                mFragmentTags.length != mFragmentPaths.length) {
            throw new IllegalArgumentException("mFragmentPaths android mFragmentTags 不能为空或者大小不一样");
        }

        FragmentManager fm = getChildFragmentManager();

        int length = mFragmentTags.length;
        for (int i = 0; i < length; i++) {
            String tag = mFragmentTags[i];
            String fragmentPath = mFragmentPaths[i];
            // Looking up by tag first reuses children restored by the child manager instead of
            // creating duplicates.
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = ARouterUtils.findFragment(fragmentPath);
            }
            // Index i here corresponds to tag i, path i and tab i.
            mFragmentList.add(fragment);
        }
    }

    /**
     * Overridable; the default is the container inside fragment_switch_horizontal.
     */
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

}
