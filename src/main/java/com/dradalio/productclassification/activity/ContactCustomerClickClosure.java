/*
 * Holds the listener, view and join point in its state array, and its run method calls the
 * contact-customer click body with those three values.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactCustomerClickClosure extends AroundClosure {
    public ContactCustomerClickClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The casts need the slot order listener, view, join point. A different order throws
        // ClassCastException.
        ContactCustomerClickListener.onClickAroundBody((ContactCustomerClickListener)state[0] ,(View)state[1] ,(JoinPoint)state[2] );
        return null;
    }
}
