/*
 * Carries the saved arguments of an image click so ViewSingleClickAspectJ can run the real click
 * body later through run. run unpacks the state array and calls
 * ImageItemClickListener.onItemClickBody.
 */
package com.dradalio.homepage.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 切面放行后执行 {@link ImageItemClickListener} 的点击逻辑
 */
public class ImageItemClickClosure extends AroundClosure {

    public ImageItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in ImageItemClickListener.onItemClick: listener,
        // holder, view, boxed position, join point.
        ImageItemClickListener.onItemClickBody((ImageItemClickListener) state[0],
                (BaseViewHolder) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        // Returns null because the wrapped body is void.
        return null;
    }
}
