package com.belmeria.core.permission_request.aop;

import com.belmeria.core.permission_request.annotation.NeedPermission;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 权限切面 (placeholder for core-a: proceeds without asking)
 */
public class PermissionAspectJ {

    private static final PermissionAspectJ INSTANCE = new PermissionAspectJ();

    public static PermissionAspectJ aspectOf() {
        return INSTANCE;
    }

    public void AroundJoinPoint(ProceedingJoinPoint joinPoint, NeedPermission needPermission) throws Throwable {
        joinPoint.proceed();
    }
}
