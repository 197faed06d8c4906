package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

/**
 * 账户与安全
 * <p>
 */
public interface AccountISafeView extends BaseView {
}
