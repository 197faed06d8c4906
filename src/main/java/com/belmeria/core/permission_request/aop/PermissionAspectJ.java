/*
 * Runs methods marked NeedPermission only once their listed permissions are granted. The around
 * advice gets a Context from the join point. If PermissionRequestActivity.hasPermissions reports
 * every permission held, it proceeds at once. Otherwise it starts
 * PermissionRequestActivity.permissionRequest with a callback. On grant, the callback proceeds
 * with the intercepted call. On denial or cancellation, it reflectively calls the target's
 * PermissionDenied or PermissionCanceled method with a bean holding the context and request code.
 */
package com.belmeria.core.permission_request.aop;

import android.content.Context;

import com.belmeria.core.aspectj.BaseAspectJ;
import com.belmeria.core.permission_request.PermissionRequestActivity;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.permission_request.interf.IPermission;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 权限申请切面：NeedPermission 的方法在权限全部通过后才执行，
 * 否则调用同一对象上 PermissionCanceled / PermissionDenied 注解的方法
 */
@Aspect
public class PermissionAspectJ extends BaseAspectJ {

    /**
     * The single aspect instance; stands in for the one ajc creates when it weaves the aspect.
     */
    private static final PermissionAspectJ INSTANCE = new PermissionAspectJ();

    /**
     * Returns the single instance, as the aspectOf() that ajc generates does; the hand-woven call
     * sites use it.
     */
    public static PermissionAspectJ aspectOf() {
        // Always the same object, so every join point shares one aspect. It keeps no per-call
        // state: each call's data lives in the advice's locals and in its callback.
        return INSTANCE;
    }

    /**
     * Matches execution of any method carrying NeedPermission and binds that annotation to the
     * parameter, so the advice reads value() and requestCode() without reflection.
     */
    @Pointcut("execution(@com.belmeria.core.permission_request.annotation.NeedPermission * *(..)) && @annotation(needPermission)")
    public void requestPermission(NeedPermission needPermission) {

    }

    @Around("requestPermission(needPermission)")
    public void AroundJoinPoint(final ProceedingJoinPoint joinPoint, final NeedPermission needPermission) throws Throwable {
        // The Context comes from the base class's joinPoint2Context; the request cannot be made
        // without one.
        final Context context = joinPoint2Context(joinPoint);
        // 没有 Context 时无法申请，方法不执行
        if (context == null || needPermission == null) {
            return;
        }
        // Fast path: when every permission is already held, the method runs straight away and no
        // request is made.
        if (PermissionRequestActivity.hasPermissions(context, needPermission.value())) {
            joinPoint.proceed();
            return;
        }
        // Captured before the request so the callbacks can reach the object whose method was
        // intercepted. For a static method this is null, and invokeAnnotation then calls no
        // handler.
        final Object target = joinPoint.getThis();
        PermissionRequestActivity.permissionRequest(context, needPermission.value(), needPermission.requestCode(), new IPermission() {
            @Override
            public void permissionGranted() {
                try {
                    // proceed declares Throwable, but permissionGranted cannot throw checked
                    // exceptions, so any failure of the method body is rethrown wrapped in a
                    // RuntimeException.
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }

            @Override
            public void permissionDenied(int requestCode, List<String> deniedList) {
                // The request code and denied list from the request go into the bean as given, so
                // a handler can tell which request failed and what was refused.
                invokeAnnotation(target, PermissionDenied.class, new PermissionDenyBean(context, requestCode, deniedList));
            }

            @Override
            public void permissionCanceled(int requestCode) {
                invokeAnnotation(target, PermissionCanceled.class, new PermissionCancelBean(context, requestCode));
            }
        });
    }

    /**
     * 调用 target 类（含父类）中带 annotationClass 注解、参数为 bean 类型的方法
     */
    private void invokeAnnotation(Object target, Class<? extends Annotation> annotationClass, Object bean) {
        // With no instance there is nothing to call a handler on.
        if (target == null) {
            return;
        }
        // Walks from the runtime class up through each superclass, stopping before Object, so
        // handlers declared in a parent class are found too. Every matching method met on the way
        // is called, the subclass's first.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // A method matches only if it has the annotation and exactly one parameter whose
                // type accepts the bean. So a PermissionDenied method taking PermissionCancelBean
                // is skipped, while one taking Object would match.
                if (method.isAnnotationPresent(annotationClass) && types.length == 1 && types[0].isInstance(bean)) {
                    try {
                        // Lets private handler methods be called.
                        method.setAccessible(true);
                        method.invoke(target, bean);
                    } catch (Exception e) {
                        // Reflection errors, and exceptions thrown by the handler itself (which
                        // arrive wrapped as InvocationTargetException), both come out as
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
