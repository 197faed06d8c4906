/*
 * Closure that, when the permission aspect proceeds, calls getCacheData_aroundBody2 with the
 * activity and join point held in its state array, and returns null.
 */
package com.dradalio.me.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingActivity$AjcClosure3 extends AroundClosure {
  public SettingActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingActivity.getCacheData_aroundBody2((SettingActivity) state[0],  (JoinPoint)state[1]);
    return null;
  }
}
