/*
 * Wraps one pending click of the delete-button listener so the single-click aspect can decide
 * whether to run it. The constructor stores the listener, the clicked view and the join point, and
 * run reads them back and replays the click body.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductCollectActivity$1$AjcClosure1 extends AroundClosure
{
    public ProductCollectActivity$1$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        final ProductCollectActivity$1 ajc$this = (ProductCollectActivity$1)state[0];
        final View v = (View)state[1];
        final JoinPoint thisJoinPoint = (JoinPoint)state[2];
        // The slot order 0, 1, 2 must match the array built in the listener's onClick.
        ProductCollectActivity$1.onClick_aroundBody0(ajc$this, v, thisJoinPoint);
        return null;
    }
}
