/*
 * Runs the image-list click body of SystemDetailActivity$4 once the single-click advice proceeds,
 * rebuilding its typed arguments from the state array.
 */
package com.dradalio.systemdisplay.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SystemDetailActivity$4$AjcClosure1 extends AroundClosure {
  public SystemDetailActivity$4$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Index 3 holds the position boxed by Conversions.intObject, so it is unboxed back to an int
    // here.
    SystemDetailActivity$4.onItemClick_aroundBody0((SystemDetailActivity$4)state[0], (BaseViewHolder)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
    return null;
  }
}
