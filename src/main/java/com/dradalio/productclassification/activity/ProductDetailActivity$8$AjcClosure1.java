/*
 * Wraps one attachment-row tap so the single-click aspect can later run the download body of
 * ProductDetailActivity$8 with the original holder, view and position.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductDetailActivity$8$AjcClosure1 extends AroundClosure {
    public ProductDetailActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 3 holds the position boxed as an object. It is converted back to an int before the
        // body is called.
        ProductDetailActivity$8.onItemClick_aroundBody0((ProductDetailActivity$8) state[0], (BaseViewHolder) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
