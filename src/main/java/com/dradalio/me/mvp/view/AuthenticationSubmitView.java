package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

/**
 * 提交保存结果
 * <p>
 */
public interface AuthenticationSubmitView extends BaseView {

    /**
     * 保存或提交成功
     */
    void updateInfoSuccess();

}
