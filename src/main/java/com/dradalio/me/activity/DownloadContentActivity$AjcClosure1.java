/*
 * Serves as an AspectJ around-closure for DownloadContentActivity.reqPermission. The args passed
 * to run are ignored; run uses the activity at index 0 and the join point at index 1 of the state
 * array, and returns null.
 */
package com.dradalio.me.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect invokes to run the original reqPermission body.
 */
public class DownloadContentActivity$AjcClosure1 extends AroundClosure {
  public DownloadContentActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    DownloadContentActivity.reqPermission_aroundBody0((DownloadContentActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
