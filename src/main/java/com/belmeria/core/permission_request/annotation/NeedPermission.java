package com.belmeria.core.permission_request.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 申请权限
 * <p>
 * The method runs only after every permission in value() is granted; otherwise the
 * PermissionCanceled or PermissionDenied method of the same object is called. Read at runtime by
 * the permission aspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {
    /**
     * 需要申请的权限
     */
    String[] value();

    /**
     * 请求码, passed back in PermissionCancelBean / PermissionDenyBean
     */
    int requestCode() default 0;
}
