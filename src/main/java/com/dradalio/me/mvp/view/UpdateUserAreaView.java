/*
 * Contract used by UpdateUserAreaPresenter to read the area selection and report the result of
 * submitting it.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.List;

public interface UpdateUserAreaView extends BaseView {

    /**
     * The presenter only tests this for emptiness, to choose between a "please select" toast and
     * hasOldArea when no new cities are chosen.
     */
    String getOldArea();

    /**
     * 获取选择的城市
     * @return
     */
    List<CityBean> getSelectCitys();

    /**
     * 未选择新区域，但已有原区域
     */
    void hasOldArea();

    /**
     * 设置区域信息成功
     */
    void submitUserAreaSuccess();
}
