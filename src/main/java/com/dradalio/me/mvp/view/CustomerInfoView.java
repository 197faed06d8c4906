/*
 * Query view whose result is a UserBean, also exposing the customer currently being viewed.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.mvp.base.BaseQueryView;

public interface CustomerInfoView extends BaseQueryView<UserBean> {

    CustomerBean currentCustomerBean();
}
