/*
 * Screen contract that supplies a login password and is told once setting it succeeds.
 */
package com.dradalio.login.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface SetLoginPwdView extends BaseView {

    String getLoginPwd();

    void setLoginPwdSuccess();
}
