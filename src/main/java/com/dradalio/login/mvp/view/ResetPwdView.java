/*
 * Screen contract that supplies a new password and its confirmation, and is told when the reset
 * succeeds.
 */
package com.dradalio.login.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface ResetPwdView extends BaseView {

    String getPwd();

    String getPwdConfirm();

    void resetPwdSuccess();
}
