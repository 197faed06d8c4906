/*
 * Carries the item-click arguments packed in state: the listener, the view, the boxed position and
 * the join point. When the single-click advice proceeds, it unpacks them and runs the real click
 * body, returning null because that body is void.
 */
package com.dradalio.productclassification.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class AddMatchOrderActivity$5$AjcClosure1 extends AroundClosure {
  public AddMatchOrderActivity$5$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    java.lang.Object[] state = ((java.lang.Object[])this.state);
    AddMatchOrderActivity$5.onItemClick_aroundBody0((AddMatchOrderActivity$5)state[0], (android.view.View)state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (org.aspectj.lang.JoinPoint)state[3]);
    return null;
  }
}
