/*
 * Lets advice run the list-item click body: run unpacks listener, holder, view, boxed position and
 * join point from the state array, and unboxes the position with Conversions.intValue before
 * calling onItemClick_aroundBody0.
 */
package com.dradalio.info.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CollectArticleActivity$2$AjcClosure1 extends AroundClosure { 

	public CollectArticleActivity$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CollectArticleActivity$2.onItemClick_aroundBody0((CollectArticleActivity$2) state[0], (BaseViewHolder) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
