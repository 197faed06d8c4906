package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.mvp.view.ProjectCaseView;
import com.belmeria.core.mvp.base.BasePresenter;

/**
 * 一个分类下的项目案例：案例随分类一起由案例库下发（参数 "item"），这里没有请求
 */
public class ProjectCasePresenter extends BasePresenter<ProjectCaseView> {

    public ProjectCasePresenter(ProjectCaseView view) {
        super(view);
    }

    /**
     * There is nothing to create, because the cases arrive with their category and no request is
     * made.
     */
    @Override
    protected void initService() {

    }
}
