/*
 * A variant of the case library built on a base class that switches fragments by tab. It supplies
 * four fixed tabs that all use the same fragment route, gives each position a holdType from 1 to
 * 4, and bolds the selected tab's label after each switch. It also creates a presenter, registers
 * it as a lifecycle observer, and its success callback appends case names to the inherited
 * mIndexList.
 */
package com.dradalio.homepage.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ProjectCaseBean;
import com.dradalio.homepage.mvp.presenter.ProjectCaseListPresenter;
import com.dradalio.homepage.mvp.view.ProjectCaseListView;
import com.belmeria.core.base.activity.BaseHorizontalSwitchFragmentActivity;

import java.util.List;

/**
 * 案例库
 */
@Route(path = "/homepage/ProjectCaseActivity")
public class ProjectCaseBackupActivity extends BaseHorizontalSwitchFragmentActivity {

    private ProjectCaseListPresenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_projectcase;
    }

    @Override
    protected String[] getFragmentPaths() {
        // Four entries give four positions, 0 to 3, matching the cases in beforeShowFragment.
        return new String[]{"/homepage/ProjectCaseFragment", "/homepage/ProjectCaseFragment", "/homepage/ProjectCaseFragment", "/homepage/ProjectCaseFragment"};
    }

    @Override
    protected int getTabItemLayout() {
        return R.layout.tablayout_item_activitie;
    }

    @Override
    protected void beforeShowFragment(int position, Fragment fragment) {
        // The base step runs first; any arguments it set are replaced by the bundle set below.
        super.beforeShowFragment(position, fragment);

        Bundle bundle = new Bundle();
        // Each position maps to holdType position + 1, so position 2 sends holdType 3; any other
        // position sends an empty bundle.
        switch (position) {
            case 0:
                bundle.putInt("holdType",1);
                break;
            case 1:
                bundle.putInt("holdType",2);
                break;
            case 2:
                bundle.putInt("holdType",3);
                break;
            case 3:
                bundle.putInt("holdType",4);
                break;
            default:
        }
        fragment.setArguments(bundle);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.projectcase_title));

        if (mPresenter == null) {
            // Only the success callback does anything; the empty, failure, loading and toast
            // callbacks are ignored.
            mPresenter = new ProjectCaseListPresenter(new ProjectCaseListView() {
                @Override
                public void refreshSuccess(List<ProjectCaseBean> list) {
                    for (ProjectCaseBean item : list) {
                        // Appends to the inherited list without clearing it first.
                        mIndexList.add(item.getName());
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

            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    protected void switchFragment(int position) {
        // The base switch runs before restyling, so the bold label follows the new position.
        super.switchFragment(position);
        changeTab(position);
    }

    /**
     * Change the TabItem style
     * @param position current position
     */
    private void changeTab(int position) {
        // Relies on every tab having a custom view with a tv child; a tab without one would throw
        // here.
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
    protected void initIndexs() {
    }

    @Override
    protected int textSize() {
        return 23;
    }

}
