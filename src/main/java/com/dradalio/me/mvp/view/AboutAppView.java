/*
 * Callbacks that report an update check as failed, or as successful with the update details.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.mvp.base.BaseView;

/**
 * 关于我们
 * <p>
 */
public interface AboutAppView extends BaseView {

    void checkUpdateFailed();

    void checkUpdateSuccess(UpdateBean updateBean);


}
