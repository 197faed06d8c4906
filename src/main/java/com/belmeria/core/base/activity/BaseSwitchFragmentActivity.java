/*
 * Hosts several fragments in one container, each named by a router path from getFragmentPaths.
 * switchFragment hides the fragment at lastIndex, then finds the target by its tag in the fragment
 * manager or obtains it through ARouterUtils. It shows the target if it is already added,
 * otherwise adds it under that tag, and then records the position in lastIndex. lastIndex is saved
 * to the bundle and restored when the activity is recreated. Each touch event is also passed to
 * the current fragment when it is a BaseFragment.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.belmeria.core.base.fragment.BaseFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

/**
 * 多个fragment 切换
 */

public abstract class BaseSwitchFragmentActivity extends BaseActivityImpl {
    /**
     * Position in mFragmentPaths of the fragment last passed to switchFragment; it starts at 0.
     */
    protected int    lastIndex = 0;
    protected String[] mFragmentPaths;

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("lastIndex",lastIndex);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The paths must be loaded before any switch, and an empty or null array stops start-up
        // with IllegalArgumentException.
        mFragmentPaths = getFragmentPaths();
        initFragments();
        // The saved index, if present, overrides the default 0; otherwise lastIndex keeps its
        // current value.
        if (savedInstanceState != null) {
            lastIndex = savedInstanceState.getInt("lastIndex", lastIndex);
        }
    }

    private void initFragments() {
        if (mFragmentPaths == null || mFragmentPaths.length == 0) {
            throw new IllegalArgumentException("mFragmentPaths 不能为空");
        }
    }

    /**
     * 所有需要加载的fragment的路径
     *
     * @return
     */
    protected abstract String[] getFragmentPaths();

    /**
     * @return 返回fragment 展示的父容器
     */
    protected abstract int getFragmentContainerId();


    /**
     * fragment switch showfragment
     *
     * @param position {@link #mFragmentPaths的相应位置}
     */
    protected void switchFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        Fragment lastFragment = findFragment(lastIndex);
        // Hides the previous fragment only when the manager holds fragments and that fragment
        // could be found.
        if (CommonUtils.isListNotEmpty(fragments) && lastFragment != null) {
            transaction.hide(lastFragment);
        }

        Fragment fragment = findFragment(position);
        // The hook gets the target fragment before it is shown or added.
        beforeShowFragment(position, fragment);
        // An already-added fragment is simply shown again. Otherwise it is added under the path's
        // tag, so the next findFragment reuses it by tag.
        if (!CommonUtils.isListEmpty(fragments) && fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(getFragmentContainerId(), fragment, makeFragmentTag(mFragmentPaths[position]));
        }
        // Committing allowing state loss avoids an exception when switching after state is saved,
        // but such a switch may not be kept.
        transaction.commitAllowingStateLoss();
        // Updated after commit, so the next switch hides this fragment.
        lastIndex = position;
    }


    private Fragment findFragment(int position) {
        // Only the upper bound is checked; a negative position fails on the array access with
        // ArrayIndexOutOfBoundsException.
        if (position > mFragmentPaths.length - 1) {
            throw new IndexOutOfBoundsException(
                    "越界 mFragmentPaths length:" + mFragmentPaths.length + "---->position:" + position);
        }
        String path = mFragmentPaths[position];

        String tag = makeFragmentTag(path);

        // A lookup by tag reuses fragments the manager already holds, including ones it restored
        // after recreation.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ARouterUtils.findFragment(path);
        }

        return fragment;
    }

    private String makeFragmentTag(String path) {
        // Tags are the fixed prefix followed by the path, so each path maps to one tag.
        return "FRAMENT_TAG:" + path;
    }

    /**
     * fragment show之前调用
     *
     * @param position 新的fragment  {@link #mFragmentPaths#新的fragment}
     * @param fragment 新的fragment
     */
    protected void beforeShowFragment(int position, Fragment fragment) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The current fragment is looked up on every touch event; the event is still dispatched
        // normally afterwards.
        Fragment fragment = findFragment(lastIndex);
        if (fragment != null && fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
