package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

/**
 * 邮箱修改
 * <p>
 */
public interface ChangeEmailView extends BaseView {

    /**
     * 获取输入的新邮箱
     * @return 邮箱地址
     */
    String getNewEmail();

    /**
     * 修改邮箱成功
     */
    void changeEmailSuccesss();
}
