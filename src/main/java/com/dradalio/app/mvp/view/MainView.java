package com.dradalio.app.mvp.view;

import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.mvp.base.BaseView;

/**
 * Callbacks MainPresenter invokes for update-check results and for a user profile it has already
 * saved.
 */
public interface MainView extends BaseView {
    void checkUpdateSuccess(UpdateBean resultDto);

    void checkUpdateFailed();

    void queryUserInfoSuccess(UserBean userBean);
}
