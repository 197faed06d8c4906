/*
 * Lets the single-click aspect run the activity's button-click body later. It stores the activity,
 * the clicked view and the join point, and run passes them back in that order.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailActivity$AjcClosure1 extends AroundClosure {
    public ProductDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProductDetailActivity.onViewClicked_aroundBody0((ProductDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
