/*
 * Shows activity lists in two tabs, with the same fragment route used for both. The base class
 * builds tabs from mIndexList and fragments from getFragmentPaths, matched by index.
 * beforeShowFragment tells each instance which list to load through its holdType argument, and
 * switchFragment bolds the selected tab's label.
 */
package com.dradalio.homepage.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.belmeria.core.base.activity.BaseHorizontalSwitchFragmentActivity;

/**
 * 活动列表（近期/往期）
 */
@Route(path = "/homepage/ActivitieActivity")
public class ActivitieActivity extends BaseHorizontalSwitchFragmentActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activitie;
    }

    @Override
    protected int getTabItemLayout() {
        return R.layout.tablayout_item_activitie;
    }

    @Override
    protected void initIndexs() {
        // Tab order here must match the order of getFragmentPaths, since both are read by index.
        mIndexList.add(getString(R.string.activitie_near));
        mIndexList.add(getString(R.string.activitie_previous));
    }

    @Override
    protected String[] getFragmentPaths() {
        // Both tabs use one route; the instances differ only by the holdType set in
        // beforeShowFragment.
        return new String[]{"/homepage/ActivitieFragment", "/homepage/ActivitieFragment"};
    }

    @Override
    protected void beforeShowFragment(int index, Fragment fragment) {
        super.beforeShowFragment(index, fragment);
        Bundle bundle = new Bundle();
        // Index 0 gets "jq" and every other index gets "wq", so adding a third tab would also get
        // "wq".
        bundle.putString("holdType", index == 0 ? "jq" : "wq");
        fragment.setArguments(bundle);
    }

    @Override
    protected void switchFragment(int index) {
        // The base switch runs first, then the labels are restyled for the new index.
        super.switchFragment(index);
        //改变tab样式
        changeTab(index);
    }

    /**
     * @param index 改变选中tab index
     */
    private void changeTab(int index) {
        int tabCount = mTablayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mTablayout.getTabAt(i);
            // Requires every tab to have a custom view containing a TextView with id tv; otherwise
            // this line throws.
            TextView tv = tabAt.getCustomView().findViewById(com.belmeria.core.R.id.tv);
            // Exactly one tab, the one at the selected position, is bold; all others are reset to
            // the default typeface.
            if (tabAt.getPosition() == index) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected int textSize() {
        return 23;
    }
}
