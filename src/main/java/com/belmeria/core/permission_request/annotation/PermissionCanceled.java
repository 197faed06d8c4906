package com.belmeria.core.permission_request.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限申请被取消
 * <p>
 * Marks the method, taking one PermissionCancelBean, that is called when a NeedPermission request
 * of the same object is cancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCanceled {
}
