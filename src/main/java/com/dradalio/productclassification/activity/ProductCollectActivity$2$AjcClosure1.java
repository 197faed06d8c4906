/*
 * Holds one pending item click of the collection list: the listener, holder, view, boxed position
 * and join point. When the single-click aspect calls run, it replays the item-click body with
 * them.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductCollectActivity$2$AjcClosure1 extends AroundClosure
{
    public ProductCollectActivity$2$AjcClosure1(Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        Object[] state = this.state;
        // Slot 3 holds the position boxed by the listener, and Conversions.intValue turns it back
        // into an int.
        ProductCollectActivity$2.onItemClick_aroundBody0((ProductCollectActivity$2)state[0], (BaseViewHolder) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
        return null;
    }
}
