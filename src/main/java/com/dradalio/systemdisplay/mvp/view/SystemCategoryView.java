/*
 * Supplies the header bean that SystemCategoryPresenter places first in its flattened list.
 */
package com.dradalio.systemdisplay.mvp.view;

import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.belmeria.core.mvp.base.BaseView;

public interface SystemCategoryView extends BaseView {
    SystemCategoryBean headBean();
}
