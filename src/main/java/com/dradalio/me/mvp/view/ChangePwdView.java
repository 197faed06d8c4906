package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

/**
 * 修改用户密码
 * <p>
 */
public interface ChangePwdView extends BaseView {

    /**
     * 获取输入的原始密码
     *
     * @return
     */
    String getInputOriginalPwd();

    /**
     * 获取输入的新密码
     *
     * @return
     */
    String getInputNewPwd();

    /**
     * 获取输入的确认密码
     *
     * @return
     */
    String getInputConfirmPwd();

    /**
     * 设置是否设置过登录密码
     * @param pwdSet
     */
    void querySetPwdSuccess(boolean pwdSet);

    /**
     * 查询是否设置过密码失败
     */
    void querySetPwdFailed();

    /**
     * 修改密码成功
     */
    void updatePwdSuccess();
}
