package com.belmeria.core.permission_request.interf;

import android.content.Intent;

/**
 * 跳转设置
 * <p>
 */
public interface ISetting {
    /**
     * 获取设置界面Intent
     *
     * @return
     */
    Intent getSetting();
}
