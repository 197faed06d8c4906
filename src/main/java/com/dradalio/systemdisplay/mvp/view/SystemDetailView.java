/*
 * Detail view, plus a callback that receives the consultation info whenever that query returns a
 * non-null result.
 */
package com.dradalio.systemdisplay.mvp.view;

import com.dradalio.systemdisplay.bean.SystemDetailBean;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.mvp.base.BaseQueryView;

public interface SystemDetailView extends BaseQueryView<SystemDetailBean> {
    void queryConsulation(ConsulationBean bean);
}
