package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.SkVideoBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 公司介绍页：视频列表
 */
public interface SkView extends BaseQueryView<List<SkVideoBean>> {
}
