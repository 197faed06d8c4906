/*
 * Handles taps on the collect icon. onClick only packages the call for the single-click aspect.
 * The real work in onClick_aroundBody0 runs once the aspect proceeds through
 * ProductDetailActivity$3$AjcClosure1. After a passing login check, that body asks the presenter
 * to change the product's collection state, passing the activity's current isCollected flag.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.dradalio.productclassification.util.LoadingImageView;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.utils.CommonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$3 implements LoadingImageView.OnContentClickListener {
    /**
     * Static join-point description of onClick, created once when the class is initialised.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ProductDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dradalio.productclassification.activity.ProductDetailActivity$3",
                        "android.view.View", "view", "", "void"), 211);
    }

    ProductDetailActivity$3(ProductDetailActivity activity) {
        this.activity = activity;
    }

    // 登录后切换收藏状态
    static final void onClick_aroundBody0(ProductDetailActivity$3 listener, View view, JoinPoint joinPoint) {
        if (CommonUtils.checkLogin(listener.activity.mActivity)) {
            // The flag is passed exactly as last reported by queryProductCollectionState, not
            // inverted here.
            listener.activity.mPresenter.collectOperateProduct(listener.activity.pId, listener.activity.isCollected);
        }
    }

    @Override
    @ViewSingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewSingleClickAspectJ singleClickAspect = ViewSingleClickAspectJ.aspectOf();
            // The slot order here must match what the closure's run method casts back.
            Object[] state = {this, view, joinPoint};
            singleClickAspect.singleClick(new ProductDetailActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets checked exceptions pass through unchanged, even though onClick declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
