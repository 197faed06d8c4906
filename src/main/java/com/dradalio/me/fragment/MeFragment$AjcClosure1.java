package com.dradalio.me.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment$AjcClosure1 extends AroundClosure {
    public MeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MeFragment.onViewClicked_aroundBody0((MeFragment)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
