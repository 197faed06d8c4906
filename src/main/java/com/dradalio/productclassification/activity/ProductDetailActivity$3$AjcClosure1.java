/*
 * Holds the listener, the clicked view and the join point, so the single-click aspect can run the
 * collect body of ProductDetailActivity$3 when it proceeds.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailActivity$3$AjcClosure1 extends AroundClosure {
    public ProductDetailActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProductDetailActivity$3.onClick_aroundBody0((ProductDetailActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
