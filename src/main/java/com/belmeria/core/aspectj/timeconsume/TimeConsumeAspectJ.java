/*
 * Logs how long methods annotated with TimeConsume take. The around advice resolves a method name,
 * times the proceed call in wall-clock milliseconds, and writes a debug line with the target's
 * simple class name and the method name.
 */
package com.belmeria.core.aspectj.timeconsume;

import android.util.Log;

import com.belmeria.core.aspectj.BaseAspectJ;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TimeConsumeAspectJ extends BaseAspectJ {
    private static final String TAG = "TimeConsume";

    @Pointcut("execution(@com.belmeria.core.aspectj.timeconsume.TimeConsume * *(..))")
    public void timeConsume() {

    }

    @Around("timeConsume()")
    public void timeConsume(ProceedingJoinPoint joinPoint) throws Throwable {
        String methodName = "";
        Signature signature = joinPoint.getSignature();
        if (signature != null) {
            // A MethodSignature yields the reflected Method's name, other signatures fall back to
            // getName, and a null signature leaves the name empty.
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                if (method != null) {
                    methodName = method.getName();
                }
            } else {
                methodName = signature.getName();
            }
        }
        long start = System.currentTimeMillis();
        // If the method throws, the exception propagates before the duration is computed, so
        // nothing is logged.
        joinPoint.proceed();
        long duration = System.currentTimeMillis() - start;
        // getThis is null for static methods, so the line then starts with just the separator.
        Object aThis = joinPoint.getThis();
        StringBuilder stringBuilder = new StringBuilder();
        if (aThis != null) {
            stringBuilder.append(aThis.getClass().getSimpleName());
        } else {
            stringBuilder.append("");
        }
        // For example, onCreate in MainActivity taking 12 ms logs MainActivity--onCreate方法耗时：12.
        stringBuilder.append("--")
                .append(methodName)
                .append("方法耗时：")
                .append(duration);
        Log.d(TAG, stringBuilder.toString());
    }
}
