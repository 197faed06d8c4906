/*
 * Packs the listener, the clicked view and the join point into the closure state. When the
 * single-click advice proceeds, run unpacks them in that order and calls handleClick.
 */
package com.dradalio.me.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangeEmailActivity$1$AjcClosure1 extends AroundClosure {
   public ChangeEmailActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The indices follow the array built in onClick: 0 is the listener, 1 the view and 2 the
      // join point.
      Object[] state = this.state;
      ChangeEmailActivity$1.handleClick((ChangeEmailActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
