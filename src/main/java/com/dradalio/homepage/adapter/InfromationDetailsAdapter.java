/*
 * A FragmentPagerAdapter over two lists owned by the caller. getCount and getPageTitle read
 * titles, and getItem reads fragments at the same index. Both lists must therefore be in the same
 * order, and fragments needs at least as many entries as titles; otherwise getItem throws
 * IndexOutOfBoundsException.
 */
package com.dradalio.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradalio.homepage.bean.InformationListBean;

import java.util.List;

/**
 * 首页资讯分类的 ViewPager：每个分类一页、一个 tab。
 * 页数取自分类列表，所以分类到达之前（fragments 里只有占位页时）没有页面。
 */
public class InfromationDetailsAdapter extends FragmentPagerAdapter {
    private List<InformationListBean> titles;
    private List<Fragment> fragments;

    /**
     * 两个列表按引用保存，调用方改动后 notifyDataSetChanged 即可
     */
    public InfromationDetailsAdapter(FragmentManager fm, List<InformationListBean> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The name of the category at this position becomes the tab text.
        return titles.get(position).getName();
    }
}
