/*
 * Closure that, when the permission aspect proceeds, calls clearCache_aroundBody0 with the
 * activity and join point held in its state array, and returns null.
 */
package com.dradalio.me.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingActivity$AjcClosure1 extends AroundClosure {
  public SettingActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingActivity.clearCache_aroundBody0((SettingActivity) state[0],  (JoinPoint)state[1]);
    return null;
  }
}
