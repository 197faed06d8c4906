/*
 * The AspectJ around advice calls run, which takes the activity and the join point out of the
 * closure state, runs requestPermission_aroundBody0 with them and always returns null.
 */
package com.dradalio.app.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect invokes to run the original requestPermission body.
 */
public class SplashActivity$AjcClosure1 extends AroundClosure {
  public SplashActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SplashActivity.requestPermission_aroundBody0((SplashActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
