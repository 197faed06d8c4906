/*
 * Handles taps on the confirm button of the change-email screen by passing each click through the
 * single-click aspect. If the aspect proceeds, it runs the closure, which asks the presenter to
 * change the email. The static join point is built once when the class loads and is reused for
 * every click.
 */
package com.dradalio.me.activity;

import android.view.View;

import com.dradalio.me.mvp.presenter.ChangeEmailPresenter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChangeEmailActivity$1 implements View.OnClickListener {
   final ChangeEmailActivity activity;
   /**
    * Describes the onClick execution site; the static initializer builds it once and all instances
    * share it.
    */
   private static JoinPoint.StaticPart clickPoint;


   private static void initPoints() {
      Factory factory = new Factory("ChangeEmailActivity.java", ChangeEmailActivity$1.class);
      clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dradalio.me.activity.ChangeEmailActivity$1", "android.view.View", "v", "", "void"), 47);
   }

   static {
      initPoints();
   }

   ChangeEmailActivity$1(ChangeEmailActivity activity) {
      this.activity = activity;
   }

   /**
    * Holds the actual click body; it is reached only through the closure's run, not directly from
    * onClick.
    */
   static final void handleClick(ChangeEmailActivity$1 listener, View view, JoinPoint point) {
      ((ChangeEmailPresenter)listener.activity.mPresenter).changeEmail();
   }

   // The click is routed through the single-click aspect before handleClick runs
   @Override
   @ViewSingleClick
   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
         ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, v, point};
         // The aspect gets a closure instead of the body, so the presenter is called only if its
         // advice proceeds.
         aspect.singleClick((new ChangeEmailActivity$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // onClick cannot declare checked exceptions, so any Throwable from the advice is rethrown
         // unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original exception propagates without
      // wrapping; the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
