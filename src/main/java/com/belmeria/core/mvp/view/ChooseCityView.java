package com.belmeria.core.mvp.view;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 选择城市：全部城市（树形）
 */
public interface ChooseCityView extends BaseQueryView<List<CityBean>> {
}
