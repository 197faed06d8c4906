/*
 * Receives the authentication flag with its details, and an unread count, for the profile screen.
 */
package com.dradalio.me.mvp.view;

import com.dradalio.me.bean.AuthInfoBean;
import com.belmeria.core.mvp.base.BaseView;

public interface MeView extends BaseView {

    /**
     *
     * @param isAuth 是否通过鉴权
     * @param authInfoBean 鉴权信息
     */
    void queryAuthInfoSuccess(boolean isAuth, AuthInfoBean authInfoBean);

    void getUnReadCount(int count);
}
