/*
 * Lets advice run the delete button's click body: run unpacks listener, view and join point from
 * the state array and calls onClick_aroundBody0.
 */
package com.dradalio.info.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectArticleActivity$1$AjcClosure1 extends AroundClosure { 

	public CollectArticleActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CollectArticleActivity$1.onClick_aroundBody0((CollectArticleActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
