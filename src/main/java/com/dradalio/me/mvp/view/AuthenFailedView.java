/*
 * View contract that receives the reason when authentication fails.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface AuthenFailedView extends BaseView {

    /**
     * 鉴权失败
     *
     * @param reason  失败原因
     */
    void authenFailed(String reason);
}
