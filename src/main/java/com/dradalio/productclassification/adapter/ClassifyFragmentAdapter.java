/*
 * Feeds a ViewPager with the given fragments and labels page i with TITLES[i]. The page count
 * comes from the list, while only positions 0 to 2 have titles.
 */
package com.dradalio.productclassification.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The three pages of a scene: 引入方案, 配套产品 and 解决方案, in that order.
 */
public class ClassifyFragmentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"引入方案", "配套产品", "解决方案"};
    /**
     * The list is kept as given, not copied, so later changes to it change what getItem and
     * getCount return.
     */
    private List<Fragment> mFragments;

    public ClassifyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 to 2, the three entries of TITLES.
        return TITLES[position];
    }
}
