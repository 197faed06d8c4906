package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.ActivitieBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 活动列表（近期/往期）
 */
public interface ActivitieView extends BaseQueryView<List<ActivitieBean>> {
}
