package com.dradalio.homepage.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect invokes to run the original scanQrCode body.
 */
public class VLayoutHomePageFragment$AjcClosure1 extends AroundClosure {
  public VLayoutHomePageFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * state[0] is the fragment and state[1] is the join point. Returns null because scanQrCode
   * returns nothing.
   */
  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    VLayoutHomePageFragment.scanQrCode_aroundBody0((VLayoutHomePageFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
