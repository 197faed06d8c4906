package com.belmeria.core.aspectj;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 切面基类，提供从切点取Context的方法
 */
public abstract class BaseAspectJ {

    /**
     * 从切点获取Context
     * <p>
     * Looks at the object the method runs on first (a Context, a support or framework Fragment, a
     * View or a Dialog), then at the arguments (the first Context or View).
     *
     * @return the Context, or null when none can be found (for example a detached fragment)
     */
    public Context joinPoint2Context(ProceedingJoinPoint joinPoint) {
        // The object the method runs on is checked before the arguments. A method on a View
        // therefore gets the view's context even when a Context is passed. For a static method,
        // getThis is null and only the arguments count.
        Context context = object2Context(joinPoint.getThis());
        if (context != null) {
            return context;
        }
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            // The arguments are read in order and the first Context or View wins. For example,
            // arguments (View, Context) give the view's context.
            for (Object arg : args) {
                if (arg instanceof Context) {
                    return (Context) arg;
                }
                if (arg instanceof View) {
                    return ((View) arg).getContext();
                }
            }
        }
        return null;
    }

    private Context object2Context(Object object) {
        if (object instanceof Context) {
            return (Context) object;
        } else if (object instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        } else if (object instanceof View) {
            return ((View) object).getContext();
        } else if (object instanceof Dialog) {
            return ((Dialog) object).getContext();
        }
        return null;
    }
}
