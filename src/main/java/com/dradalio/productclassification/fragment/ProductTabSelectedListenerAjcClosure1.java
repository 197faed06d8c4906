/*
 * Holds a tab reselect's arguments as state so the single-click aspect can later run the reselect
 * work by calling run.
 */
package com.dradalio.productclassification.fragment;

import com.belmeria.baseui.view.verticalindicator.widget.TabView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductTabSelectedListenerAjcClosure1 extends AroundClosure {
  public ProductTabSelectedListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Reads the array stored at construction rather than the args parameter; indexes 0 to 3 follow
    // onTabReselected's packing order.
    Object[] state = (Object[]) this.state;
    ProductTabSelectedListener.onTabReselectedBody((ProductTabSelectedListener) state[0], (TabView) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
