package com.dradalio.homepage.mvp.view;

import com.belmeria.core.mvp.base.BaseQueryView;

/**
 * 旧版首页（静态数据）
 */
public interface HomePageView extends BaseQueryView<String> {
}
