package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.CaseListEntity;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 一个分类下的项目案例
 */
public interface ProjectCaseView extends BaseQueryView<List<CaseListEntity>> {
}
