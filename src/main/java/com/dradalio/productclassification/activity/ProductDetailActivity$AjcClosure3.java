/*
 * Closure handed to the permission aspect for requestPermission. When the aspect proceeds, run
 * starts the attachment download body on the stored activity, with the stored attachment and join
 * point.
 */
package com.dradalio.productclassification.activity;

import com.dradalio.productclassification.bean.ProductModelDataData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailActivity$AjcClosure3 extends AroundClosure {
    public ProductDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProductDetailActivity.requestPermission_aroundBody2((ProductDetailActivity) state[0], (ProductModelDataData) state[1], (JoinPoint) state[2]);
        return null;
    }
}
