/*
 * The single-click aspect runs this closure for a delete tap. It unpacks listener, view and join
 * point from its state and calls DeleteClickListener.onClickBody.
 */
package com.dradalio.me.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickListenerClosure extends AroundClosure { public DeleteClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[])this.state; DeleteClickListener.onClickBody((DeleteClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
