/*
 * Click listener for the delete button. Its action is to ask the presenter to cancel the
 * collection of the articles in the activity's selectList, and it lives in onClick_aroundBody0.
 * onClick reaches that body only through a closure handed to the single-click advice. The static
 * join-point part used for each click is built once, when the class loads.
 */
package com.dradalio.info.activity;

import android.view.View;

import com.dradalio.info.mvp.presenter.CollectArticlePresenter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectArticleActivity$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  final CollectArticleActivity activity;

  CollectArticleActivity$1(CollectArticleActivity collectArticleActivity) {
    this.activity = collectArticleActivity;
  }

  static final void onClick_aroundBody0(CollectArticleActivity$1 listener,View v,JoinPoint joinPoint){
    //选中确认删除
    ((CollectArticlePresenter) listener.activity.mPresenter).cancelCollectList(listener.activity.selectList);
  }

  @Override
  @ViewSingleClick
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,v);
      // The state array order of listener, view and join point must match the indices read in
      // CollectArticleActivity$1$AjcClosure1.run.
      ViewSingleClickAspectJ.aspectOf().singleClick(new CollectArticleActivity$1$AjcClosure1(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // rethrows the advice's Throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    ajc$preClinit();
  }
  /**
   * Runs from the static initializer, so ajc$tjp_0 is set before the first onClick builds a join
   * point from it.
   */
  private static void ajc$preClinit(){
    Factory factory;
    factory = new Factory("CollectArticleActivity.java",CollectArticleActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.dradalio.info.activity.CollectArticleActivity$1","android.view.View","v","","void"),79);
  }
}
