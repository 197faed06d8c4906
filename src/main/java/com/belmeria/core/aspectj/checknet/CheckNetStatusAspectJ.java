/*
 * Wraps methods annotated with CheckNetStatus so their body runs only when the network is
 * available; otherwise the call is skipped and a centered toast is shown. The pointcut matches by
 * annotation, and the around advice gets a Context from the join point through the base class. The
 * toast text comes from the annotation, or from a fallback string resource when that text is
 * empty.
 */
package com.belmeria.core.aspectj.checknet;

import android.content.Context;
import android.text.TextUtils;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.core.R;
import com.belmeria.core.aspectj.BaseAspectJ;
import com.belmeria.core.utils.CommonUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class CheckNetStatusAspectJ extends BaseAspectJ {

    @Pointcut("execution(@com.belmeria.core.aspectj.checknet.CheckNetStatus * *(..))")
    public void checkNetStatus() {

    }

    @Around("checkNetStatus()")
    public void checkNetStatus(ProceedingJoinPoint joinPoint) throws Throwable {
        // Without a Context the check cannot run, so the else branch lets the method proceed
        // unchecked.
        Context context = joinPoint2Context(joinPoint);
        if (context != null) {
            // 判断有无网络
            if (CommonUtils.isNetworkAvailable(context)) {
                //直接进行操作，不需要做处理
                joinPoint.proceed();
            } else {
                //如果无网络，则获取注解的信息进行提示
                MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
                // Stays empty when the annotation cannot be read, which selects the default
                // no-network message.
                String toastContent = "";
                if (methodSignature != null) {
                    //获取方法注释
                    Method method = methodSignature.getMethod();
                    CheckNetStatus checkNetStatus;
                    if (method != null && (checkNetStatus = method.getAnnotation(CheckNetStatus.class)) != null) {
                        toastContent = checkNetStatus.toastStr();
                    }
                }
                if (TextUtils.isEmpty(toastContent)) {
                    SmartToast.showInCenter(R.string.no_net);
                } else {
                    SmartToast.showInCenter(toastContent);
                }
            }
        } else {
            joinPoint.proceed();
        }

    }
}
