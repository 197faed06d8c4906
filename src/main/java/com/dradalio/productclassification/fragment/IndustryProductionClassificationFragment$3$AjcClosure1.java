/*
 * Carries a reselected tab's arguments into ViewSingleClickAspectJ as an AspectJ around closure;
 * run unpacks them and calls onTabReselected_aroundBody0, returning null because that body returns
 * nothing.
 */
package com.dradalio.productclassification.fragment;

import com.belmeria.baseui.view.verticalindicator.widget.TabView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IndustryProductionClassificationFragment$3$AjcClosure1 extends AroundClosure {

	public IndustryProductionClassificationFragment$3$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slots 0 to 3 follow the order of the args array built in onTabReselected;
		// Conversions.intValue unboxes the Integer position.
		IndustryProductionClassificationFragment$3 listener = (IndustryProductionClassificationFragment$3)state[0];
		TabView tabView = (TabView)state[1];
		int i = Conversions.intValue(state[2]);
		JoinPoint joinPoint=(JoinPoint)state[3];

		com.dradalio.productclassification.fragment.IndustryProductionClassificationFragment$3.onTabReselected_aroundBody0(listener, tabView, i, joinPoint);
		return null;
	}
}
