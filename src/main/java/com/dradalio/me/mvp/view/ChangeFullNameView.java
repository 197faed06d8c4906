/*
 * Supplies the typed full name and company to a presenter and receives two success callbacks.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface ChangeFullNameView extends BaseView {

    /**
     * 获取输入的用户名
     * @return
     */
    String getInputFullName();

    String getInputCompany();

    void changeUserInfoSuccess();

    void setInfoSuccess();
}
