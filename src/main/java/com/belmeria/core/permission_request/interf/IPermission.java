package com.belmeria.core.permission_request.interf;

import java.util.List;

/**
 * 用于权限回调接口
 * <p>
 */
public interface IPermission {
    /**
     * 授权
     */
    void permissionGranted();

    /**
     * 拒绝
     */
    void permissionDenied(int requestCode, List<String> deniedList)
    ;

    /**
     * 取消权限申请
     *
     * @param requestCode
     */
    void permissionCanceled(int requestCode);
}
