/*
 * Handles row taps in the match order list of the activity it holds. onItemClick builds an AspectJ
 * join point and hands a closure to ViewSingleClickAspectJ with a 300 ms interval, so the real
 * body in onItemClick_aroundBody0 runs only when that advice proceeds. The body reads and changes
 * the activity's shared fields: the adapter, isEdit and selectList. In edit mode a tap toggles the
 * row's selection; otherwise it opens the product detail screen.
 */
package com.dradalio.productclassification.activity;

import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddMatchOrderActivity$5 implements OnItemClickListener {
  /**
   * Static description of onItemClick; the static block at the bottom sets it at class load,
   * before any click can build a join point from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  AddMatchOrderActivity$5(com.dradalio.productclassification.activity.AddMatchOrderActivity  activity) {
    this.activity = activity;
  }

  /**
   * Static so the closure can call it with the listener passed in explicitly. The position must
   * index the adapter's current data.
   */
  static final void onItemClick_aroundBody0(AddMatchOrderActivity$5 listener, android.view.View view, int position, org.aspectj.lang.JoinPoint joinPoint) {
    MatcherOrderListBean bean = (MatcherOrderListBean) listener.activity.mAdapter.getData(position);
    // In edit mode the bean's select flag and selectList must change together, because
    // checkSelectCount and the delete action read them separately.
    if (listener.activity.isEdit) {
      if (bean.isSelect()) {
        bean.setSelect(false);
        listener.activity.selectList.remove(bean);
      } else {
        bean.setSelect(true);
        listener.activity.selectList.add(bean);
      }
      listener.activity.checkSelectCount();
      // The "REFRESH_SELECT" payload lets the row redraw only its selection mark rather than
      // rebinding fully.
      listener.activity.mAdapter.notifyItemChanged(position, "REFRESH_SELECT");
    } else {
      // Outside edit mode the tap copies product fields into a ProductListBean, but the bundle
      // carries only the id under "pId".
      ProductListBean productListBean = new ProductListBean();
      productListBean.setId(bean.getProId());
      productListBean.setImages(bean.getImages());
      productListBean.setModelNum(bean.getModelNum());
      productListBean.setTitle(bean.getTitle());
      productListBean.setProCode(bean.getProCode());
      android.os.Bundle b = new android.os.Bundle();
      b.putLong("pId", productListBean.getId());
      ARouterUtils.startWithContext(listener.activity.mActivity, "/production/ProductDetailActivity", b);
    }
  }

  /**
   * Records the method kind, name, declaring type, parameter types and names, and return type of
   * onItemClick for the join point.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("AddMatchOrderActivity.java", AddMatchOrderActivity$5.class);
    ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.dradalio.productclassification.activity.AddMatchOrderActivity$5", "android.view.View:int", "view:position", "", "void"), 156);
  }

  @Override
  @com.belmeria.core.aspectj.singleclick.ViewSingleClick(
      timeInterval = 300
  )
  public void onItemClick(android.view.View view, int position) {
    // Any Throwable from the advice or the body is thrown on unchanged through rethrow, so the
    // caller sees the original exception type.
    try {
      org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, org.aspectj.runtime.internal.Conversions.intObject(position));
      com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ.aspectOf().singleClick(new AddMatchOrderActivity$5$AjcClosure1(new Object[]{this, view, org.aspectj.runtime.internal.Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // rethrows a checked Throwable from the advice without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The owning activity. The click body uses its package-private fields directly.
   */
  final com.dradalio.productclassification.activity.AddMatchOrderActivity  activity;
  static {
     ajc$preClinit();
  }
}
