/*
 * Marks a method whose execution is guarded by a network check, kept at runtime for reflection.
 */
package com.belmeria.core.aspectj.checknet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 因为是运行时，所以是RUNTIME
 * 可以作用在函数上,因为函数作用才是AOP关注的
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckNetStatus {
    /**
     * Left empty, the default no-network string resource is shown instead.
     */
    String toastStr() default "";
}
