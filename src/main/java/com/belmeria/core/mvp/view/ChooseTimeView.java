package com.belmeria.core.mvp.view;

import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.List;

/**
 * 选择年份
 */
public interface ChooseTimeView extends BaseView {

    /**
     * 年份列表
     *
     * @param list     年份
     * @param position 选中年份在列表中的位置
     */
    void refreshSuccess(List<ChooseYearBean> list, int position);

    /**
     * 无数据
     */
    void refreshNoData(String tip);

    /**
     * 查询失败
     */
    void refreshFailed(String tip);
}
