package com.belmeria.core.permission_request.support;

/**
 * 小米手机权限
 * <p>
 */
public class XiaoMi {
}
