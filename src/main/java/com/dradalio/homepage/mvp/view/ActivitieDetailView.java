package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.ActivitieBean;
import com.belmeria.core.mvp.base.BaseQueryView;

/**
 * 活动详情
 */
public interface ActivitieDetailView extends BaseQueryView<ActivitieBean> {
}
