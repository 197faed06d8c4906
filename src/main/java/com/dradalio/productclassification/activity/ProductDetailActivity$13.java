/*
 * Handles a tap on an image in a section's image list by opening the picture browser dialog for
 * that image. The public onItemClick does no work itself. It packs its arguments into a closure
 * and hands it to the single-click aspect, which decides whether to proceed. Proceeding calls back
 * through ProductDetailActivity$13$AjcClosure1 into the static body method. The listener keeps the
 * adapter it was built for, so the body can read the tapped item by position.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dradalio.productclassification.adapter.v.ProductImgAdapter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.PicBrowserDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$13 implements OnVItemClickListener {
    /**
     * Static description of the onItemClick execution. It is built once by the static initializer
     * and reused for every join point made on a tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ProductImgAdapter imgAdapter;
    final ProductDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.dradalio.productclassification.activity.ProductDetailActivity$13",
                        "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int", "holder:view:vPosition", "",
                        "void"), 950);
    }

    ProductDetailActivity$13(ProductDetailActivity activity, ProductImgAdapter adapter) {
        this.activity = activity;
        this.imgAdapter = adapter;
    }

    // 点击图片后打开大图浏览
    static final void onItemClick_aroundBody0(ProductDetailActivity$13 listener, BaseViewHolder holder, View view, int vPosition,
            JoinPoint joinPoint) {
        // The adapter's entry at the tapped position is turned into a loadable path before it is
        // passed as the picPath argument.
        String netLoadPath = HttpConstants.getNetLoadPath(listener.imgAdapter.getData(vPosition));
        Bundle bundle = new Bundle();
        bundle.putString("picPath", netLoadPath);
        FragmentManager fragmentManager = listener.activity.getSupportFragmentManager();
        // An existing dialog found under the pic_browser tag is reused; otherwise a new one is
        // created. Either way it gets the new bundle before show.
        PicBrowserDialog picBrowserDialog = (PicBrowserDialog) fragmentManager.findFragmentByTag("pic_browser");
        if (picBrowserDialog == null) {
            picBrowserDialog = new PicBrowserDialog();
        }
        picBrowserDialog.setArguments(bundle);
        picBrowserDialog.show(fragmentManager, "pic_browser");
    }

    @Override
    @ViewSingleClick
    public void onItemClick(BaseViewHolder holder, View view, int vPosition) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{holder, view, Conversions.intObject(vPosition)});
            ViewSingleClickAspectJ singleClickAspect = ViewSingleClickAspectJ.aspectOf();
            // The order of this array is what the closure's run method reads back by index, so the
            // two must change together.
            Object[] state = {this, holder, view, Conversions.intObject(vPosition), joinPoint};
            singleClickAspect.singleClick(new ProductDetailActivity$13$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the handler threw, checked exceptions included,
            // without wrapping, because onItemClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method with no throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
