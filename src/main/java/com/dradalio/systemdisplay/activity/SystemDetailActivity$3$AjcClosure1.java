/*
 * Runs the banner-click body of SystemDetailActivity$3 when the single-click advice proceeds,
 * unpacking the listener, the clicked string and the join point from its state array by position.
 */
package com.dradalio.systemdisplay.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemDetailActivity$3$AjcClosure1 extends AroundClosure {
  public SystemDetailActivity$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SystemDetailActivity$3.onBannerItemClick_aroundBody0((SystemDetailActivity$3)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}
