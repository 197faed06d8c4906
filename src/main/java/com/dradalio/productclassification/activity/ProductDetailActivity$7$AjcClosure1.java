/*
 * Stores the banner listener, the tapped image string and the join point. On proceed, it runs the
 * banner body of ProductDetailActivity$7 with those values in that order.
 */
package com.dradalio.productclassification.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailActivity$7$AjcClosure1 extends AroundClosure {
    public ProductDetailActivity$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProductDetailActivity$7.onBannerItemClick_aroundBody0((ProductDetailActivity$7) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
