/*
 * Builds the last ten years in memory after a simulated delay and marks the requested year as
 * selected; no network service is used, so initService does nothing.
 */
package com.belmeria.core.mvp.presenter;

import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.mvp.view.ChooseTimeView;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimePresenter extends BasePresenter<ChooseTimeView> {
    public ChooseTimePresenter(ChooseTimeView view) {
        super(view);
    }

    @Override
    protected void initService() {

    }

    /** 获取年份数据; */
    public void getTimeList(final int currentYear) {
        initService();
        mView.showLoading(0);
        // testNetDelay imitates a network wait, and the attachment check guards against the view
        // closing meanwhile.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    /* 此处为模拟数据获取到的数据，可根据后台返回数据进行封装 */
                    int current = CommonUtils.getCurrentYear(),chooseYear = 0;
                    List<ChooseYearBean> listYear = new ArrayList<>();
                    // Counts down ten years from the current one; chooseYear is the index of
                    // currentYear, so with current year Y and currentYear Y-2 it is 2, while a
                    // year outside the range leaves it 0 with nothing selected.
                    for (int i=current;i>current-10;i--){
                        if (i == currentYear) chooseYear = current - i;
                        listYear.add(new ChooseYearBean(i,i==currentYear));
                    }
                    mView.refreshSuccess(listYear,chooseYear);
                }
            }
        },testNetDelay);
    }
}
