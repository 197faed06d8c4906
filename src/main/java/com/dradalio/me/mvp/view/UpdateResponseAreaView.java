/*
 * Supplies the selected delivery and installation regions as a map from an integer level to a city
 * list, where a null list means that level was not added. It also receives success callbacks.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * desc 修改品牌配送、安装区域
 * <p>
 */
public interface UpdateResponseAreaView extends BaseView {

    /**
     * 考虑到可能同时选择一级、二级等，所以把值设置为List
     * @return key-value=优劣等级-城市列表（为null表示没有添加）
     */
    HashMap<Integer, List<CityBean>> getInputResponseArea();

    void updateSuccess();

    void setInfoSuccess();
}
