/*
 * Marks a click-handling method whose repeat calls within an interval are suppressed by the
 * matching aspect.
 */
package com.belmeria.core.aspectj.singleclick;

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
public @interface ViewSingleClick {
    /**
     * 时间间隔
     */
    long timeInterval() default 1500;

    /**
     * The toast is shown only when this is true.
     */
    boolean showToast() default false;

    /**
     * Passed to the toast as given, even when empty.
     */
    String toastStr() default "";
}
