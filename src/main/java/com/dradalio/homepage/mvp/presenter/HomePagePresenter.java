package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.mvp.view.HomePageView;
import com.belmeria.core.mvp.base.BasePresenter;

/**
 * 旧版首页：数据都是页面里的静态数据，没有请求
 */
public class HomePagePresenter extends BasePresenter<HomePageView> {

    public HomePagePresenter(HomePageView view) {
        super(view);
    }

    /**
     * Left empty because this page makes no requests.
     */
    @Override
    protected void initService() {

    }
}
