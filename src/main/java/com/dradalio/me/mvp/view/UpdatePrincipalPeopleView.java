/*
 * Supplies the principal's name, ID card number and position, and receives two success callbacks.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface UpdatePrincipalPeopleView extends BaseView {

    String getPrincipalName();

    String getPrincipalIdCard();

    String getPrincipalPosition();

    void updateSuccess();

    void setInfoSuccess();
}
