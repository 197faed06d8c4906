/*
 * The single-click aspect runs this closure for a row tap. It unpacks listener, holder, view,
 * boxed position and join point, unboxes the position and calls ItemClickListener.onItemClickBody.
 */
package com.dradalio.me.activity;

import android.view.View;

import com.belmeria.core.base.adapter.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickListenerClosure extends AroundClosure { public ItemClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[])this.state; ItemClickListener.onItemClickBody((ItemClickListener)state[0], (BaseViewHolder)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]); return null; } }
