package com.belmeria.core.mvp.view;

import com.belmeria.core.bean.ConsultTypeBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 选择咨询分类
 */
public interface ChooseConsultTypeView extends BaseQueryView<List<ConsultTypeBean>> {
}
