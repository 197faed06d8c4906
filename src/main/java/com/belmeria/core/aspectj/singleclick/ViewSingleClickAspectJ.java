/*
 * Throttles repeated clicks on methods annotated with ViewSingleClick. The around advice finds the
 * first View argument, reads the interval from the annotation, and asks ClickUtils whether that
 * view id was clicked too recently. A call that comes too fast is logged and, if the annotation
 * asks for it, toasted instead of run. Any call without a View argument or a readable annotation
 * simply proceeds.
 */
package com.belmeria.core.aspectj.singleclick;

import android.view.View;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.core.aspectj.BaseAspectJ;
import com.belmeria.core.utils.ClickUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ViewSingleClickAspectJ extends BaseAspectJ {
    private static final String TAG = "ViewSingleClickAspectJ";

    /**
     * The single aspect instance; stands in for the one ajc creates when it weaves the aspect.
     */
    private static final ViewSingleClickAspectJ INSTANCE = new ViewSingleClickAspectJ();

    /**
     * Returns the single instance, as the aspectOf() that ajc generates does; the hand-woven call
     * sites use it.
     */
    public static ViewSingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    @Pointcut("execution(@com.belmeria.core.aspectj.singleclick.ViewSingleClick * *(..))")
    public void singleClick() {

    }

    @Around("singleClick()")
    public void singleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            View v = null;
            // Only the first View argument counts, so a method taking two views is throttled by
            // the first one's id.
            for (Object arg : args) {
                if (arg instanceof View) {
                    v = (View) arg;
                    break;
                }
            }
            if (v != null) {
                MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
                if (methodSignature != null) {
                    Method method = methodSignature.getMethod();
                    if (method != null) {
                        ViewSingleClick clickAnnotation = method.getAnnotation(ViewSingleClick.class);
                        if (clickAnnotation != null) {
                            long timeInterval = clickAnnotation.timeInterval();
                            // Only the id and the interval reach ClickUtils, so views that share
                            // an id are treated as one click target.
                            int id = v.getId();
                            if (ClickUtils.isViewDoubleClick(id, timeInterval)) {
                                LogUtils.e(TAG, "点击过快");
                                if (clickAnnotation.showToast()) {
                                    String toastStr = clickAnnotation.toastStr();
                                    SmartToast.showInCenter(toastStr);
                                }
                            } else {
                                joinPoint.proceed();
                            }
                            // Returning here stops the fallback proceed below from running the
                            // method a second time or running a suppressed click.
                            return;
                        }
                    }
                }
            }
        }
        // Reached when there are no arguments, no View among them, or no annotation.
        joinPoint.proceed();
    }
}
