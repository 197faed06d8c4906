/*
 * Item click listener for the collected-article list. In edit mode a tap toggles the row's select
 * flag, keeps the activity's selectList and count label in step, and redraws that row. Outside
 * edit mode it opens the article detail route with the row's id, url, title and images. As with
 * the delete listener, onItemClick only builds a join point and closure, and the body runs through
 * the single-click advice.
 */
package com.dradalio.info.activity;

import android.os.Bundle;
import android.view.View;

import com.dradalio.info.adapter.CollectArticleAdapter;
import com.dradalio.info.bean.CollectArticleBean;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.router.ARouterUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CollectArticleActivity$2 implements OnVItemClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  final CollectArticleActivity activity;
  final CollectArticleAdapter collectionAdapter;

  CollectArticleActivity$2(CollectArticleActivity collectArticleActivity,CollectArticleAdapter collectionAdapter) {
    this.activity = collectArticleActivity;
    this.collectionAdapter = collectionAdapter;
  }

  /**
   * Changes views and the activity's shared selection state, so it has to run on the main thread.
   */
  static final void onItemClick_aroundBody0(CollectArticleActivity$2 listener,BaseViewHolder holder,View view,int vPosition,JoinPoint joinPoint){
    CollectArticleBean info = listener.collectionAdapter.getData(vPosition);
    CollectArticleActivity activity = listener.activity;
    if (activity.isEdit) {
      // The bean's flag and its membership in selectList are flipped together. For example, with
      // two rows already chosen, tapping a third selects it, adds it, and the label shows 3.
      if (info.isSelect()) {
        info.setSelect(false);
        activity.selectList.remove(info);
        activity.tvChoosenumber.setText(activity.selectList.size() + "");
      } else {
        info.setSelect(true);
        activity.selectList.add(info);
        activity.tvChoosenumber.setText(activity.selectList.size() + "");
      }
      // Passes "refresh" as the payload, so only this position is rebound and the binder receives
      // the payload.
      activity.mAdapter.notifyItemChanged(vPosition, "refresh");
    } else {
      // The route path and the four extra keys must stay in step with the screen that reads them.
      Bundle bundle = new Bundle();
      bundle.putInt("id", info.getId());
      bundle.putString("url", info.getDetailUrl());
      bundle.putString("title", info.getTitle());
      bundle.putString("images", info.getImages());
      ARouterUtils.startWithActivity(activity.mActivity, "/info/InfoDetailActivity", bundle);
    }
  }

  @Override
  @ViewSingleClick(timeInterval = 300)
  public void onItemClick(BaseViewHolder holder, View view, int vPosition) {
    try {
      // The position is boxed with Conversions.intObject because join points and closure state
      // hold Objects.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,new Object[]{holder,view,Conversions.intObject(vPosition)});
      // The state order of this, holder, view, position and join point must match the indices read
      // in the closure's run.
      ViewSingleClickAspectJ.aspectOf().singleClick(new CollectArticleActivity$2$AjcClosure1(new Object[]{this,holder,view,Conversions.intObject(vPosition),joinPoint}).linkClosureAndJoinPoint(69648));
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
  private static void ajc$preClinit(){
    Factory factory;
    factory = new Factory("CollectArticleActivity.java",CollectArticleActivity$2.class);
    // Describes onItemClick's signature and parameter names once, for every join point made from
    // ajc$tjp_0.
    ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onItemClick","com.dradalio.info.activity.CollectArticleActivity$2","com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int","holder:view:vPosition","","void"),126);
  }
}
