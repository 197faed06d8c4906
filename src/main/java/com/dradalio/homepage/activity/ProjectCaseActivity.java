/*
 * Shows a project case library as a tab strip with one fragment per case, built once the presenter
 * has loaded the case list. On success the list is kept in mData, one custom tab is inflated per
 * case, and each tab gets the same fragment route; mData, the tabs and mFragmentPaths share the
 * same index. switchFragment hides the previous fragment, hands the chosen case to the new one as
 * JSON, adds or shows it under a tag made from its route, then records lastIndex and bolds the
 * matching tab. lastIndex survives recreation through saved state, and touch events are also
 * forwarded to the current fragment.
 */
package com.dradalio.homepage.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ProjectCaseBean;
import com.dradalio.homepage.mvp.presenter.ProjectCaseListPresenter;
import com.dradalio.homepage.mvp.view.ProjectCaseListView;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.base.fragment.BaseFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例库
 */
@Route(path = "/homepage/ProjectCaseActivity")
public class ProjectCaseActivity extends BaseActivityImpl {
    protected TabLayout mTablayout;
    protected String[] mFragmentPaths;
    /**
     * Index of the fragment currently shown; switchFragment hides it before showing the next one,
     * and it is saved in onSaveInstanceState.
     */
    protected int lastIndex = 0;
    protected List<String> mIndexList = new ArrayList<>();

    private ProjectCaseListPresenter mPresenter;
    /**
     * The tab opened when the list arrives: 0, or the lastIndex restored from saved state.
     */
    private int index = 0;

    /**
     * Replaced by the loaded list; its positions line up with the tabs and mFragmentPaths.
     */
    private List<ProjectCaseBean> mData = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_projectcase;
    }



    protected int getTabItemLayout() {
        return R.layout.tablayout_item_activitie;
    }

    protected void beforeShowFragment(int position, Fragment fragment) {

        Bundle bundle = new Bundle();
        // Serializes the case at this position with GsonUtils and passes it under "item", so the
        // position must be within mData.
        bundle.putString("item", GsonUtils.getGson(true).toJson(mData.get(position)));
        fragment.setArguments(bundle);

    }



    /**
     * Change the TabItem style
     *
     * @param position current position
     */
    private void changeTab(int position) {
        // Relies on every tab having the custom view with a tv child that refreshSuccess sets; a
        // tab without one would throw here.
        int tabCount = mTablayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            TextView tv = tab.getCustomView().findViewById(com.belmeria.core.R.id.tv);

            if (tab.getPosition() == position) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in initEvent into index, which decides the first tab shown after recreation.
        outState.putInt("lastIndex", lastIndex);
    }



    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The tab layout must be found before the presenter callback uses mTablayout.
        initViews();
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("lastIndex", 0);
        }

        setTitleText(getString(R.string.projectcase_title));

        // The guard keeps one presenter per activity instance.
        if (mPresenter == null) {
            mPresenter = new ProjectCaseListPresenter(new ProjectCaseListView() {
                @Override
                public void refreshSuccess(List<ProjectCaseBean> list) {
                    String[] paths = new String[list.size()];
                    LayoutInflater inflater = LayoutInflater.from(mActivity);
                    // Removes tabs left from any earlier result before the new ones are added.
                    mTablayout.removeAllTabs();
                    mData = list;
                    for (int i = 0; i < list.size(); i++) {
                        mIndexList.add(list.get(i).getName());
                        // Every tab uses the same route, so all of them share one tag and, once
                        // added, one fragment instance; the case a tab shows reaches it only
                        // through beforeShowFragment.
                        paths[i] = "/homepage/ProjectCaseFragment";

                        TabLayout.Tab tab = mTablayout.newTab();
                        mTablayout.addTab(tab);
                        View tabItem = inflater.inflate(getTabItemLayout(), null);

                        tab.setCustomView(tabItem);
                        TextView tv = tabItem.findViewById(com.belmeria.core.R.id.tv);
                        // Size is in sp, 23 unless textSize is overridden.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize());
                        tv.setText(mIndexList.get(i));
                    }
                    mFragmentPaths = paths;
                    // Registered only after all tabs exist and mFragmentPaths is set, because
                    // adding the first tab selects it and a listener already in place would switch
                    // fragments too early.
                    mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int position = tab.getPosition();
                            switchFragment(position);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    // If the restored index is beyond the new list, findFragment throws. The tab
                    // is selected too, so the highlight matches the fragment shown.
                    switchFragment(index);
                    // When index is not the tab that is already selected, select() also fires
                    // onTabSelected, which runs switchFragment again for the same position.
                    TabLayout.Tab selectedTab = mTablayout.getTabAt(index);
                    if (selectedTab != null) {
                        selectedTab.select();
                    }
                }


                @Override
                public void refreshNoData(String msg) {
                }

                @Override
                public void refreshFailed(String msg) {
                }

                @Override
                public void showLoading(int code) {
                }

                @Override
                public void dismissLoading(int code) {

                }

                @Override
                public void toastTip(String msg) {

                }
            });

            // The presenter observes the activity lifecycle; findCaseList starts loading, and the
            // result arrives in the callbacks above.
            getLifecycle().addObserver(mPresenter);
            mPresenter.findCaseList();
        }

    }



    protected void switchFragment(final int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        Fragment hideFragment = findFragment(lastIndex);
        // On the first switch the manager holds no fragments, so there is nothing to hide.
        if (CommonUtils.isListNotEmpty(fragments) && hideFragment != null) {
            transaction.hide(hideFragment);
        }
        // Either the fragment already held under this route's tag or a fresh one from the router.
        Fragment newFragment = findFragment(position);
        beforeShowFragment(position, newFragment);
        // A fragment already in the manager is only shown; otherwise it is added under its tag so
        // findFragment can find it later.
        if (!CommonUtils.isListEmpty(fragments) && fragments.contains(newFragment)) {
            transaction.show(newFragment);
        } else {
            transaction.add(R.id.fragment_container, newFragment, makeFragmentTag(
                    mFragmentPaths[position]));
        }
        // Commits even after the state has been saved, without throwing; such a transaction may be
        // lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Set only after the transaction, so the next switch hides this fragment.
        lastIndex = position;
        changeTab(position);
    }

    private Fragment findFragment(int position) {
        // Only the upper bound is checked here; a negative position fails at the array access
        // instead.
        if (position > mFragmentPaths.length - 1)
            throw new IndexOutOfBoundsException(
                    "越界 mFragmentPaths length:" + mFragmentPaths.length + "---->position:" + position);
        String path = mFragmentPaths[position];
        String tag = makeFragmentTag(path);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // The router returns a new instance, which is only kept if switchFragment adds it
            // under its tag.
            fragment = ARouterUtils.findFragment(path);
        }
        return fragment;
    }

    private String makeFragmentTag(String path) {
        // For example "/homepage/ProjectCaseFragment" becomes
        // "FRAMENT_TAG:/homepage/ProjectCaseFragment".
        return "FRAMENT_TAG:" + path;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the tab list may not be loaded yet
        if (mFragmentPaths != null && lastIndex < mFragmentPaths.length) {
            // The shown fragment sees each event first; the activity's own dispatch always
            // follows, whatever the fragment does.
            Fragment fragment = findFragment(lastIndex);
            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void initViews() {
        mTablayout = findViewById(R.id.tablayout);
    }

    /**
     * Label size in sp for every tab; subclasses can override it.
     */
    protected int textSize() {
        return 23;
    }

}
