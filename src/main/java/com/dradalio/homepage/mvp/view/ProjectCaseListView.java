package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.ProjectCaseBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 案例库：案例分类及各自的案例
 */
public interface ProjectCaseListView extends BaseQueryView<List<ProjectCaseBean>> {
}
