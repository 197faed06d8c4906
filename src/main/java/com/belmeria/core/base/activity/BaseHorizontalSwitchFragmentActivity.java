/*
 * Builds a tab strip on top of the fragment switcher. The base initEvent first loads the fragment
 * paths and restores lastIndex, then this class binds the tab layout, asks the subclass to fill
 * mIndexList, and inflates one custom tab view per title. Selecting a tab calls switchFragment
 * with the tab's position, so the i-th title must line up with the i-th fragment path. Once the
 * listener is attached, it shows the saved index, or 0, and selects the matching tab.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部是horizontal的跳转
 */

public abstract class BaseHorizontalSwitchFragmentActivity extends BaseSwitchFragmentActivity {

    /**
     * fragment标题list
     */
    protected List<String> mIndexList = new ArrayList<>();
    /**
     * Bound in initViews; it must be set before the tab loop in initEvent runs.
     */
    protected TabLayout    mTablayout;

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps the shown position so that initEvent can restore both the fragment and the
        // highlighted tab after the activity is recreated.
        savedInstanceState.putInt("lastIndex", lastIndex);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        initViews();

        initIndexs();

        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);

        // Clears any tabs left over from the layout, so the tab count equals mIndexList.size(); an
        // empty list leaves the strip with no tabs.
        mTablayout.removeAllTabs();

        for (int i = 0; i < mIndexList.size(); i++) {
            TabLayout.Tab tab = mTablayout.newTab();
            mTablayout.addTab(tab);

            // Every inflated tab item must contain a TextView with id tv, or the next lines fail
            // with a null view.
            View inflate = layoutInflater.inflate(getTabItemLayout(), null);
            tab.setCustomView(inflate);

            TextView tv = inflate.findViewById(R.id.tv);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize());
            tv.setText(mIndexList.get(i));
        }

        // Only a change of selection switches fragments; reselecting the current tab does nothing.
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

        // Falls back to 0 on a first start or when the bundle has no saved key.
        int index = 0;
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("lastIndex", 0);
        }
        // Shows the restored fragment (0 on first start) and selects the matching tab, so
        // the highlighted tab matches the fragment shown.
        switchFragment(index);
        TabLayout.Tab selectedTab = mTablayout.getTabAt(index);
        if (selectedTab != null) {
            selectedTab.select();
        }

    }

    protected void initViews() {
        mTablayout = findViewById(R.id.tablayout);
    }

    /**
     * tab name list
     * 需要初始化 {@link #mIndexList}
     */
    protected abstract void initIndexs();

    /**
     * tabItem
     *
     * @return
     */
    protected int getTabItemLayout() {
        // Subclasses may return another tab item layout, but it still needs a TextView with id tv.
        return R.layout.tab_envcontrol_layout;
    }

    /**
     * Size in sp applied to every tab title.
     */
    protected int textSize(){
        return 15;
    }

    /**
     * 需要附带R.id.tablayout布局
     *
     * @return
     */
    @Override
    protected int getContentViewId() {
        // A replacement layout must still provide R.id.tablayout and the container returned by
        // getFragmentContainerId.
        return R.layout.activity_switch_horizontal;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }
}
