/*
 * An abstract activity that shows a vertical tab column beside a fragment container and switches
 * the shown fragment when a tab is tapped. Subclasses fill mIndexList in initIndexs, and the tab
 * adapter reads both its tab count and its titles from that list. The selected index is saved
 * under "lastIndex". After the activity is recreated, that index drives both the fragment switch
 * and the tab highlight. On a fresh start, tab 0 is used.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.verticalindicator.DividerBean;
import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;
import com.belmeria.baseui.view.verticalindicator.adapter.SimpleTabAdapter;
import com.belmeria.baseui.view.verticalindicator.widget.ITabView;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;
import com.belmeria.core.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVerticalSwitchFragmentActivity extends BaseSwitchFragmentActivity {
    VerticalTabLayout mVerticaltablayout;

    /**
     * Tab titles in display order; the tab count is this list's size, so it must be filled before
     * the adapter is set.
     */
    protected List<String> mIndexList = new ArrayList<>();


    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastIndex",lastIndex);
    }

    @Override protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        mVerticaltablayout = (VerticalTabLayout) findViewById(R.id.verticaltablayout);
        // Must run before setTabAdapter, because getCount and getTitle read mIndexList.
        initIndexs();
        mVerticaltablayout.setTabAdapter(new SimpleTabAdapter() {
            @Override public int getCount() {
                return mIndexList.size();
            }

            @Override public DividerBean getDividerBean(int position) {
                // Every tab gets the same divider: a height of the space_1 dimension in pixels,
                // drawn in line_color.
                return new DividerBean(ViewUtils.getDimenPixInt(R.dimen.space_1),R.color.line_color);
            }

            @Override public ITabView.TabTitle getTitle(int position) {
                // Both text sizes are 18 and both text colours are white, so the title text looks
                // the same whatever the tab's state.
                return new ITabView.TabTitle.Builder()
                        .setContent(mIndexList.get(position))
                        .setTextSize(18,18)
                        .setTextColor(ContextCompat.getColor(mActivity,R.color.white), ContextCompat.getColor(mActivity,R.color.white))
                        .build();
            }
        });

        mVerticaltablayout.setOnTabClickListener(new VerticalTabLayout.OnTabClickListener() {
            @Override public void onTabClick(TabView tab, int position) {
                switchFragment(position);
            }
        });
        int index = 0;
        // The bundle is null on a first launch, so index stays 0; a bundle without "lastIndex"
        // also gives 0.
        if (savedInstanceState !=null){
            index = savedInstanceState.getInt("lastIndex",0);
        }
        // The fragment is switched first, then the matching tab is highlighted, so the content and
        // the tab agree after a restore.
        switchFragment(index);
        mVerticaltablayout.setTabSelected(index);
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_switch_vertical;
    }

    @Override protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    protected abstract void initIndexs();
}
